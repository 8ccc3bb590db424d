/*
 * Gson maps each suggestion's fields by their JSON names. r_name and r_pinyin are single strings,
 * while name is a list. name is the only nested field with a setter, so it can be replaced after
 * parsing.
 */
package com.u8e.ejg.pgu.model;

import java.util.List;

/**
 * Gson target for the search suggestions.
 */
public class SearchResultModel {

    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBean> ret_array) {
        this.ret_array = ret_array;
    }

    public static class RetArrayBean {

        /**
         * word, term, idiom or another kind that the search leaves out.
         */
        private String r_type;
        private String r_name;
        private String r_pinyin;
        private List<String> name;

        public String getR_type() {
            return r_type;
        }

        public String getR_name() {
            return r_name;
        }

        public String getR_pinyin() {
            return r_pinyin;
        }

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }
    }
}
