/*
 * Sets up one hall card page as a vertical list. createAdapter supplies a FootCardHolder, and
 * onRecyclerReady gives the RecyclerView a wrap-content vertical layout plus a divider that is 1
 * thick, drawn in COLOR_L1 and inset at the start. onRuleCleaned reacts to an enabled cleanup flag
 * by emptying the shared hallModel, rebinding the empty widget, refreshing the adapter and showing
 * a toast.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.hall.hall.viewholder.viewpool.card.FootCardHolder;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.Flag;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DensityUtil;

/**
 * 大厅卡片页：纵向列表，分隔线左侧留有缩进
 */
public class ViewPoolHolder extends HallCardPage {


    @Override
    public BaseHallAdapter createAdapter() {
        return new FootCardHolder(context);
    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);

        ListDividerDecoration dividerDecoration = new ListDividerDecoration(
                context,
                DividerItemDecoration.VERTICAL,
                1,
                context.getResources().getColor(R.color.COLOR_L1));
        // 80dp is converted to pixels with the screen density before it is passed as the divider's
        // start padding.
        dividerDecoration.setStartPadding(DensityUtil.dp2px(context, 80f));
        recyclerView.addItemDecoration(dividerDecoration);

        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onRuleCleaned(Flag flag) {
        // A disabled flag does nothing. The model is emptied before the empty widget is bound, so
        // the widget sees no data. The null check covers a page whose adapter has not been created
        // yet.
        if (flag.isEnabled()) {
            // 清空数据后刷新列表
            hallModel.setData(new byte[0]);
            hallModel.getDataList().clear();
            emptyWidget.bind(hallModel, currentHolder);
            if (adapter != null) adapter.notifyDataSetChanged();
            ToastUtil.showToast("清除成功");
        }
    }
}
