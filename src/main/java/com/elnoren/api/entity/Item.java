/*
 * A mutable provider row with setters for every field. Its fields parallel a Homelist row, and
 * lists of it can hold any of the listed sources. location and live have setters but no getters.
 */
package com.elnoren.api.entity;

import java.util.List;

/**
 * One provider row of a list (home, search results, favourites, local watch history).
 */
public class Item {

    /**
     * A Long, so an unset id is null rather than 0.
     */
    private Long pid;
    private String title;
    private String logo;
    /**
     * The district or area text shown for the row.
     */
    private String area;
    /** "1" when the provider is certified. */
    private String card;
    private String location;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    private String distance;
    /** 1 when the provider has a camera. */
    private int cameras;
    private String live;
    private List<Image> images;
    /**
     * Holds entity Classifications, which have setters, not Homelist's read-only variant.
     */
    private List<Classifications> classificationses;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCameras() {
        return cameras;
    }

    public void setCameras(int cameras) {
        this.cameras = cameras;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<Classifications> getClassificationses() {
        return classificationses;
    }

    public void setClassificationses(List<Classifications> classificationses) {
        this.classificationses = classificationses;
    }
}
