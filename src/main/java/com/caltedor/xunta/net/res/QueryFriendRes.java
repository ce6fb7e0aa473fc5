/*
 * Gson shape whose nested list entries carry only a friendUsername.
 */
package com.caltedor.xunta.net.res;

public class QueryFriendRes {
    public static class PageInfoBean {
        public static class ListBean {
            private String friendUsername;

            public String getFriendUsername() {
                return friendUsername;
            }
        }
    }
}
