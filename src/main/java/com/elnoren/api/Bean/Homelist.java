/*
 * Pins the envelope's data to a page of provider rows, shared by the home, distance, search and
 * favourite calls. Each row holds text fields, a camera flag, pictures and category tags. The
 * nested Images and Classifications exist so the converter builds these exact row types.
 */
package com.elnoren.api.Bean;

import com.elnoren.api.entity.Image;
import com.elnoren.api.entity.Label;

import java.util.List;

/**
 * One page of providers (indexList, distance, search, userShowFavorites).
 */
public class Homelist extends BaseData<Homelist.Data> {

    public static class Data {

        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }

        /** One provider row. */
        public static class Content {

            /**
             * The provider id, later sent back as the pid of providerInfo and showLive.
             */
            private Long pid;
            private String name;
            private String logo;
            private String district;
            /**
             * Kept as text, not a boolean.
             */
            private String card;
            private String location;
            /**
             * Already text from the server, so no unit conversion happens here.
             */
            private String distance;
            /**
             * An int, unlike card, which is a string.
             */
            private int isWebcam;
            private List<Images> images;
            private List<Classifications> classifications;

            public Long getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getDistrict() {
                return district;
            }

            public String getCard() {
                return card;
            }

            public String getLocation() {
                return location;
            }

            public String getDistance() {
                return distance;
            }

            public int getIsWebcam() {
                return isWebcam;
            }

            public List<Images> getImages() {
                return images;
            }

            public List<Classifications> getClassifications() {
                return classifications;
            }

            /**
             * Adds nothing to Image; it inherits index and url.
             */
            public static class Images extends Image {
            }

            /**
             * Adds a numeric id to Label's name and colours; it has no setters, unlike the entity
             * of the same name.
             */
            public static class Classifications extends Label {

                private int id;

                public int getId() {
                    return id;
                }
            }
        }
    }
}
