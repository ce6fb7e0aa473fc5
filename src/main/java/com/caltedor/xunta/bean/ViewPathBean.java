/*
 * Carries a friend's username and a chosen day, as year, 1-based month and date, to the path page
 * in a JSON extra.
 */
package com.caltedor.xunta.bean;

public class ViewPathBean {
    private String friendUsername;
    private int year;
    private int month;
    private int date;

    public ViewPathBean(String friendUsername, int year, int month, int date) {
        this.friendUsername = friendUsername;
        this.year = year;
        this.month = month;
        this.date = date;
    }
}
