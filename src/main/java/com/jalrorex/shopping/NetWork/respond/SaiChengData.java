/*
 * Gson model of the schedule response, three list levels deep. A caller reaches the matches by
 * walking each list entry's data_list and then each of those entries' match_list.
 */
package com.jalrorex.shopping.NetWork.respond;

import java.util.ArrayList;

/**
 * Match schedule, as Gson reads it: result.list[].data_list[].match_list[] holds the matches that
 * News3Adapter binds.
 */
public class SaiChengData {

    private ResultBean result;

    public static class ResultBean {

        /**
         * Field names match the JSON keys exactly, since Gson maps by field name here and no
         * annotations rename them.
         */
        private ArrayList<ListBean> list;

        public static class ListBean {

            private ArrayList<DataListBean> data_list;

            public static class DataListBean {

                private ArrayList<MatchListBean> match_list;

                /**
                 * One match, with both team names and logos and a start time. All of them are kept
                 * as the server's strings; the time is not parsed.
                 */
                public static class MatchListBean {
                    private String team_a_name;
                    private String team_b_name;
                    private String team_a_logo;
                    private String team_b_logo;
                    private String start_time;

                    public String getTeam_a_name() {
                        return team_a_name;
                    }

                    public String getTeam_b_name() {
                        return team_b_name;
                    }

                    public String getTeam_a_logo() {
                        return team_a_logo;
                    }

                    public String getTeam_b_logo() {
                        return team_b_logo;
                    }

                    public String getStart_time() {
                        return start_time;
                    }
                }
            }
        }
    }
}
