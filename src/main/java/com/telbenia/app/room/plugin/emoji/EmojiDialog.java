/*
 * Shows the room's loaded emotions in a bottom-anchored, full-width popup, as grid pages inside a
 * ViewPager with a row of page-indicator dots beneath. setView relies on findView having filled
 * the pager and dots layout. It builds pages of at most 12 emotions from the room service and
 * gives each page a GridView of EmojiItemView cells. It then creates the dots, which must come
 * after setAdapter because updateDots reads the adapter's count. onStart styles the window, and
 * destroying the view posts an exit marker on the core event bus.
 */
package com.telbenia.app.room.plugin.emoji;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.flow.FlowActivityGate;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.telbenia.app.widgets.base.ViewListPagerAdapter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情框Dialog
 */
public class EmojiDialog extends MVPBaseFragment {
    public static EmojiDialog newInstance() {
        EmojiDialog dialog = new EmojiDialog();
        return dialog;
    }

    /**
     * Both are filled by findView and stay null until it runs, so setView must come after it.
     */
    private LinearLayout dotsLayout;
    private ViewPager viewPager;

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is used without a null check, but its window may be null and is guarded;
        // edits to these params only take effect at setAttributes.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams mWidow = dialogWindow.getAttributes();
            mWidow.gravity = Gravity.BOTTOM;
            mWidow.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mWidow.windowAnimations = R.style.visitingAnim;

            // Clearing the dim flag leaves the screen behind the popup undimmed.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            dialogWindow.setAttributes(mWidow);

            int color = 0;
            // Without a context the window keeps its default background.
            if (getContext() != null) {
                color = ContextCompat.getColor(getContext(), (android.R.color.transparent));
                dialogWindow.setBackgroundDrawable(new ColorDrawable(color));
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_emoji_view;
    }

    @Override
    public void findView() {
        dotsLayout = (LinearLayout) findViewById(R.id.llt_gv_one_dots);
        viewPager = (ViewPager) findViewById(R.id.emoji_viewpager);
    }

    private ViewListPagerAdapter<List<RoomMessages3.EmotionInfo>> pagerAdapter;

    @Override
    public void setView() {
        // Each list returned by buildPages becomes one pager page, inflated as a grid whose cells
        // bind one EmotionInfo each.
        pagerAdapter = new ViewListPagerAdapter<List<RoomMessages3.EmotionInfo>>(buildPages()) {
            @Override
            public View createView(List<RoomMessages3.EmotionInfo> data, int position) {
                View emojiLayout = View.inflate(EmojiDialog.this.getContext(), R.layout.room_gift_grid_view, null);
                final GridView gridview = emojiLayout.findViewById(R.id.gridview);
                gridview.setAdapter(new BindingAdapter<RoomMessages3.EmotionInfo>(EmojiDialog.this.getContext(), R.layout.room_emoji_grid_item, data) {
                    @Override
                    public void bind(ViewHolder holder, RoomMessages3.EmotionInfo item, int position) {
                        // The cast expects room_emoji_grid_item's root view to be an
                        // EmojiItemView; a null item view is skipped.
                        EmojiItemView itemView = (EmojiItemView)holder.getItemView();
                        if (itemView != null){
                            itemView.setListData(item);
                        }
                    }
                });
                return emojiLayout;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        updateDots(dotsLayout, viewPager);
    }

    /**
     * Walks the loaded emotions in order, drops types 2 and 3, and cuts the rest into pages of 12.
     * For example, 14 emotions whose last one is type 3 give pages of 12 and 1. An empty source
     * list gives no pages.
     */
    private List<List<RoomMessages3.EmotionInfo>> buildPages(){
        List<RoomMessages3.EmotionInfo> data = ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getEmotionManager().getLoadedEmotions();
        int size = data.size();

        List<List<RoomMessages3.EmotionInfo>> pages = new ArrayList<>();
        List<RoomMessages3.EmotionInfo> page = new ArrayList<>();
        int realSize = 0;
        for (int i=0;i<size;i++){
            if (data.get(i).type ==2 || data.get(i).type==3){
                // A skipped item can be the last one, so the partial page is flushed here; an
                // empty page is never added.
                if (i == size -1){
                    if (page.size() > 0){
                        pages.add(page);
                    }
                }
                continue;
            }
            realSize++;
            page.add(data.get(i));
            // realSize counts only kept emotions, so skipped ones never shorten a page.
            if (realSize % 12 == 0){
                pages.add(page);
                page = new ArrayList<>();
            }else if (i==size-1){
                pages.add(page);
            }
        }
        return pages;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreEvents.post(new FlowActivityGate.ActivityExitMarker());
    }

    /**
     * 刷新指示点.
     */
    private void updateDots(final LinearLayout dots, final ViewPager pager) {
        // One dot is inflated per adapter page, and the first starts selected.
        if (pager.getAdapter() ==null) {
            return;
        }
        final int count = pager.getAdapter().getCount();
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            dots.addView(View.inflate(dots.getContext(), R.layout.dot, null));
        }
        // With no pages there is no dot to select and no listener is added.
        if (dots.getChildCount() <= 0) {
            return;
        }
        View dot = dots.getChildAt(0).findViewById(R.id.v_dot);
        dot.setBackgroundResource(R.drawable.dot_selected);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset on each selection; for example, selecting page 2 of 4 marks
                // dot 2 selected and dots 0, 1 and 3 normal.
                int childCount = dots.getChildCount();
                int index = 0;
                while (index < childCount) {
                    if (index == position) {
                        View dot = dots.getChildAt(position).findViewById(R.id.v_dot);
                        dot.setBackgroundResource(R.drawable.dot_selected);
                    } else {
                        View dot = dots.getChildAt(index).findViewById(R.id.v_dot);
                        dot.setBackgroundResource(R.drawable.dot_normal);
                    }
                    index++;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any exception from the base dismissal is logged and swallowed, so closing never throws
        // to the caller.
        try {
            super.onDismiss(dialog);
        } catch (Exception e) {
            Logger.error("RoomEmojiDialogFragment", "dismiss emojieDialog error " + e);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; all the logic lives in this fragment.
        return null;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void setListener() {

    }
}
