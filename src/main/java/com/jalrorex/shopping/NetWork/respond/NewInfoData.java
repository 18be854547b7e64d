package com.jalrorex.shopping.NetWork.respond;

import java.util.ArrayList;

/**
 * News items, as Gson reads them: result.data[] holds the items that NewsInfoAdapter and
 * TuiJianAdapter bind.
 */
public class NewInfoData {

    private ResultBean result;

    public static class ResultBean {

        private ArrayList<DataBean> data;

        public static class DataBean {
            private String event_time_str;
            private String content;
            private String link_type;

            public String getEvent_time_str() {
                return event_time_str;
            }

            public String getContent() {
                return content;
            }

            public String getLink_type() {
                return link_type;
            }
        }
    }
}
