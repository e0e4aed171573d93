/*
 * Wraps ranking data in event classes: requests, a ranking result, a single entry and a time
 * value. The request wrappers store the RankListReq reference as given without copying it. A later
 * change to that request is therefore seen by every holder.
 */
package com.telbenia.serviceapi.hall.model;

import com.telbenia.serviceapi.hall.bean.RankBean;
import com.telbenia.serviceapi.hall.bean.RankItemBean;
import com.telbenia.serviceapi.hall.bean.RankListReq;

public class RankEvents {

    public static class RankRequestEvent {
        private RankListReq request;

        public RankRequestEvent(RankListReq request) {
            this.request = request;
        }
    }

    public static class RankListEvent {
        private RankListReq request;

        public RankListEvent(RankListReq request) {
            this.request = request;
        }
    }

    public static class RankItemEvent {
        private RankItemBean item;

        public RankItemBean getItem() {
            return item;
        }

        public RankItemEvent(RankItemBean item) {
            this.item = item;
        }
    }

    public static class RankTimeEvent {
        /**
         * A boxed Long, so getTime can return null, and unboxing a null into a long throws
         * NullPointerException.
         */
        private Long time;

        public Long getTime() {
            return time;
        }
    }

    public static class RankBeanEvent {
        private RankBean rankBean;

        public RankBeanEvent(RankBean rankBean) {
            this.rankBean = rankBean;
        }
    }

    /**
     * Unlike RankRequestEvent and RankListEvent, this class and RankSelectEvent expose their
     * request through a getter.
     */
    public static class RankReloadEvent {
        private RankListReq request;

        public RankListReq getRequest() {
            return request;
        }

        public RankReloadEvent(RankListReq request) {
            this.request = request;
        }
    }

    public static class RankSelectEvent {
        private RankListReq request;

        public RankListReq getRequest() {
            return request;
        }

        public RankSelectEvent(RankListReq request) {
            this.request = request;
        }
    }


}
