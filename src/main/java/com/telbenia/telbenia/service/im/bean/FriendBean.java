/*
 * Defines the common friend shape of id, icon path, name and sex, with a concrete SimpleBean built
 * through static factories. The factories default sex to 0 and convert string ids with
 * StringUtils.toLong. Shared helpers format the three identity fields for logging and compare two
 * beans field by field.
 */
package com.telbenia.telbenia.service.im.bean;

import com.dalvenix.core.util.StringUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * 好友基础类
 */

public abstract class FriendBean implements Serializable {
    abstract public long getId();

    abstract public String getIconPath();

    abstract public String getName();

    /**
     * Defaults to the plain name; FriendItem overrides it to prefer a non-empty alias.
     */
    public String getNameAlisaFirst() {
        return getName();
    }

    abstract public int getSex();

    public static SimpleBean createSimpleBean(long id, String iconPath, String name, int sex) {
        return new SimpleBean(id, iconPath, name, sex);
    }

    public static SimpleBean createSimpleBean(long id, String iconPath, String name) {
        return new SimpleBean(id, iconPath, name, 0);
    }

    public static SimpleBean createSimpleBean(String id, String iconPath, String name, int sex) {
        return new SimpleBean(StringUtils.toLong(id), iconPath, name, sex);
    }

    public static SimpleBean createSimpleBean(String id, String iconPath, String name) {
        return new SimpleBean(StringUtils.toLong(id), iconPath, name, 0);
    }

    /**
     * Minimal concrete friend; no constructor sets orderId, so it stays null until setOrderId is
     * called.
     */
    public static class SimpleBean extends FriendBean implements Serializable {
        private long id;
        private String iconPath;
        private String name;
        private int sex;
        private String orderId;

        public SimpleBean(long id, String iconPath, String name) {
            this(id, iconPath, name, 0);
        }

        public SimpleBean(long id, String iconPath, String name, int sex) {
            this.id = id;
            this.iconPath = iconPath;
            this.name = name;
            this.sex = sex;
        }


        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getIconPath() {
            return iconPath;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getSex() {
            return sex;
        }

    }

    @Override
    public String toString() {
        // Formats with the default locale, so %d formatting of the id follows device settings.
        return String.format(Locale.getDefault(), "id = %d ,name = %s ,iconPath = %s ", getId(), getName(), getIconPath());
    }

    /**
     * 比较两个好友bean 中的值是否相等
     */
    public boolean equalsFriendBean(FriendBean friendBean) {
        // Compares id first, then icon path, then name, returning false at the first mismatch.
        // Icon and name are compared by calling equals on this bean's values, so those must be
        // non-null, as must the argument.
        long thisId, thatId;
        String thisName, thatName;
        String thisIcon, thatIcon;

        thisId = this.getId();
        thisIcon = this.getIconPath();
        thisName = this.getName();

        thatId = friendBean.getId();
        thatIcon = friendBean.getIconPath();
        thatName = friendBean.getName();
        if (thisId != thatId) {
            return false;
        } else if (!thisIcon.equals(thatIcon)) {
            return false;
        } else if (!thisName.equals(thatName)) {
            return false;
        } else {
            return true;
        }
    }
}
