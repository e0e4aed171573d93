/*
 * Dialog fragment that lets the user pick, preview or clear the room's intimate background. It
 * gets an IntimateBgPresenter from newPresenter and reads the background list and the in-use image
 * id from it once, when setView builds the adapter. Row clicks go back to the presenter to set
 * that background. The preview button opens a routed preview screen with the image id, the
 * empty-state text clears the background, and the close view dismisses the dialog.
 */
package com.telbenia.app.room.setting.intimate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.DensityUtil;

import app.room.RoomMessages3.ImageInfo;

public class IntimateBgDialog extends MVPBaseFragment {
    private RecyclerView bgList;
    private IntimateBgAdapter adapter;
    private TextView emptyText;
    private View closeView;
    private DismissCallback dismissCallback;

    public interface DismissCallback {
        void onDismissed();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The callback fires before super.onDismiss; with no callback set, only the base handling
        // runs.
        if (this.dismissCallback != null) {
            this.dismissCallback.onDismissed();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null && getContext() != null) {
                // Zero decor padding and a transparent background make the window exactly 90% of
                // the screen wide, with only the layout's own drawing visible. The adapter sizes
                // its pictures from the same 90% width.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = (int) (((float) DensityUtil.getScreenWidth(getContext())) * 0.9f);
                attributes.windowAnimations = R.style.visitingAnim;
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
            }
        }
    }

    /**
     * Protected so that a subclass can supply another IntimateBgPresenter; createPresenter goes
     * through this method.
     */
    protected IntimateBgPresenter newPresenter() {
        return new IntimateBgPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_setting_intimate_bg_dialog;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        this.bgList = (RecyclerView) findViewById(R.id.room_rv_intimate_bg);
        this.emptyText = (TextView) findViewById(R.id.tv_no_user_bg);
        this.closeView = findViewById(R.id.v_close);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        this.bgList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    }

    @Override
    public void setView() {
        // findView must have run first, since bgList is used here. The list and the id are read
        // only once, so the adapter shows a snapshot.
        this.adapter = new IntimateBgAdapter(((IntimateBgPresenter) getPresenter()).getIntimateBgList(), ((IntimateBgPresenter) getPresenter()).getCurrentImageId());
        this.bgList.setAdapter(this.adapter);
        this.adapter.setListener(new IntimateBgAdapter.ItemActionListener() {
            @Override
            public void onItemClick(ImageInfo imageInfo) {
                ((IntimateBgPresenter) IntimateBgDialog.this.getPresenter()).setIntimateBg(imageInfo);
            }

            @Override
            public void onPreviewClick(ImageInfo imageInfo) {
                // greenChannel makes ARouter skip its interceptors for this navigation, and the
                // image id travels as the long extra named imageId.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/setting/preview/RoomIntimatePreViewActivity").withLong("imageId", imageInfo.imageId).greenChannel().navigation();
            }
        });
    }

    @Override
    public void setListener() {
        this.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((IntimateBgPresenter) IntimateBgDialog.this.getPresenter()).clearIntimateBg();
            }
        });
        this.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntimateBgDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
