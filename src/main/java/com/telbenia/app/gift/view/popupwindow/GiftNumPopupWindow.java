/*
 * Shows a small, non-scrolling popup list of gift quantities. setNumbers loads the given values in
 * reverse order, and toMeasureSpec sizes the window to hold a given number of rows. A tap on a row
 * hands that quantity to report as a SeatIndexHolder and dismisses the popup. getMeasureMode
 * reports a quantity the same way without a tap. The constructor inflates and binds the layout, so
 * mGiftNumRecycler and the adapter exist before either setter is called.
 */
package com.telbenia.app.gift.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.common.popup.AnchorPopupWindow;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.service.GiftServiceData;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftNumPopupWindow extends AnchorPopupWindow {

    @BindView(R.id.gift_num_recycler)
    RecyclerView mGiftNumRecycler;

    private GiftNumRecyclerAdapter adapter;

    public GiftNumPopupWindow(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mContentView = inflater.inflate(R.layout.gift_num_list_layout, null);
        // Fills mGiftNumRecycler through GiftNumPopupWindow_ViewBinding; the recycler is used on
        // the following lines, so binding must come first.
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        setFocusable(true);// 可获取焦点
        // A fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0x0000));

        // Vertical scrolling is turned off, so every row must fit inside the height set by
        // toMeasureSpec.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mGiftNumRecycler.setLayoutManager(manager);
        adapter = new GiftNumRecyclerAdapter(context);
        mGiftNumRecycler.setAdapter(adapter);
        adapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object item, int position, View v) {
                // The value is read back from the adapter by position, and the report is skipped
                // when that position holds null.
                Integer num = (Integer) adapter.getItem(position);
                if (num != null) {
                    adapter.notifyDataSetChanged();
                    Logger.debug("GiftSendView", "initView-->" + num);
                    report(new GiftServiceData.SeatIndexHolder(num));
                    dismiss();
                }
            }
        });
        mGiftNumRecycler.setFocusable(true);
    }

    /**
     * 设置礼物数量范围
     *
     * @param nums 数量范围
     */
    public void setNumbers(int[] nums) {
        // Values are boxed into a list and then reversed: {1, 10, 99} is shown as 99, 10, 1, top
        // to bottom.
        List<Integer> numList = new ArrayList<>();
        for (int i = 0; i < nums.length; i++) {
            numList.add(nums[i]);
        }
        Collections.reverse(numList);
        adapter.setItems(numList);
    }

    /**
     * 根据礼物数量确定列表高度
     *
     * @param num 数量
     */
    public void toMeasureSpec(int num) {
        // The width is fixed at 59dp, and the height is 30dp per row: toMeasureSpec(5) asks for
        // 150dp.
        int width = DensityUtil.dip2px(BaseApp.gContext, 59.0F);
        int height = DensityUtil.dip2px(BaseApp.gContext, num * 30);
        setWidth(width);
        setHeight(height);
    }

    /**
     * 设置选中的数量
     */
    public void getMeasureMode(int selectNum) {
        // Reports selectNum as a SeatIndexHolder, just like a row tap, but leaves the popup open.
        Logger.debug("GiftSendView", "setSelectNum-->" + selectNum);
        report(new GiftServiceData.SeatIndexHolder(selectNum));
        adapter.notifyDataSetChanged();
    }
}
