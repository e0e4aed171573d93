/*
 * Groups the CP module's plain data holders under a singleton that cannot be created from outside.
 * VipHolder wraps a user-info notice, MatchHolder wraps a blind-date info message, and
 * ChairPosition pairs a seat index with that chair's coordinates. Each holder only stores what its
 * constructor receives. VipHolder and ChairPosition expose those values through getters, and their
 * fields are final.
 */
package com.talrelin.miya.module.cp.model;

import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;

import app.room.BlindDateProto;

public final class CpModel {

    public static final CpModel INSTANCE = new CpModel();

    private CpModel() {}

    public static final class VipHolder {
        private final BlindDateProto.UserInfoNotice vipInfo;


        public VipHolder(BlindDateProto.UserInfoNotice vipInfo) {
            this.vipInfo = vipInfo;
        }

        public final BlindDateProto.UserInfoNotice getVipInfo() {
            return this.vipInfo;
        }
    }


    public static final class MatchHolder {
        private BlindDateProto.BlindDateInfo message;

        public MatchHolder(BlindDateProto.BlindDateInfo message) {
            this.message = message;
        }

    }

    public static final class ChairPosition {
        private final int seat;
        private final ChairCoordinateBean coordinate;

        public ChairPosition(int seat, ChairCoordinateBean chairCoordinateBean) {
            this.seat = seat;
            this.coordinate = chairCoordinateBean;
        }

        public final int getSeat() {
            return this.seat;
        }

        public final ChairCoordinateBean getCoordinate() {
            return this.coordinate;
        }

    }
}
