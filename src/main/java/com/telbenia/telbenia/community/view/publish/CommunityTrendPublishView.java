/*
 * Floating publish button: a 48dp image with a centered label on top. Its taps are throttled,
 * reported and turned into a publish-permission query by TrendPublishPresenter. When the presenter
 * receives a permitted answer it calls openPublishPage. That method routes to the trend publish
 * screen with the group, tag and community-entry extras stored by setGroupInfo, setTagInfo and
 * markCommunityEntry. The extras are read when the page opens, not at the tap.
 */
package com.telbenia.telbenia.community.view.publish;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.utils.ScreenUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CommunityTrendPublishView extends MVPBaseView implements PublishView {
    private HashMap _$_findViewCache;
    private ReportEntry entryInfo;
    private Long groupId;
    private String groupName;
    private long lastClickTime;
    private Long tagId;
    private String tagName;
    private boolean communityEntry;

    public CommunityTrendPublishView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public BasePresenter initLifecycle() {
        return newPresenter();
    }

    protected TrendPublishPresenter newPresenter() {
        return new TrendPublishPresenter();
    }

    public final void setGroupInfo(long groupId, String groupName, ReportEntry entryInfo) {
        Intrinsics.checkParameterIsNotNull(groupName, "groupName");
        this.groupId = Long.valueOf(groupId);
        this.groupName = groupName;
        // The group and tag setters share entryInfo, so whichever runs last decides what a tap
        // reports.
        this.entryInfo = entryInfo;
    }

    public final void setTagInfo(long tagId, String tagName, ReportEntry entryInfo) {
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        this.tagId = Long.valueOf(tagId);
        this.tagName = tagName;
        this.entryInfo = entryInfo;
    }

    public final void markCommunityEntry() {
        this.communityEntry = true;
    }

    @Override
    protected void setView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.community_publish_trend);
        imageView.setContentDescription(getContext().getString(R.string.community_publish_word));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The square is fixed at 48dp, replacing the wrap-content values just set. The label below
        // reuses these pixel sizes so it covers exactly the image.
        layoutParams.width = ScreenUtil.dpToPx(48.0f);
        layoutParams.height = ScreenUtil.dpToPx(48.0f);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
        // The word on the square; it takes no touch, so a tap on it reaches the square beneath.
        TextView word = new TextView(getContext());
        word.setText(R.string.community_publish_word);
        word.setTextColor(0xFF212121);
        word.setGravity(Gravity.CENTER);
        addView(word, new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
        // Each accepted tap reports entryInfo (the presenter skips a null entry) and then asks the
        // presenter to query publish permission. The page opens only later, from the presenter's
        // permission answer.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore taps within 1.5 seconds of the previous one
                if (currentTimeMillis - lastClickTime < 1500L) {
                    return;
                }
                // Only accepted taps move the window. Example: a tap accepted at 10000 ms; a tap
                // at 11000 is dropped (1000 < 1500) and leaves lastClickTime alone; a tap at 11600
                // passes.
                lastClickTime = currentTimeMillis;
                ((TrendPublishPresenter) getPresenter()).reportEntry2(entryInfo);
                ((TrendPublishPresenter) getPresenter()).cancelTrend();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void openPublishPage() {
        // Extras are added only when set: ids when non-null, names when non-empty. community_entry
        // is always sent, and it is false unless markCommunityEntry ran.
        Postcard postcard = ARouter.getInstance().build("/ui/trend/publish/TrendPublishActivity");
        Long id = this.groupId;
        if (id != null) {
            postcard.withLong("group_id", id.longValue());
        }
        id = this.tagId;
        if (id != null) {
            postcard.withLong("tag_id", id.longValue());
        }
        if (!TextUtils.isEmpty(this.groupName)) {
            postcard.withString("group_name", this.groupName);
        }
        if (!TextUtils.isEmpty(this.tagName)) {
            postcard.withString("tag_name", this.tagName);
        }
        postcard.withBoolean("community_entry", this.communityEntry);
        postcard.navigation();
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Lookups are cached per id. A null result is stored too, but get then returns null, so
        // the next call for that id runs findViewById again.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
