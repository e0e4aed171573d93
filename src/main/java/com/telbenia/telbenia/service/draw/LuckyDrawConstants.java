package com.telbenia.telbenia.service.draw;

/**
 * Holds no values. DrawService writes its push ids as literals instead.
 */
public class LuckyDrawConstants {

    public static class ChannelConst {
    }

    /** A web page's share went through (the page is told by shareSuccess()). */
    public static class WebShareSuccessEvent {
    }
}
