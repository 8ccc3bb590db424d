package com.u8e.ejg.pgu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Gson target for the words of one lesson. It travels to DictationDetailActivity as an Intent
 * extra, so it and every nested bean are Serializable.
 */
public class DictationDetailModel implements Serializable {

    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBean> ret_array) {
        this.ret_array = ret_array;
    }

    /**
     * One word, or one related term of a word's meaning, which has the same shape.
     */
    public static class RetArrayBean implements Serializable {

        private List<String> name;
        private List<MeanListBean> mean_list;

        public List<String> getName() {
            return name;
        }

        public List<MeanListBean> getMean_list() {
            return mean_list;
        }
    }

    public static class MeanListBean implements Serializable {

        private List<String> pinyin;
        private List<String> definition;
        /**
         * Audio URLs of the spoken pinyin.
         */
        private List<String> tone_py;
        private List<RetArrayBean> related_term;

        public List<String> getPinyin() {
            return pinyin;
        }

        public List<String> getDefinition() {
            return definition;
        }

        public List<String> getTone_py() {
            return tone_py;
        }

        public List<RetArrayBean> getRelated_term() {
            return related_term;
        }
    }
}
