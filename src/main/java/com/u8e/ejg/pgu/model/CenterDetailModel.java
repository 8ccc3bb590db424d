package com.u8e.ejg.pgu.model;

import java.util.List;

/**
 * Gson target for the lessons of one textbook grade, each with the words to dictate.
 */
public class CenterDetailModel {

    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBean> ret_array) {
        this.ret_array = ret_array;
    }

    public static class RetArrayBean {

        private String name;
        private int value;
        private List<String> words;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public List<String> getWords() {
            return words;
        }
    }
}
