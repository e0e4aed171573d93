package com.fenlario.module.hallpage.hallapi.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.trends.ConfigProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One module (card) of a hall tab: where it sits (nav, sub nav, module id, position), how it is
 * drawn (style), and the items its data bytes decode to.
 */
public class HallModBean implements Parcelable {
    /**
     * Data type of the module that carries a tab's sub navigation: its bytes hold a NavSectionList
     * (HallTabBean counts it as a data mod; TabMultipleFragment pages its sections).
     */
    public static final int DATA_TYPE_LOAD = 4;
    /**
     * Data type of a module whose bytes hold an EntryList (banners, router entries).
     */
    public static final int DATA_TYPE_ENTRY_LIST = 1;
    /**
     * Data type of a module whose bytes hold a RoomList (room cards).
     */
    public static final int DATA_TYPE_ROOM_LIST = 2;
    /**
     * Data type of a module whose bytes hold a UserList (players: nearby people, order players).
     */
    public static final int DATA_TYPE_USER_LIST = 3;
    /**
     * Data type of a module whose bytes hold a RoomNoticeList (the make-friend broadcasts).
     */
    public static final int DATA_TYPE_NOTICE_LIST = 5;
    /**
     * Data type of a module whose bytes hold a FeedList (the community's trend cards).
     */
    public static final int DATA_TYPE_FEED_LIST = 13;
    /**
     * Data type of a module whose bytes hold a GroupList2 (the community's group cards, which
     * read GroupEntry items).
     */
    public static final int DATA_TYPE_GROUP_LIST = 14;

    public static final Creator<HallModBean> CREATOR = new Creator<HallModBean>() {
        @Override
        public HallModBean createFromParcel(Parcel in) {
            return new HallModBean(in);
        }

        @Override
        public HallModBean[] newArray(int size) {
            return new HallModBean[size];
        }
    };

    private int navId;
    private int subNavId;
    private int modId;
    private String name;
    private String key;
    private int dataType;
    private int style;
    private int position;
    private int index;
    private int nextIndex;
    private int moreRule;
    private int moreType;
    private int lineCount;
    private int sexType;
    private int status;
    private int subIndex = -1;
    private int[] modClassify = new int[0];
    private String title = "";
    private String subTitle = "";
    private String notice = "";
    private String noticeLink = "";
    private String iconPath = "";
    private String imageUrl = "";
    private String defaultImageUrl = "";
    private String noDataImage = "";
    private int jumpType;
    private String jumpUrl = "";
    private String hallParam = "";
    private int sourceType;
    private int extraType;
    private boolean showMore;
    private boolean showTab = true;
    private boolean expanded = true;
    private boolean hidden;
    private boolean newOrder;
    private boolean removed;
    private byte[] data = new byte[0];
    private List<Object> items = new ArrayList<>();
    private List<Object> subNavs = new ArrayList<>();

    /**
     * @param navId   the tab (nav) the module belongs to
     * @param tabType the sub nav the module belongs to
     * @param name    the tab's name
     * @param key     the tab's key
     * @param mod     the module as the server sent it
     */
    public HallModBean(int navId, int tabType, String name, String key, ConfigProtos.Mod mod) {
        this.navId = navId;
        this.subNavId = tabType;
        this.name = name;
        this.key = key;
        this.modId = mod.id;
        this.dataType = mod.dataType;
        this.style = mod.style;
        this.title = mod.title;
        this.moreType = mod.moreType;
        setData(mod.dataByte);
    }

    protected HallModBean(Parcel in) {
        navId = in.readInt();
        subNavId = in.readInt();
        modId = in.readInt();
        name = in.readString();
        key = in.readString();
        dataType = in.readInt();
        style = in.readInt();
        position = in.readInt();
        index = in.readInt();
        nextIndex = in.readInt();
        moreRule = in.readInt();
        moreType = in.readInt();
        lineCount = in.readInt();
        sexType = in.readInt();
        status = in.readInt();
        subIndex = in.readInt();
        modClassify = in.createIntArray();
        title = in.readString();
        subTitle = in.readString();
        notice = in.readString();
        noticeLink = in.readString();
        iconPath = in.readString();
        imageUrl = in.readString();
        defaultImageUrl = in.readString();
        noDataImage = in.readString();
        jumpType = in.readInt();
        jumpUrl = in.readString();
        showMore = in.readByte() != 0;
        showTab = in.readByte() != 0;
        expanded = in.readByte() != 0;
        hidden = in.readByte() != 0;
        newOrder = in.readByte() != 0;
        removed = in.readByte() != 0;
        data = in.createByteArray();
        // the items are decoded again from the data bytes
        setData(data);
    }

    /**
     * Field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(navId);
        dest.writeInt(subNavId);
        dest.writeInt(modId);
        dest.writeString(name);
        dest.writeString(key);
        dest.writeInt(dataType);
        dest.writeInt(style);
        dest.writeInt(position);
        dest.writeInt(index);
        dest.writeInt(nextIndex);
        dest.writeInt(moreRule);
        dest.writeInt(moreType);
        dest.writeInt(lineCount);
        dest.writeInt(sexType);
        dest.writeInt(status);
        dest.writeInt(subIndex);
        dest.writeIntArray(modClassify);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(notice);
        dest.writeString(noticeLink);
        dest.writeString(iconPath);
        dest.writeString(imageUrl);
        dest.writeString(defaultImageUrl);
        dest.writeString(noDataImage);
        dest.writeInt(jumpType);
        dest.writeString(jumpUrl);
        dest.writeByte((byte) (showMore ? 1 : 0));
        dest.writeByte((byte) (showTab ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (newOrder ? 1 : 0));
        dest.writeByte((byte) (removed ? 1 : 0));
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes a module's data bytes by their data type. A type without a known container gives no
     * items.
     */
    public List<Object> buildItems(int dataType, byte[] bytes) {
        List<Object> list = new ArrayList<>();
        if (bytes == null || bytes.length == 0) {
            return list;
        }
        try {
            if (dataType == DATA_TYPE_ENTRY_LIST) {
                list.addAll(Arrays.asList(ConfigProtos.EntryList.parseFrom(bytes).list));
            } else if (dataType == DATA_TYPE_ROOM_LIST) {
                list.addAll(Arrays.asList(ConfigProtos.RoomList.parseFrom(bytes).list));
            } else if (dataType == DATA_TYPE_USER_LIST) {
                list.addAll(Arrays.asList(ConfigProtos.UserList.parseFrom(bytes).list));
            } else if (dataType == DATA_TYPE_NOTICE_LIST) {
                list.addAll(Arrays.asList(ConfigProtos.RoomNoticeList.parseFrom(bytes).list));
            } else if (dataType == DATA_TYPE_LOAD) {
                list.addAll(Arrays.asList(ConfigProtos.NavSectionList.parseFrom(bytes).list));
            } else if (dataType == DATA_TYPE_FEED_LIST) {
                list.addAll(Arrays.asList(com.google.protobuf.nano.MessageNano.mergeFrom(new app.trends.FeedMessages.FeedList(), bytes).list));
            } else if (dataType == DATA_TYPE_GROUP_LIST) {
                list.addAll(Arrays.asList(com.google.protobuf.nano.MessageNano.mergeFrom(new app.trends.FeedMessages.GroupList2(), bytes).list));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.error("HallModBean", "buildItems dataType %d: %s", dataType, e.getMessage());
        }
        return list;
    }

    // ---- the module's data ----

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
        this.items = buildItems(dataType, this.data);
        // the sub navigation's sections are its items
        this.subNavs = dataType == DATA_TYPE_LOAD ? items : new ArrayList<>();
    }

    public void setRouteItem(ConfigProtos.RouteItem routeItem) {
        this.dataType = routeItem.dataType;
        this.title = routeItem.title;
        // the style the data is drawn in, where the answer names one (a tag's page: the trend list)
        if (routeItem.style != 0) {
            this.style = routeItem.style;
        }
        setData(routeItem.dataByte);
    }

    /**
     * More data for this module replaces what it held.
     */
    public void setModelData(HallModelData modelData) {
        this.dataType = modelData.getDataType();
        setData(modelData.getDataList());
    }

    public List<Object> getDataList() {
        return items;
    }

    public List<Object> getData() {
        return items;
    }

    public List<Object> getItems() {
        return items;
    }

    public List<Object> getList() {
        return items;
    }

    public List<Object> getModules() {
        return items;
    }

    public List<Object> getModList() {
        return items;
    }

    /**
     * Asks for this module's data again, filtered by the given classify items.
     */
    public void requestClassifyItems(ConfigProtos.ClassifyItem[] classifyItems) {
        modClassify = new int[classifyItems.length];
        for (int i = 0; i < classifyItems.length; i++) {
            modClassify[i] = classifyItems[i].id;
        }
        if (classifyItems.length > 0) {
            sexType = classifyItems[0].id;
        }
        ServiceHelper.getService(HallPageController.class).requestHallModData2(this);
    }

    // ---- state read by HallTabBean ----

    public boolean isValid() {
        return modId != 0 || dataType != 0;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isEmptyMod() {
        return items.isEmpty() && dataType != DATA_TYPE_LOAD;
    }

    public boolean isShowTab() {
        return showTab;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public boolean isNewOrder() {
        return newOrder;
    }

    public boolean isSameMod(HallModBean other) {
        return other != null && other.modId == modId && other.navId == navId && other.subNavId == subNavId;
    }

    /**
     * Takes the other module's items when this one has none. True when something was copied.
     */
    public boolean copyFrom(HallModBean other) {
        if (!items.isEmpty() || other.items.isEmpty()) {
            return false;
        }
        dataType = other.dataType;
        data = other.data;
        items = new ArrayList<>(other.items);
        subNavs = dataType == DATA_TYPE_LOAD ? items : new ArrayList<>();
        return true;
    }

    public void markRemoved() {
        removed = true;
    }

    public boolean hasSubNav() {
        return !subNavs.isEmpty();
    }

    public List<Object> getSubNavs() {
        return subNavs;
    }

    public boolean isVisible() {
        return !removed && !hidden;
    }

    public boolean canMerge() {
        return !removed && !items.isEmpty();
    }

    /**
     * Appends the other module's items and takes its paging cursor.
     */
    public void mergeFrom(HallModBean other) {
        items.addAll(other.items);
        nextIndex = other.nextIndex;
        index = other.index;
    }

    // ---- where the module sits ----

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public int getPageId() {
        return navId;
    }

    public int getSubNavId() {
        return subNavId;
    }

    public void setSubNavId(int subNavId) {
        this.subNavId = subNavId;
    }

    public int getTabId() {
        return subNavId;
    }

    public int getModId() {
        return modId;
    }

    public void setModId(int modId) {
        this.modId = modId;
    }

    public String getModName() {
        return name;
    }

    public void setModName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public int getMoreRule() {
        return moreRule;
    }

    public void setMoreRule(int moreRule) {
        this.moreRule = moreRule;
    }

    public int getMoreType() {
        return moreType;
    }

    public int[] getModClassify() {
        return modClassify;
    }

    // ---- how the module is drawn ----

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyleId() {
        return style;
    }

    public int getViewType() {
        return style;
    }

    public int getModType() {
        return style;
    }

    public void setModType(int modType) {
        this.style = modType;
    }

    public int getInfoType() {
        return dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getSexType() {
        return sexType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeLink() {
        return noticeLink;
    }

    public void setNoticeLink(String noticeLink) {
        this.noticeLink = noticeLink;
    }

    public boolean hasLabel() {
        return (title != null && !title.isEmpty()) || hasIcon();
    }

    public boolean isLabelVisible() {
        return hasLabel() && expanded;
    }

    public boolean hasIcon() {
        return !iconPath.isEmpty();
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    public String getNoDataImage() {
        return noDataImage;
    }

    /**
     * What a tap on the module's item does: 0 enters the room, 1 opens the jump url.
     */
    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getModuleId() {
        return modId;
    }

    /**
     * The hall context a room entered from this module is given; none is sent by the server yet.
     */
    public String getHallParam() {
        return hallParam;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getExtraType() {
        return extraType;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
