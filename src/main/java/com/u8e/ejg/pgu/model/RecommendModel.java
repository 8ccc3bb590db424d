package com.u8e.ejg.pgu.model;

import java.util.List;

/**
 * Gson target for one page of recommended words. Unlike WordDetailModel, each entry's fields are
 * plain strings.
 */
public class RecommendModel {

    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBean> ret_array) {
        this.ret_array = ret_array;
    }

    public static class RetArrayBean {

        private String name;
        private String pinyin;
        private String definition;
        /**
         * Audio URL of the spoken word; null when the server has none.
         */
        private String baike_tts;

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getDefinition() {
            return definition;
        }

        public String getBaike_tts() {
            return baike_tts;
        }
    }
}
