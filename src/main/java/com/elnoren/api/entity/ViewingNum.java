/*
 * Pins the envelope's data to an object that holds the new viewing count.
 */
package com.elnoren.api.entity;

import com.elnoren.api.Bean.BaseData;

/**
 * The reply of userAddViewingNum: the provider's new viewing count.
 */
public class ViewingNum extends BaseData<ViewingNum.DataBean> {

    public static class DataBean {

        /**
         * Text, like the count in Live.
         */
        private String viewingNum;

        public String getViewingNum() {
            return viewingNum;
        }
    }
}
