/*
 * Shows one row of user tags. setUserBean turns the user's JSON tag info into tag names by
 * matching the selected ids against the tag configuration from OrderCenter's setting manager.
 * onBindViewHolder then shows those names, handles the empty view, and shows the add button only
 * when isSelf() is true. Tapping the add button opens the tag editor activity, but only when both
 * the user's tag info and the tag configuration summary are present.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.room.ImageProtos;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.user.ui.mewo.view.LabelsView;
import com.telbenia.app.utils.ext.ViewVisibilityExtKt;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.http.internal.Convert;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UserTagAdapter extends BaseUserAdapter<String> {

    private UserInfo mUserBean;

    /**
     * Rebuilt from scratch on every setUserBean call. Its order follows the order of the
     * configured tag types, then each type's selected ids, then the matching items.
     */
    private ArrayList<String> mTags = new ArrayList<>();

    /**
     * Lets the static AddTagClickListener read the current user bean at tap time, not at bind
     * time.
     */
    public static final UserInfo getUserBean(UserTagAdapter userTagAdapter) {
        return userTagAdapter.mUserBean;
    }

    public final class TagViewHolder extends BaseUserAdapter<String>.BaseViewHolder {

        private final LabelsView labelsView;

        private final TextView addButton;

        private final TextView emptyView;

        public final LabelsView getLabelsView() {
            return this.labelsView;
        }

        public final TextView getAddButton() {
            return this.addButton;
        }

        public final TextView getEmptyView() {
            return this.emptyView;
        }

        public TagViewHolder(View itemView) {
            super(itemView);
            View labels = itemView.findViewById(R.id.labelsView);
            this.labelsView = (LabelsView) labels;
            View add = itemView.findViewById(R.id.addBtn);
            this.addButton = (TextView) add;
            View empty = itemView.findViewById(R.id.emptyView);
            this.emptyView = (TextView) empty;
        }
    }

    static final class AddTagClickListener implements View.OnClickListener {
        private final UserTagAdapter adapter;

        AddTagClickListener(UserTagAdapter userTagAdapter) {
            this.adapter = userTagAdapter;
        }

        @Override
        public final void onClick(View view) {
            Object orderService = ServiceHelper.getService(OrderCenter.class);
            ImageProtos.PersonalTagResponse tagConfig = ((OrderCenter) orderService).getSettingMgr().getSettingSummary();
            UserInfo userBean = UserTagAdapter.getUserBean(this.adapter);
            // Opening the tag editor needs both the user's tags and the tag configuration
            if ((userBean != null ? userBean.getTagInfo() : null) != null && tagConfig != null) {
                Postcard postcard = ARouter.getInstance().build("/user/ui/setting/SetUserTagActivity");
                ActivityStack gStack = BaseApp.gStack;
                // The editor is opened from whichever activity ActivityStack reports as resumed.
                postcard.navigation(gStack.getResumedActivity());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // With no user bean yet, nothing is bound, and the add button gets no listener.
        if (this.mUserBean != null) {
            TextView addButton = tagViewHolder.getAddButton();
            int visibility;
            if (isSelf()) {
                // 0 and 8 are the values of View.VISIBLE and View.GONE, so the add button shows
                // only on the user's own profile.
                visibility = 0;
            } else {
                visibility = 8;
            }
            addButton.setVisibility(visibility);
            tagViewHolder.getAddButton().setOnClickListener(new AddTagClickListener(this));
            // The empty view goes through isShown when no tag name was resolved, and through
            // isGone otherwise.
            if (this.mTags.isEmpty()) {
                ViewVisibilityExtKt.isShown(tagViewHolder.getEmptyView());
            } else {
                ViewVisibilityExtKt.isGone(tagViewHolder.getEmptyView());
            }
            tagViewHolder.getLabelsView().setLabels(this.mTags);
        }
    }

    public final void setUserBean(UserInfo userInfo) {
        String tagInfo;
        this.mUserBean = userInfo;
        // Old names are cleared first, so a user without tag info ends up with an empty list.
        this.mTags.clear();
        UserInfo currentBean = this.mUserBean;
        // Null or empty tag info skips parsing. The row is still rebound below.
        if (currentBean != null && (tagInfo = currentBean.getTagInfo()) != null && tagInfo.length() > 0) {
            try {
                UserInfo bean = this.mUserBean;
                // Tag info is a JSON map from tag type id to the selected tag ids
                Object parsed = Convert.fromJson(bean != null ? bean.getTagInfo() : null, new UserTagMapType().getType());
                Map<String, ? extends List<String>> tagMap = (Map) parsed;
                Object orderService = ServiceHelper.getService(OrderCenter.class);
                // Only tag types in the configuration are looked at. Type ids in the JSON that the
                // configuration lacks are ignored.
                List<ImageProtos.PersonalTag> tagTypes = ((OrderCenter) orderService).getSettingMgr().getSettingTabs();
                if (tagTypes != null) {
                    for (ImageProtos.PersonalTag tagType : tagTypes) {
                        if (tagMap.containsKey(String.valueOf(tagType.personalTagTypeId))) {
                            List selectedIds = tagMap.get(String.valueOf(tagType.personalTagTypeId));
                            if (selectedIds != null && !selectedIds.isEmpty()) {
                                List<String> tagIds = tagMap.get(String.valueOf(tagType.personalTagTypeId));
                                if (tagIds != null) {
                                    // Each selected id is matched against the type's items. For
                                    // example, the JSON {"3":["12","15"]} with type 3 holding
                                    // items 12 "A" and 15 "B" gives ["A","B"]. Ids with no
                                    // matching item add nothing, and a repeated id adds its name
                                    // twice.
                                    for (String tagId : tagIds) {
                                        ImageProtos.PersonalTagItem[] items = tagType.personalTag;
                                        if (items != null) {
                                            for (ImageProtos.PersonalTagItem item : items) {
                                                // Long.parseLong throws on a non-numeric id. The
                                                // catch below then stops the loops, and names added
                                                // before the failure stay in mTags.
                                                if (item.tagId == Long.parseLong(tagId)) {
                                                    this.mTags.add(item.tagName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in parsing or matching is only printed. notifyDataSetChanged still
                // runs, so the row shows whatever names were collected.
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    public UserTagAdapter(android.content.Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int viewType, long userId) {
        super(context, layoutHelper, layoutId, viewType, userId);
    }
}
