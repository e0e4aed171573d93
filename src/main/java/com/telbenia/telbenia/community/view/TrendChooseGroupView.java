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
    @BindView(R.id.choose_content)
    public TextView chooseGroup;
    @BindView(R.id.default_content)
    public TextView defaultGroup;

    /**
     * Mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr 0.
     */
    public TrendChooseGroupView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps attributeSet and only defaults defStyleAttr to 0.
     */
    public TrendChooseGroupView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Throws if read before binding sets the field or after unbind clears it.
     */
    public final TextView getChooseGroup() {
        TextView textView = this.chooseGroup;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chooseGroup");
        return textView;
    }

    public final void setChooseGroup(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.chooseGroup = textView;
    }

    public final TextView getDefaultGroup() {
        TextView textView = this.defaultGroup;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
        return textView;
    }

    public final void setDefaultGroup(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.defaultGroup = textView;
    }

    /**
     * Puts the send prompt in chooseGroup and shows defaultGroup with the group name. An empty
     * name shows the unlimited-group string instead. Any unbound view throws.
     */
    public final void setDefaultContent(FeedMessages.GroupDetail groupDetail) {
        Intrinsics.checkParameterIsNotNull(groupDetail, "group");
        TextView textView = this.chooseGroup;
        if (textView != null) {
            textView.setText(getResources().getString(R.string.trend_choose_send));
            String str = groupDetail.groupName;
            Intrinsics.checkExpressionValueIsNotNull(str, "group.groupName");
            TextView textView2;
            // A null groupName already threw in the check above, so only the empty case reaches
            // here.
            if (str.length() == 0) {
                textView2 = this.defaultGroup;
                if (textView2 != null) {
                    textView2.setText(getResources().getString(R.string.choose_group_unlimited));
                    textView2 = this.defaultGroup;
                    if (textView2 != null) {
                        // 0 is View.VISIBLE.
                        textView2.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
                return;
            }
            textView2 = this.defaultGroup;
            if (textView2 != null) {
                textView2.setText(groupDetail.groupName);
                textView2 = this.defaultGroup;
                if (textView2 != null) {
                    textView2.setVisibility(0);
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
     * Shows the chosen text and hides defaultGroup (8 is View.GONE), so only one label is visible.
     */
    public final void setChooseContent(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        TextView textView = this.chooseGroup;
        if (textView != null) {
            textView.setText(str);
            textView = this.defaultGroup;
            if (textView != null) {
                textView.setVisibility(8);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("defaultGroup");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chooseGroup");
    }

    /**
     * Inflates the layout with this view as root, then binds both TextViews. Binding throws if
     * either id is missing from the layout.
     */
    public TrendChooseGroupView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.trend_choose_group_view, this);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…_choose_group_view, this)");
        ButterKnife.bind(this, inflate);
    }

    // mask 中置位的参数使用默认值
    public TrendChooseGroupView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
