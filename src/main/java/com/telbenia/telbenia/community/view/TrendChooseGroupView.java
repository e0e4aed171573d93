/*
 * Compound view for choosing the group a post is published to. The constructor inflates a layout
 * into the view itself and binds two TextViews through ButterKnife. The view then shows one of two
 * states: setDefaultContent puts a prompt on the main line with a group line below it, and
 * setChooseContent shows only the given text. Every accessor and state method expects that binding
 * to have run, and throws an uninitialized-property exception when a bound field is null.
 */
package com.telbenia.telbenia.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;

import app.trends.FeedMessages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 动态发布选择分组
 */
public final class TrendChooseGroupView extends RelativeLayout {
    /**
     * Main line of the view; set when the binding runs in the constructor and set back to null by
     * the binder's unbind.
     */
    @BindView(R.id.choose_content)
    public TextView chooseGroup;
    /**
     * Secondary line; made visible by setDefaultContent and hidden by setChooseContent.
     */
    @BindView(R.id.default_content)
    public TextView defaultGroup;

    /**
     * Passes mask 6 (bits 2 and 4), so attrs becomes null and defStyleAttr becomes 0.
     */
    public TrendChooseGroupView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps the given attrs and only sets defStyleAttr to 0.
     */
    public TrendChooseGroupView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * A null field throws instead of being returned, so callers never receive null from this
     * getter.
     */
    public final TextView getChooseGroup() {
        if (this.chooseGroup != null) {
            return this.chooseGroup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chooseGroup");
        return this.chooseGroup;
    }

    /**
     * The parameter check rejects null before the field is assigned.
     */
    public final void setChooseGroup(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.chooseGroup = textView;
    }

    public final TextView getDefaultGroup() {
        if (this.defaultGroup != null) {
            return this.defaultGroup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
        return this.defaultGroup;
    }

    public final void setDefaultGroup(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.defaultGroup = textView;
    }

    /**
     * Sets the main line to the trend_choose_send string and fills the secondary line from the
     * group. Both branches make defaultGroup visible again, which undoes a previous
     * setChooseContent.
     */
    public final void setDefaultContent(FeedMessages.GroupDetail groupDetail) {
        Intrinsics.checkParameterIsNotNull(groupDetail, "group");
        if (this.chooseGroup != null) {
            this.chooseGroup.setText(getResources().getString(R.string.trend_choose_send));
            String groupName = groupDetail.groupName;
            Intrinsics.checkExpressionValueIsNotNull(groupName, "group.groupName");
            // groupName is asserted non-null first, so only the empty string picks the fallback.
            // For example, "" shows choose_group_unlimited, while "Friends" is shown as is.
            if (groupName.length() == 0) {
                if (this.defaultGroup != null) {
                    this.defaultGroup.setText(getResources().getString(R.string.choose_group_unlimited));
                    if (this.defaultGroup != null) {
                        this.defaultGroup.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
                return;
            }
            if (this.defaultGroup != null) {
                this.defaultGroup.setText(groupDetail.groupName);
                if (this.defaultGroup != null) {
                    this.defaultGroup.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chooseGroup");
    }

    /**
     * Hides the secondary line with GONE, so it takes no space and only the given text remains.
     */
    public final void setChooseContent(String text) {
        Intrinsics.checkParameterIsNotNull(text, "str");
        if (this.chooseGroup != null) {
            this.chooseGroup.setText(text);
            if (this.defaultGroup != null) {
                this.defaultGroup.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chooseGroup");
    }

    /**
     * Inflates trend_choose_group_view with this view as root, so the layout's children are
     * attached here. The fields are bound only after that, and every getter and state method
     * depends on this step.
     */
    public TrendChooseGroupView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.trend_choose_group_view, this);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "LayoutInflater.from(cont…_choose_group_view, this)");
        ButterKnife.bind(this, contentView);
    }

    // mask 中置位的参数使用默认值
    public TrendChooseGroupView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
