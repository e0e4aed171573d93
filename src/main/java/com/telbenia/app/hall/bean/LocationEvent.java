package com.telbenia.app.hall.bean;

/**
 * Holder for location events; Report has no fields, so its type alone is the signal to report.
 */
public class LocationEvent {
    /**
     * @name Report
     * @description 定位成功后，上报服务器
     */
    public static class Report {

    }
}
