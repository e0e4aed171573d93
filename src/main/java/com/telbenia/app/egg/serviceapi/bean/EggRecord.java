/*
 * Plain holder for one egg-hitting session: start and end times, a count, a title, a reward pool
 * and three flags (finished, auto-hit, stopped). Callers set and read each value on its own, with
 * no checks or links between them.
 */
package com.telbenia.app.egg.serviceapi.bean;

public class EggRecord {

    private long startTime;
    private long endTime;
    private int count;
    private String title;
    private boolean finished;
    /**
     * Auto-hit and stopped start false, so a new record reads as manual and not stopped until a
     * setter says otherwise.
     */
    private boolean autoHit = false;
    private boolean stopped = false;
    private EggRewardPool pool;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Only a setter exists for the pool here, so the record holds it but does not hand it back.
     */
    public void setPool(EggRewardPool pool) {
        this.pool = pool;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoHit() {
        return autoHit;
    }

    public void setAutoHit(boolean autoHit) {
        this.autoHit = autoHit;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
