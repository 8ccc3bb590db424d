package com.u8e.ejg.pgu.model;

import java.util.List;

/**
 * Gson target shared by the idiom search (excel_ret and normal_ret) and the sentence lookup
 * (ret_array at the top level).
 */
public class IdiomModel {

    private RetBean excel_ret;
    private RetBean normal_ret;
    private List<RetArrayBean> ret_array;

    public RetBean getExcel_ret() {
        return excel_ret;
    }

    public RetBean getNormal_ret() {
        return normal_ret;
    }

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public static class RetBean {

        private List<RetArrayBean> ret_array;

        public List<RetArrayBean> getRet_array() {
            return ret_array;
        }
    }

    public static class RetArrayBean {

        private List<String> name;

        public List<String> getName() {
            return name;
        }
    }
}
