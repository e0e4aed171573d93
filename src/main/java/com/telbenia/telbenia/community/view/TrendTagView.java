/*
 * RecyclerView that lays out topic tags in wrapping rows. A tap either selects tags, up to a
 * configured number, or opens a tag's detail screen, and an optional delete mode lets each tag be
 * removed from the list. Style and mode come from XML attributes read once in the constructor.
 * setDataList replaces the tags and clears the selection, and getCheckedArray returns the selected
 * tags. The inner adapter reads the outer view's fields directly and stores the selection as a map
 * from list position to tag.
 */
package com.telbenia.telbenia.community.view;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DensityUtil;

import app.trends.ConfigProtos;
import app.trends.FeedMessages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态话题标签列表
 */
public final class TrendTagView extends RecyclerView {
    /**
     * Selection cap read from the community session's trend configuration; a value of 0 turns the
     * cap check in the click handler off.
     */
    private final int maxCount;
    /**
     * Halved before it is given to the spacing item decoration.
     */
    private int dividerHeight;
    /**
     * Passed unchanged as the first value of the spacing item decoration.
     */
    private int dividerWidth;
    /**
     * When true, every tag shows its delete icon, is forced into the checked state, and starts
     * from the unselected background, which updateBackground replaces with the selected one if
     * canToggle is also set.
     */
    private boolean deleteMode;
    private int textColor;
    private int textSize;
    /**
     * Decides what a tap on a tag does: true toggles its selection, false opens the tag detail
     * route.
     */
    private boolean canToggle;
    private OnTagClickListener onTagClickListener;
    /**
     * List owned by this view; setDataList copies the caller's elements into it instead of keeping
     * the caller's list.
     */
    private ArrayList<FeedMessages.PostTag> dataList = new ArrayList<>();
    private final TrendTagAdapter adapter;
    private int borderWidth;
    private int borderColor;

    /**
     * Mask 6 makes attrs null and defStyleAttr 0.
     */
    public TrendTagView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps attrs and only sets defStyleAttr to 0.
     */
    public TrendTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public TrendTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Application app = BaseApp.getContext();
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApp.getContext()");
        // initAttrs overwrites these two values, using the same colour and 0.5dp width as defaults
        // when the attributes are absent.
        this.borderColor = app.getResources().getColor(R.color.COLOR_L2);
        this.borderWidth = DensityUtil.dip2px(BaseApp.getContext(), 0.5f);
        FlexboxLayoutManager flb = new FlexboxLayoutManager(context);
        // Row direction with wrapping, so tags follow each other along a line and move to a new
        // line when the width runs out.
        flb.setFlexDirection(0);
        flb.setFlexWrap(1);
        this.setLayoutManager(flb);
        // initAttrs also adds the spacing decoration, so it must run only once per view or the
        // spacing would stack.
        this.initAttrs(context, attrs);
        this.adapter = new TrendTagAdapter();
        this.setAdapter(this.adapter);
        // Copied once into a final field, so later changes to the session configuration do not
        // reach this view.
        this.maxCount = ServiceHelper.getService(CommunityHost.class).getCommunitySession().trendConfig().maxSelectLabelNum;
    }

    // mask 中置位的参数使用默认值
    public TrendTagView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void initAttrs(Context context, AttributeSet attrs) {
        // Attributes missing from the XML fall back to the defaults below. For example, no
        // textSize gives 12sp converted to pixels, which onBindViewHolder later applies with
        // COMPLEX_UNIT_PX.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.TrendTagView);
        this.dividerWidth = (int) types.getDimension(R.styleable.TrendTagView_dividerWidth, 0.0f);
        this.dividerHeight = (int) types.getDimension(R.styleable.TrendTagView_dividerHeight, 0.0f);
        this.textColor = types.getColor(R.styleable.TrendTagView_textColor, this.getResources().getColor(R.color.trend_tag_view_color));
        this.textSize = (int) types.getDimension(R.styleable.TrendTagView_textSize, (float) DensityUtil.sp2px(context, 12.0f));
        this.canToggle = types.getBoolean(R.styleable.TrendTagView_canToggle, false);
        this.deleteMode = types.getBoolean(R.styleable.TrendTagView_deleteMode, false);
        this.borderColor = types.getColor(R.styleable.TrendTagView_bord_color, this.getResources().getColor(R.color.COLOR_L2));
        this.borderWidth = (int) types.getDimension(R.styleable.TrendTagView_bord_width, DensityUtil.dip2px(BaseApp.getContext(), 0.5f));
        // Recycled only after every read, because the TypedArray must not be used afterwards.
        types.recycle();
        // Only half of dividerHeight is passed; for example, 8px in the XML becomes 4.
        this.addItemDecoration(new GridSpacingItemDecoration(this.dividerWidth, this.dividerHeight / 2, false));
    }

    /**
     * Drops the whole selection along with the old tags, because selections are keyed by position
     * and would otherwise point at different tags in the new list.
     */
    public final void setDataList(List<FeedMessages.PostTag> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.dataList.clear();
        this.dataList.addAll(list);
        this.adapter.getCheckedTags().clear();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list of the selected tags in the order they were checked, since a LinkedHashMap
     * iterates in insertion order. A tag unchecked and then checked again moves to the end, and a
     * null entry becomes an empty PostTag.
     */
    public final ArrayList<FeedMessages.PostTag> getCheckedArray() {
        ArrayList<FeedMessages.PostTag> postTag = new ArrayList<>();
        Map<Integer, FeedMessages.PostTag> checkedTagsMap = adapter.getCheckedTags();
        for (Integer integer : checkedTagsMap.keySet()) {
            FeedMessages.PostTag tag = checkedTagsMap.get(integer);
            if (tag == null) {
                tag = new FeedMessages.PostTag();
            }
            postTag.add(tag);
        }
        return postTag;
    }

    public final void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Adapter over the outer dataList; it owns the selection map that setDataList clears and
     * getCheckedArray reads.
     */
    public final class TrendTagAdapter extends RecyclerView.Adapter<TrendTagAdapter.TrendTagHolder> {

        /**
         * Holder for one tag item; ButterKnife fills its four views from the inflated item layout.
         */
        public final class TrendTagHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.trend_tag_del)
            public ImageView del;
            @BindView(R.id.trend_tag)
            public CheckedTextView tag;
            @BindView(R.id.trend_tag_label)
            public ImageView tagLabel;
            @BindView(R.id.trend_tag_view_layout)
            public LinearLayout tagLayout;

            public TrendTagHolder(View itemView) {
                super(itemView);
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                ButterKnife.bind(this, itemView);
                GradientDrawable bgDra = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] { TrendTagView.this.getResources().getColor(R.color.COLOR_B3), TrendTagView.this.getResources().getColor(R.color.COLOR_B3) });
                if (TrendTagView.this.borderWidth != 0) {
                    bgDra.setStroke(TrendTagView.this.borderWidth, TrendTagView.this.borderColor);
                }
            }

            /**
             * This getter and the ones below throw rather than return a field that binding left
             * null.
             */
            public final LinearLayout getTagLayout() {
                LinearLayout linearLayout = this.tagLayout;
                if (linearLayout != null) {
                    return linearLayout;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tagLayout");
                return linearLayout;
            }

            public final CheckedTextView getTag() {
                CheckedTextView checkedTextView = this.tag;
                if (checkedTextView != null) {
                    return checkedTextView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tag");
                return checkedTextView;
            }

            public final ImageView getDel() {
                ImageView imageView = this.del;
                if (imageView != null) {
                    return imageView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("del");
                return imageView;
            }
        }

        /**
         * Selection keyed by list position. Its insertion order sets the order of getCheckedArray,
         * and its size is compared against maxCount.
         */
        private LinkedHashMap<Integer, FeedMessages.PostTag> checkedTags = new LinkedHashMap<>();

        @Override
        public TrendTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // attachToRoot is false because the RecyclerView adds the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trend_tag_view, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_tag_view, parent, false)");
            return new TrendTagHolder(view);
        }

        @Override
        public void onBindViewHolder(final TrendTagHolder holder, final int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            final CheckedTextView tag = holder.getTag();
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) TrendTagView.this.textSize);
            tag.setTextColor(TrendTagView.this.textColor);
            if (TrendTagView.this.deleteMode) {
                holder.getDel().setVisibility(View.VISIBLE);
                Context context = holder.getTagLayout().getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "holder.tagLayout.context");
                holder.getTagLayout().setBackground(context.getResources().getDrawable(R.drawable.trend_tag_view_bg_unselected));
            } else {
                holder.getDel().setVisibility(View.GONE);
                Context context = holder.getTagLayout().getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "holder.tagLayout.context");
                holder.getTagLayout().setBackground(context.getResources().getDrawable(R.drawable.trend_tag_view_bg));
            }
            tag.setText(TrendTagView.this.dataList.get(position).name);
            // The checked state is taken from the map, or forced on in delete mode, so a recycled
            // holder never keeps the check state of the tag it showed before.
            tag.setChecked(TrendTagView.this.deleteMode || checkedTags.containsKey(Integer.valueOf(position)));
            updateBackground(tag, holder);
            holder.getTagLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (TrendTagView.this.canToggle) {
                        // The cap only blocks checking a new tag. With maxCount 3 and three tags
                        // checked, tapping an unchecked tag shows the limit toast, while tapping a
                        // checked one still unchecks it; maxCount 0 skips this check.
                        if ((!tag.isChecked()) && TrendTagView.this.maxCount != 0 && checkedTags.size() == TrendTagView.this.maxCount) {
                            ToastUtil.showToast(tag.getContext().getString(R.string.community_publish_choose_tag_limit, new Object[] { Integer.valueOf(TrendTagView.this.maxCount) }));
                        } else {
                            // The view's checked state flips first and the map follows it, so the
                            // view and checkedTags agree after every tap.
                            tag.toggle();
                            updateBackground(tag, holder);
                            if (tag.isChecked()) {
                                FeedMessages.PostTag postTag = TrendTagView.this.dataList.get(position);
                                Intrinsics.checkExpressionValueIsNotNull(postTag, "data[position]");
                                checkedTags.put(Integer.valueOf(position), postTag);
                            } else {
                                checkedTags.remove(Integer.valueOf(position));
                            }
                        }
                    } else {
                        FeedMessages.PostTag postTag = TrendTagView.this.dataList.get(position);
                        Intrinsics.checkExpressionValueIsNotNull(postTag, "data[position]");

                        // Fixed values for the HallModBean sent with the route; the tag's own id
                        // and name travel as separate extras.
                        int type = 1;
                        int priority = 1;
                        String name = "";
                        String moduleId = "";
                        ConfigProtos.Mod mod = new ConfigProtos.Mod();
                        HallModBean hallMod = new HallModBean(type, priority, name, moduleId, mod);
                        ARouter.getInstance().build("/ui/homepage/subpage/TrendTagDetailActivity").withLong("tag_id", postTag.id).withString("tag_name", postTag.name).withParcelable("HallTabBean", hallMod).navigation();
                    }
                }
            });
            holder.getDel().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Removes the item at the position captured at bind time, then rebinds every
                    // item so each handler captures its new position in the shorter list.
                    TrendTagView.this.dataList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return TrendTagView.this.dataList.size();
        }

        /**
         * Returns the live map rather than a copy, which is what lets setDataList clear it
         * directly.
         */
        public final Map<Integer, FeedMessages.PostTag> getCheckedTags() {
            return this.checkedTags;
        }

        /**
         * Only selectable views change background here; otherwise the background chosen in
         * onBindViewHolder stays.
         */
        private final void updateBackground(CheckedTextView tag, TrendTagHolder holder) {
            if (TrendTagView.this.canToggle) {
                if (tag.isChecked()) {
                    Context context = holder.getTagLayout().getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "holder.tagLayout.context");
                    holder.getTagLayout().setBackground(context.getResources().getDrawable(R.drawable.trend_tag_view_bg_selected));
                } else {
                    Context context = holder.getTagLayout().getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "holder.tagLayout.context");
                    holder.getTagLayout().setBackground(context.getResources().getDrawable(R.drawable.trend_tag_view_bg_unselected));
                }
            }
        }
    }

    public interface OnTagClickListener {
    }
}
