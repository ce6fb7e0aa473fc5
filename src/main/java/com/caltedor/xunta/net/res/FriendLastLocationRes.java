/*
 * Gson shape of the recent-location reply: locationRecord holds lat and lon as strings, such as
 * "31.2304", which callers parse into numbers.
 */
package com.caltedor.xunta.net.res;

public class FriendLastLocationRes {
    private LocationRecordBean locationRecord;

    public LocationRecordBean getLocationRecord() {
        return locationRecord;
    }

    public static class LocationRecordBean {
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
