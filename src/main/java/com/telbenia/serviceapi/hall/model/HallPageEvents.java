/*
 * Two empty marker events for the hall page being shown or hidden.
 */
package com.telbenia.serviceapi.hall.model;

public class HallPageEvents {

    public static class PageShowEvent {
    }

    public static class PageHideEvent {
    }
}
