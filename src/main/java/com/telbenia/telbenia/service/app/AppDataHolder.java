/*
 * Groups small holder classes that each wrap one message, a boolean, a count with a flag, a pair
 * of longs or a list of ids behind its own type. Each one stores what its constructor receives
 * without checking for null. Only IdListHolder copies its input; the others keep the caller's
 * reference.
 */
package com.telbenia.telbenia.service.app;

import app.room.ImageProtos;
import app.room.ProtoMessages;
import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

public class AppDataHolder {

    public static class BoolHolder {
        private boolean value;

        public BoolHolder(boolean value) {
            this.value = value;
        }

        public boolean isValue() {
            return this.value;
        }
    }

    /**
     * The no-argument constructor leaves count at 0 and enabled at false, the Java defaults for
     * int and boolean.
     */
    public static class CountHolder {
        private int count;
        private boolean enabled;

        public CountHolder() {
        }

        public CountHolder(int count, boolean enabled) {
            this.count = count;
            this.enabled = enabled;
        }

        public int getCount() {
            return this.count;
        }

        public boolean isEnabled() {
            return this.enabled;
        }
    }

    /**
     * Keeps the passed message reference, not a copy, so later changes to that message show
     * through getTypeInfo.
     */
    public static class InfoHolder {
        private ProtoMessages.TypeInfo typeInfo;

        public InfoHolder(ProtoMessages.TypeInfo info) {
            this.typeInfo = info;
        }

        public ProtoMessages.TypeInfo getTypeInfo() {
            return this.typeInfo;
        }
    }

    /**
     * Like InfoHolder, this stores the reference as given, so the holder and the caller share one
     * DeviceContent.
     */
    public static class ProfileHolder {
        private ProtoMessages.DeviceContent deviceContent;

        public ProfileHolder(ProtoMessages.DeviceContent deviceContent) {
            this.deviceContent = deviceContent;
        }

        public ProtoMessages.DeviceContent getDeviceContent() {
            return this.deviceContent;
        }
    }

    /**
     * Stores the JumpAction reference unchanged; a null argument is kept and returned by the
     * getter.
     */
    public static class PayloadHolder {
        private RoomMessages3.JumpAction jumpAction;

        public PayloadHolder(RoomMessages3.JumpAction jumpAction) {
            this.jumpAction = jumpAction;
        }

        public RoomMessages3.JumpAction getJumpAction() {
            return this.jumpAction;
        }
    }

    /**
     * Holds the DialogContent reference passed in, with no copy or validation.
     */
    public static class ConfigHolder {
        private ProtoMessages.DialogContent dialogContent;

        public ConfigHolder(ProtoMessages.DialogContent content) {
            this.dialogContent = content;
        }

        public ProtoMessages.DialogContent getDialogContent() {
            return this.dialogContent;
        }
    }

    /**
     * Wraps a LevelBean reference unchanged; null is accepted.
     */
    public static class LevelHolder {
        private LevelBean level;

        public LevelHolder(LevelBean level) {
            this.level = level;
        }

        public LevelBean getLevel() {
            return this.level;
        }
    }

    /**
     * Stores the DialogInfo reference as given, so the caller and the holder share one object.
     */
    public static class ResultHolder {
        private ProtoMessages.DialogInfo dialogInfo;

        public ResultHolder(ProtoMessages.DialogInfo dialogInfo) {
            this.dialogInfo = dialogInfo;
        }

        public ProtoMessages.DialogInfo getDialogInfo() {
            return this.dialogInfo;
        }
    }

    public static class FlagHolder {
        private boolean flag;

        public boolean isFlag() {
            return this.flag;
        }
    }

    /**
     * Keeps start and end exactly as passed; nothing checks that start is not greater than end.
     */
    public static class RangeHolder {
        private long start;
        private long end;

        public RangeHolder(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }

    public static class SettingHolder {
        /**
         * The field has package access, so code in this package can replace it after construction
         * without going through the constructor.
         */
        ImageProtos.ImageInfo setting;

        public SettingHolder(ImageProtos.ImageInfo info) {
            this.setting = info;
        }

        public ImageProtos.ImageInfo getSetting() {
            return this.setting;
        }
    }

    public static class IdListHolder {
        /**
         * The list is created before the constructor runs so the constructor can fill it. Passing
         * null makes addAll throw NullPointerException.
         */
        private List<Integer> ids = new ArrayList<>();

        public IdListHolder(List<Integer> ids) {
            this.ids.clear();
            // Copies the elements into this holder's own list: passing [3, 5] and then clearing
            // the caller's list still leaves [3, 5] here.
            this.ids.addAll(ids);
        }
    }

    public static class SwitchHolder {
        private boolean value;

        public SwitchHolder(boolean value) {
            this.value = value;
        }

        public boolean isValue() {
            return this.value;
        }
    }
}
