/*
 * Holds one success flag plus two strings, one for the man and one for the woman, all still
 * mutable after construction.
 */
package com.telbenia.telbenia.service.room.bean;

public class IntimateHeartbeat {
    private boolean success;
    private String heartbeatMan;
    private String heartbeatWoman;


    /**
     * Leaves heartbeatMan and heartbeatWoman null, so callers must check them before use.
     */
    public IntimateHeartbeat(boolean success) {
        this.success = success;
    }

    public IntimateHeartbeat(boolean success, String heartbeatMan, String heartbeatWoman) {
        this.success = success;
        this.heartbeatMan = heartbeatMan;
        this.heartbeatWoman = heartbeatWoman;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getHeartbeatMan() {
        return heartbeatMan;
    }

    public void setHeartbeatMan(String heartbeatMan) {
        this.heartbeatMan = heartbeatMan;
    }

    public String getHeartbeatWoman() {
        return heartbeatWoman;
    }

    public void setHeartbeatWoman(String heartbeatWoman) {
        this.heartbeatWoman = heartbeatWoman;
    }
}
