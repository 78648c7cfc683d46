/*
 * A read-only provider detail record. Its element types, Image and the Label subclasses, implement
 * Serializable, so the record can be put whole into an Intent when its lists are serializable too.
 * Opening hours need a second parse, because they arrive as a string.
 */
package com.elnoren.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The details of a provider (providerInfo). It travels whole as an Intent extra.
 */
public class ProviderInfo implements Serializable {

    private Long pid;
    private String name;
    private String province;
    private String city;
    private String district;
    private String address;
    /** "longitude,latitude". */
    private String location;
    private String phone;
    private String introduction;
    private String detail;
    /** The age range served. */
    private String generations;
    /** JSON-array text of the opening hours, each element a {@link Periods}. */
    private String periods;
    private List<ServerType> types;
    private List<ServerExtra> extras;
    private List<Image> images;
    /** 1 when the current user has it among the favourites. */
    private int isAttention;
    /**
     * Plain ints here; Live carries the same counts as strings.
     */
    private int viewingNum;
    private int favoriteNum;

    public Long getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDetail() {
        return detail;
    }

    public String getGenerations() {
        return generations;
    }

    public String getPeriods() {
        return periods;
    }

    public List<ServerType> getTypes() {
        return types;
    }

    public List<ServerExtra> getExtras() {
        return extras;
    }

    public List<Image> getImages() {
        return images;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getViewingNum() {
        return viewingNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }
}
