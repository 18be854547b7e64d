/*
 * Gson model of the player response. Each DataBean is one player, with a name, a description, a
 * logo and a nested option_list of string pairs.
 */
package com.jalrorex.shopping.NetWork.respond;

import java.util.ArrayList;

/**
 * Player stats, as Gson reads them: result.data[] holds the players that News4Adapter binds, each
 * with its own option_list of stats for News5Adapter.
 */
public class XuanShouData {

    private ResultBean result;

    public static class ResultBean {

        private ArrayList<DataBean> data;

        public static class DataBean {
            private String name;
            private String desc;
            private String logo;
            /**
             * Kept per player, so the stats shown for a player come from that player's own entry.
             */
            private ArrayList<OptionListBean> option_list;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getLogo() {
                return logo;
            }

            public ArrayList<OptionListBean> getOption_list() {
                return option_list;
            }

            public static class OptionListBean {
                /**
                 * Each stat is a pair of strings, item_key and item_str, kept as the server sends
                 * them.
                 */
                private String item_key;
                private String item_str;

                public String getItem_key() {
                    return item_key;
                }

                public String getItem_str() {
                    return item_str;
                }
            }
        }
    }
}
