/*
 * Groups the plain event objects of the user module. Most are small holders: a target-user request
 * with silent and forced flags, a user summary, a user id paired with its UserInfo, and an enabled
 * flag; AckMarker, CloseMarker and GiftMarker carry no data.
 */
package com.telbenia.app.user.model;

import com.telbenia.telbenia.service.user.UserInfo;

/**
 * <p>
 * 用户模块事件实体
 */
public class UserModels {
    public static class AckMarker {

        public AckMarker() {
        }
    }

    public static class CloseMarker {
    }

    public static class UserRequest {
        private long targetId;
        /**
         * Both flags default to false, and the two-argument constructor leaves forced false.
         */
        private boolean silent = false;
        private boolean forced = false;

        public UserRequest(long targetId, boolean silent) {
            this.targetId = targetId;
            this.silent = silent;
        }

        public UserRequest(long targetId, boolean silent, boolean forced) {
            this.targetId = targetId;
            this.silent = silent;
            this.forced = forced;
        }

        public long getTargetId() {
            return targetId;
        }
    }

    public static class UserSummary {
        /**
         * UserSummary has only getters and no constructor that sets fields, so in plain Java use
         * its fields keep their defaults: 0, 0 and null.
         */
        private long userId;
        private int type;
        private String name;

        public long getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    public static class UserInfoHolder {
        private long userId;
        private UserInfo userInfo;

        public UserInfoHolder(long id, UserInfo info) {
            this.userId = id;
            this.userInfo = info;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class EnabledHolder {

        private boolean enabled;

        public EnabledHolder(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class GiftMarker {
    }
}
