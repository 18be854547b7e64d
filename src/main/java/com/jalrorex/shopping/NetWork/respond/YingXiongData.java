/*
 * Gson model of the hero response. Each data entry carries only an option_list of item_key and
 * item_one strings.
 */
package com.jalrorex.shopping.NetWork.respond;

import java.util.ArrayList;

/**
 * Hero stats, as Gson reads them: result.data[].option_list[] holds the stats that News6Adapter
 * binds.
 */
public class YingXiongData {

    private ResultBean result;

    public static class ResultBean {

        private ArrayList<DataBean> data;

        public static class DataBean {

            /**
             * No other field of a data entry is mapped, so Gson skips any JSON keys beside
             * option_list when parsing.
             */
            private ArrayList<OptionListBean> option_list;

            public static class OptionListBean {
                private String item_key;
                private String item_one;

                public String getItem_key() {
                    return item_key;
                }

                public String getItem_one() {
                    return item_one;
                }
            }
        }
    }
}
