/*
 * Small holder types around ChairCoordinateBean. Two wrappers each keep only a bean and expose
 * nothing. ChairPosition pairs a seat index with its coordinate bean, both readable through
 * getters.
 */
package com.telbenia.app.room.chair;

import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;

public class ChairCoordinates {

    public static class ChairBeanWrapperB {
        private ChairCoordinateBean coordinate;

        public ChairBeanWrapperB(ChairCoordinateBean coordinate) {
            this.coordinate = coordinate;
        }
    }

    public static class ChairBeanWrapperC {
        private ChairCoordinateBean coordinate;

        public ChairBeanWrapperC(ChairCoordinateBean coordinate) {
            this.coordinate = coordinate;
        }
    }

    /**
     * Holds a seat index with its coordinate; both are fixed at construction, since neither field
     * has a setter.
     */
    public static class ChairPosition {
        private int seatIndex;

        private ChairCoordinateBean coordinate;

        public ChairPosition(int seatIndex, ChairCoordinateBean coordinate) {
            this.seatIndex = seatIndex;
            this.coordinate = coordinate;
        }

        public int getSeatIndex() {
            return seatIndex;
        }

        public ChairCoordinateBean getCoordinate() {
            return coordinate;
        }
    }
}
