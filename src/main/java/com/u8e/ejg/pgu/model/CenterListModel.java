/*
 * Gson fills these fields by their JSON key names. Each entry of ret_array holds a cate, a display
 * name and a list of items, and each item holds a display name and an int value. Only the
 * top-level list has a setter; Gson sets the nested fields through reflection.
 */
package com.u8e.ejg.pgu.model;

import java.util.List;

/**
 * Gson target for the textbook filters: each textbook (cate) with its grades.
 */
public class CenterListModel {

    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBean> ret_array) {
        this.ret_array = ret_array;
    }

    public static class RetArrayBean {

        private String cate;
        private String display_name;
        private List<ItemsBean> items;

        public String getCate() {
            return cate;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    public static class ItemsBean {

        private String display_name;
        private int value;

        public String getDisplay_name() {
            return display_name;
        }

        public int getValue() {
            return value;
        }
    }
}
