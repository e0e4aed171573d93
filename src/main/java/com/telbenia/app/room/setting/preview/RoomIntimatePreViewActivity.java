/*
 * Full-screen preview of the room's shared images, paged through IntimatePreviewAdapter over the
 * images held in the room session. The pager opens on the image id passed in the intent, hides the
 * "use" button whenever the shown image is already the room's image, and clamps the arrow buttons
 * to the first and last page. Pressing "use" asks the chat manager to change the room image, and
 * the activity closes when a RoomBeans.ReportPayload event arrives on the event bus. It registers
 * with the bus in findView and unregisters in onDestroy, so the two must stay paired.
 */
package com.telbenia.app.room.setting.preview;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.modules.room.R;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.room.RoomMessages3;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomIntimatePreViewActivity extends MVPBaseActivity {

    /**
     * These views are assigned by RoomIntimatePreViewActivity_ViewBinding when ButterKnife.bind
     * runs in findView.
     */
    @BindView(R.id.room_iv_iintimate_preview_exit)
    public TextView mExit;
    @BindView(R.id.room_flt_iintimate_preview_left)
    public View mLeftArrow;
    @BindView(R.id.room_flt_iintimate_preview_right)
    public View mRightArrow;
    @BindView(R.id.room_iv_iintimate_preview_use)
    public TextView mUsed;
    @BindView(R.id.room_vp_preview)
    public ViewPager mViewPager;

    /**
     * Set only in setView; the listeners check it for null because they could fire before it is
     * assigned.
     */
    private IntimatePreviewAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.room_intimate_pre_view_activity;
    }

    @Override
    public void findView() {
        // Registration comes before binding, so the ReportPayload subscriber is live for the whole
        // life of the screen.
        CoreEvents.register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen talks to RoomServiceApi directly.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomImageSuccess(RoomBeans.ReportPayload reportPayload) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sticky events are cleared before unregistering, so none are left waiting for a later
        // instance.
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
    }

    @Override
    public void setView() {
        // The adapter copies this list, so the pages reflect the session's images as they were
        // when the screen opened.
        List<RoomMessages3.ImageInfo> imageList = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomGift().getRoomImages();
        this.adapter = new IntimatePreviewAdapter(imageList);
        this.mViewPager.setAdapter(this.adapter);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (RoomIntimatePreViewActivity.this.adapter != null) {
                    // The image already in use needs no "use" button
                    if (RoomIntimatePreViewActivity.this.adapter.getItem(position).imageId == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getImageId()) {
                        RoomIntimatePreViewActivity.this.mUsed.setVisibility(View.GONE);
                    } else {
                        RoomIntimatePreViewActivity.this.mUsed.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The pager opens on the image chosen in the list.
        long imageId = getIntent().getLongExtra("imageId", 0L);
        // With no "imageId" extra, or no matching id, the pager stays on page 0.
        for (int i = 0; i < this.adapter.getCount(); i++) {
            if (this.adapter.getItem(i).imageId == imageId) {
                this.mViewPager.setCurrentItem(i, false);
                break;
            }
        }
        // The listener reacts only to page changes, so the opening page, for example index 0 when
        // no id matched, is checked here. The count check keeps getItem(0) from throwing on an
        // empty list, and this branch only hides the button, never shows it.
        if (this.adapter.getCount() > 0 && this.adapter.getItem(this.mViewPager.getCurrentItem()).imageId == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getImageId()) {
            this.mUsed.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        this.mLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On page 0 the target becomes -1, which is clamped back to 0.
                int currentItem = RoomIntimatePreViewActivity.this.mViewPager.getCurrentItem() - 1;
                if (currentItem < 0) {
                    currentItem = 0;
                }
                RoomIntimatePreViewActivity.this.mViewPager.setCurrentItem(currentItem);
            }
        });
        this.mRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 3 pages on index 2 the target becomes 3 and is clamped to 2. If the pager
                // has no adapter, no clamp is applied.
                int currentItem = RoomIntimatePreViewActivity.this.mViewPager.getCurrentItem() + 1;
                PagerAdapter adapter = RoomIntimatePreViewActivity.this.mViewPager.getAdapter();
                if (adapter != null && currentItem >= adapter.getCount()) {
                    currentItem = adapter.getCount() - 1;
                }
                RoomIntimatePreViewActivity.this.mViewPager.setCurrentItem(currentItem);
            }
        });
        this.mUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RoomIntimatePreViewActivity.this.adapter != null) {
                    // The change request sends the friend id and image id of the page on screen.
                    // Success is reported through the ReportPayload event, not through a return
                    // value.
                    RoomMessages3.ImageInfo item = RoomIntimatePreViewActivity.this.adapter.getItem(RoomIntimatePreViewActivity.this.mViewPager.getCurrentItem());
                    ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().changeRoomImages(item.friendId, item.imageId);
                }
            }
        });
        this.mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomIntimatePreViewActivity.this.finish();
            }
        });
    }
}
