/*
 * Pins the envelope's data to a list of id and name categories so the converter builds typed rows.
 */
package com.elnoren.api.Bean;

import java.util.List;

/**
 * The provider categories (getClassification).
 */
public class ClassificationBean extends BaseData<List<ClassificationBean.DataBean>> {

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
