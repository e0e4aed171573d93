/*
 * Builds one analytics event as a name plus a string-to-string parameter map; every adder writes
 * into the map and returns `this`, so calls can be chained. Timing works in two steps:
 * `startTiming` stamps `NetworkTime.now()`, and a later `addCostTime` turns the elapsed time into
 * a bucket code. `complete` sets the finished flag and adds the network-type code but does not add
 * a cost time.
 */
package com.telbenia.telbenia.service.report;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportEntry {
    /**
     * A later put with the same key overwrites the earlier one; for example, `addSuccessStatus`
     * followed by `addFailStatus` leaves status as "-1".
     */
    private Map<String, String> params = new HashMap<>();
    private boolean finished = false;
    private String eventName;
    private long startTime;

    public ReportEntry(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return this.eventName;
    }

    /**
     * Must run before `addCostTime`; otherwise `startTime` stays 0 and the elapsed value is the
     * whole current network time, which lands in bucket "5".
     */
    public ReportEntry startTiming() {
        this.startTime = NetworkTime.now();
        return this;
    }

    /**
     * Callers that want a cost time must call `addCostTime` separately, because this only adds
     * netType.
     */
    public ReportEntry complete() {
        markFinished();
        addNetType();
        return this;
    }

    // netType: 1 = wifi, 2 = 4G, 3 = 3G/2G, 4 = anything else
    private ReportEntry addNetType() {
        String type = NetworkUtils.getNetworkType(BaseApp.gContext);
        // The match is exact and case-sensitive; for example, "4G" gives "2", "2G" gives "3", and
        // any other string, such as "5G", gives "4".
        String netTypeNo = type.equals("wifi") ? "1" : type.equals("4G") ? "2" : (type.equals("3G") || type.equals("2G")) ? "3" : "4";
        this.params.put("netType", netTypeNo);
        return this;
    }

    private ReportEntry markFinished() {
        this.finished = true;
        return this;
    }

    public boolean isFinished() {
        return this.finished;
    }

    // costTime buckets in ms: <=100, <=300, <=800, <=3000, longer
    public ReportEntry addCostTime() {
        long timeCost = NetworkTime.now() - this.startTime;
        // The comparisons are strict, so 100 ms gives "1" and 300 ms gives "2"; for example, 250
        // ms is >100 but not >300, which gives "2", and 5000 ms gives "5".
        String timeCostValue = timeCost > ((long) 100) ? timeCost > ((long) 300) ? timeCost > ((long) 800) ? timeCost > ((long) 3000) ? "5" : "4" : "3" : "2" : "1";
        this.params.put("costTime", timeCostValue);
        return this;
    }

    public ReportEntry addSuccessStatus() {
        addParam("status", "0");
        return this;
    }

    public ReportEntry addFailStatus() {
        addParam("status", "-1");
        return this;
    }

    public ReportEntry addErrorCode(int errCode) {
        addParam("errorCode", String.valueOf(errCode));
        return this;
    }

    public ReportEntry addParam(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    public ReportEntry addIntParam(String key, int value) {
        this.params.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it change this entry.
     */
    public Map<String, String> getParams() {
        return this.params;
    }
}
