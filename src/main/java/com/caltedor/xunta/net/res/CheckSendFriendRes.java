package com.caltedor.xunta.net.res;

/** check: 0 not registered, 1 already friends, 2 a request can be sent. */
public class CheckSendFriendRes {
    private int check;

    public int getCheck() {
        return check;
    }
}
