/*
 * Shows the unread system notices as a list and decides what a tap on each notice does, based on
 * its route URL and its accessory payload. setView starts loading through the presenter, which
 * calls back initRecyclerView and then refreshList. The adapter is built from the presenter's own
 * list object, which loadMessages clears and refills in place, so a redraw only needs
 * notifyDataSetChanged. The delete icon asks for confirmation before clearing all system messages.
 * Back either closes the host activity or posts an event to pop this child fragment. onDestroy
 * posts an adapter-update event and dismisses any open dialogs before the base class tears down.
 */
package com.telbenia.app.im.ui.message.official;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.MateMatchMsgBean;
import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.im.R;
import com.telbenia.app.im.util.FlyScreenSerializer;
import com.telbenia.app.store.model.StoreApi;
import com.telbenia.app.utils.RoomActivityUtil;
import com.telbenia.app.widgets.chat.ShowBigImage;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.telbenia.app.widgets.recyclerview.MarginItemDecoration;
import com.google.gson.Gson;
import com.dalsarel.ResUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;

import java.util.List;

public class OfficialMsgFragment extends MVPCacheFragment<OfficialMsgView, OfficialMsgPresenter> implements OfficialMsgView {

    /**
     * The views below are filled by ButterKnife.bind in findView and set back to null by the
     * unbinder in onDestroy, so they are valid only between those two calls.
     */
    @BindView(com.telbenia.app.im.R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.telbenia.app.im.R.id.menu_img)
    ImageView menuImg;

    @BindView(com.telbenia.app.im.R.id.common_nav_rl)
    RelativeLayout tabLayout;

    @BindView(com.telbenia.app.im.R.id.txtTitle)
    TextView txtTitle;

    @BindView(com.telbenia.app.im.R.id.title_line_view)
    View titleLineView;

    @BindView(com.telbenia.app.im.R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Stays null until findView runs; onDestroy releases it once and then clears it.
     */
    Unbinder unbinder;
    private OfficialMsgAdapter adapter;
    /**
     * content, msgId and msgJson are written together only when a reward-claim notice is tapped.
     */
    private String content;
    private long msgId;
    /**
     * Built on the first delete tap that finds messages and reused after that; onDestroy dismisses
     * it and drops it.
     */
    private CertificationDialog clearDialog;
    private BaseDialog2 tipDialog;
    /**
     * The host captured in onAttach. It is used for the adapter, the dialogs and the image intent,
     * and the back button checks whether it is OfficialMsgActivity.
     */
    private Context context;
    private String msgJson;

    @Override
    protected OfficialMsgPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can override this to supply a different
     * presenter.
     */
    protected OfficialMsgPresenter newPresenter() {
        return new OfficialMsgPresenter();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public int getContentViewId() {
        return com.telbenia.app.im.R.layout.im_fragment_sys_msg;
    }

    @Override
    public void refreshList() {

        // Presenter events can call refreshList before initRecyclerView has created the adapter,
        // so nothing happens until it exists.
        if (adapter == null) return;

        // With the reversed layout, position 0 sits at the bottom edge, and the list is scrolled
        // there before the redraw.
        mRecyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        List<SysMsgBean> msgList = getPresenter().getMsgList();
        // The empty placeholder follows the presenter's list, which every reload refills before
        // this is called.
        if (msgList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void findView() {
        // Binds the @BindView fields and the @OnClick handler against the inflated content view,
        // and keeps the Unbinder for onDestroy.
        unbinder = ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        RoomActivityUtil.setRoomBackground(mActivity, tabLayout);
        menuImg.setImageResource(com.telbenia.app.im.R.drawable.im_icon_delete);
        txtTitle.setText(getString(com.telbenia.app.im.R.string.im_system_notice));
        txtTitle.setTextColor(getResources().getColor(com.telbenia.app.im.R.color.common_major_text));
        // Called last, so the title bar is already styled before the presenter calls
        // initRecyclerView and refreshList.
        getPresenter().refresh();
    }

    @Override
    public void initBefore() {

    }


    @Override
    public void initRecyclerView() {
        // The third argument reverses the item order, so item 0 is drawn at the bottom and later
        // items appear above it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new OfficialMsgAdapter(context, getPresenter().getMsgList());
        // Only the fourth margin is non-zero: 25dp, converted to pixels for the screen density.
        MarginItemDecoration marginItemDecoration = new MarginItemDecoration(0,
                0,
                0,
                DensityUtil.dip2px(mActivity, 25));
        mRecyclerView.addItemDecoration(marginItemDecoration);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new OfficialMsgAdapter.OnItemActionListener() {
            @Override
            public void onMsgClick(SysMsgBean msgBean) {
                // A non-empty route URL takes priority. Otherwise the accessory is tried against
                // each parser in turn, and the first match decides the action: card image, reward
                // claim, already-received notice (no action), then gift payload. An accessory that
                // matches none of them does nothing.
                String accessory = msgBean.getAccessory();

                String routeUrl = msgBean.getRouteUrl();

                Logger.info("sysmsg222222->" + routeUrl);

                if (!TextUtils.isEmpty(routeUrl)) {
                    try {
                        // Errors from parsing the URI or from navigating are caught and printed,
                        // so a bad route does not end the tap handler with an exception.
                        RouterHelper.openUriWithoutTitle(Uri.parse(routeUrl), getActivity(), new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (StringUtils.isEmpty(accessory)) {
                        return;
                    }
                    // If this parses as a card message, the card image opens full screen, and its
                    // path is resolved to a loadable address by ImageUrls.
                    MateMatchMsgBean mateMatchMsgBean = MateMatchMsgBean.parseMateMatchMsgMessage(accessory);
                    if (mateMatchMsgBean != null) {
                        Intent intent = new Intent(context, ShowBigImage.class);
                        intent.putExtra("bigimag", 5);
                        intent.putExtra("picUrl", ImageUrls.resolvePath(mateMatchMsgBean.getCardPath()));
                        startActivity(intent);
                        return;
                    }

                    if (MateMatchMsgBean.parseMateMatchOnlyBijouMessage(accessory) != null) {

                        // remember the message, then claim its reward
                        msgJson = buildMsgJson(msgBean.getId(), msgBean.getContent());
                        msgId = msgBean.getId();
                        content = msgBean.getContent();

                        // Claims the notice's reward through the store service and returns at
                        // once. The list is not reloaded here.
                        StoreApi storeApi = ServiceHelper.getService(StoreApi.class);
                        storeApi.receiveGift(msgBean.getReward());
                        return;
                    }

                    // Matching the already-received form and returning keeps these notices from
                    // falling through to the gift parser below.
                    if (MateMatchMsgBean.parseMateMatchOnlyBijouReceiveMessage(accessory) != null) {

                        return;
                    }

                    // This is the last fallback. A gift payload opens the "/gift/blackgold" route
                    // with the bean as a serializable extra, and a null result means the tap does
                    // nothing.
                    FlyScreenBean flyScreenBean = FlyScreenSerializer.deserialize(accessory);

                    if (flyScreenBean != null) {
                        ARouter.getInstance()
                                .build("/gift/blackgold")
                                .withSerializable("item", flyScreenBean)
                                .navigation();
                    }
                }
            }


            @Override
            public void onRouterClick(String routeUrl) {
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                Logger.info("sysmsg->" + routeUrl);
                try {
                    RouterHelper.openUriWithoutTitle(Uri.parse(routeUrl), getActivity(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wraps the id and content in a bean, serializes it with Gson and puts the fixed digit prefix
     * directly in front, with no separator. For example, id 7 gives the prefix followed
     * immediately by the bean's JSON.
     */
    public String buildMsgJson(long msgId, String content) {
        MateMatchMsgBean mateMatchMsgBean = new MateMatchMsgBean(msgId, content);
        return "33301001" +
                new Gson().toJson(mateMatchMsgBean, MateMatchMsgBean.class);

    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // Posted before the views and dialogs are released so that subscribers to
        // UpdateMessageAdapterEvent can refresh their own message lists.
        CoreEvents.post(new MessageWrappers.UpdateMessageAdapterEvent());
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        // A dialog still showing is dismissed so its window does not outlive the fragment. Both
        // dialog fields are nulled either way.
        if (clearDialog != null) {
            if (clearDialog.isShowing()) {
                clearDialog.dismiss();
            }
            clearDialog = null;
        }

        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }


        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @OnClick({R.id.btnBack, R.id.menu_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // When OfficialMsgActivity hosts this fragment directly, the activity is finished.
                // Otherwise PopChildFragmentEvent is posted so the containing screen removes this
                // child.
                if (context instanceof OfficialMsgActivity) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    CoreEvents.post(new MessageWrappers.PopChildFragmentEvent());
                }
                break;
            case R.id.menu_img:
                List<SysMsgBean> msgList = getPresenter().getMsgList();
                // When the list is empty, a toast is shown instead of the dialog, so the clear
                // action is never offered with nothing to clear.
                if (msgList.isEmpty()) {
                    ToastUtil.showShort(getString(R.string.im_delete_none_msg));
                } else {
                    showClearDialog();
                }

                break;
            default:
                break;
        }
    }

    private void showClearDialog() {
        if(null == clearDialog)
        {
            clearDialog = new CertificationDialog(context);
            clearDialog.setMessage(getString(R.string.im_clear_sys_official_dialog_context));
            clearDialog.setCanceledOnTouchOutside(false);
            // Touching outside the dialog and pressing back both do nothing, so only the two
            // buttons can close it.
            clearDialog.setCancelable(false);
            clearDialog.setNegativeText(ResUtil.getString(R.string.dy_cancel));
            clearDialog.setPositiveText(ResUtil.getString(R.string.dy_sure));
            clearDialog.setOnConfirmListener(new SecondaryActionCallback(){

                @Override
                public void onAction() {
                    // Clearing does not change this fragment's list. The list is reloaded only
                    // when the presenter receives UnreadNotice or OverdueMsgEvent.
                    ImServiceAccessor imServiceAccessor = ServiceHelper.getService(ImServiceAccessor.class);
                    imServiceAccessor.getIImBasicMgr()
                            .getVisitManager()
                            .clearSysMsg();
                }
            });
        }
        clearDialog.show();
    }

}
