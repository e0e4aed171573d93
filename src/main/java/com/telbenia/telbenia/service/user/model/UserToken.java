/*
 * Holds a token string and id array from the constructor, plus a state int that stays 0 until
 * setState is called.
 */
package com.telbenia.telbenia.service.user.model;

public class UserToken {

    private String token;
    private int[] ids;
    private int state;

    public UserToken(String t, int[] ids) {
        this.token = t;
        this.ids = ids;
    }

    public String getToken() {
        return token;
    }

    public int[] getIds() {
        return ids;
    }

    public void setState(int s) {
        this.state = s;
    }
}
