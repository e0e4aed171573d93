/*
 * Shows the system-message list and acts on taps on its entries. setView styles the title bar and
 * asks SysMsgPresenter to load; the presenter fills its list, has this view build the RecyclerView
 * around that same list, and later calls refreshList and onReceiveSuccess as events arrive. A
 * tapped message either opens its route URL or, from its JSON accessory, shows a card image,
 * claims a gift or opens a gift page. A gift claim stores the message's id and text in fields, and
 * the later success callback uses them to rewrite the stored message row and show a dialog.
 */
package com.telbenia.app.im.ui.message.system;

import android.content.ContentValues;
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
import com.telbenia.telbenia.service.user.UserServiceApi;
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
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.app.widgets.recyclerview.MarginItemDecoration;
import com.google.gson.Gson;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.data.DKerry;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;

/**
 * <p>
 * 系统消息列表
 * </p>
 */
public class SysMsgFragment extends MVPCacheFragment implements SysMsgView {

    @BindView(2015211122)
    RelativeLayout tabLayout;
    @BindView(2015211103)
    RecyclerView mRecyclerView;
    @BindView(2015211164)
    ImageView menuImg;
    @BindView(2015211115)
    TextView txtTitle;
    @BindView(2015211267)
    View titleLineView;
    @BindView(2015211141)
    RelativeLayout emptyView;
    /**
     * Set by ButterKnife.bind in findView; onDestroy unbinds it once and nulls it, so a repeated
     * destroy skips the unbind.
     */
    Unbinder unbinder;

    private SysMsgAdapter adapter;
    private Context context;
    /**
     * msgId, giftMessage and content describe the message whose gift was claimed last;
     * onReceiveSuccess reads them, so a second claim before the first reply replaces them.
     */
    private long msgId;
    private BaseDialog2 giftDialog;
    private String giftMessage;
    private String content;
    /**
     * Built on first use and reused; onDestroy dismisses and drops it together with giftDialog.
     */
    private CertificationDialog clearDialog;

    @Override
    protected BasePresenter createPresenter() {
        return createSysMsgPresenter();
    }

    /**
     * Supplies the presenter; every getPresenter() cast in this class expects a SysMsgPresenter.
     */
    protected SysMsgPresenter createSysMsgPresenter() {
        return new SysMsgPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_fragment_sys_msg;
    }

    @Override
    public void initBefore() {

    }


    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {
        unbinder = ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setListener() {

    }

    /**
     * Styles the title bar, then starts loading, which calls back into initRecyclerView and
     * refreshList through SysMsgPresenter.loadData.
     */
    @Override
    public void setView() {

        RoomActivityUtil.setRoomBackground(mActivity, tabLayout);
        menuImg.setImageResource(R.drawable.im_icon_delete);
        txtTitle.setText(getString(R.string.im_system_service));
        txtTitle.setTextColor(getResources().getColor(R.color.common_major_text));
        ((SysMsgPresenter) getPresenter()).loadData();
    }

    /**
     * Keeps the host context for the adapter, the image intent and the clear dialog; onViewClicked
     * also uses it to tell whether SysMsgActivity is the host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void initRecyclerView() {
        // reverseLayout is true, so index 0 is laid out at the bottom and scrollToPosition(0)
        // brings the bottom end into view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the presenter's own list, not a copy; reloadMessages refills it in
        // place, so notifyDataSetChanged alone updates the rows.
        adapter = new SysMsgAdapter(context, ((SysMsgPresenter) getPresenter()).getSysMsgList());
        mRecyclerView.addItemDecoration(new MarginItemDecoration(0, 0, 0, DensityUtil.dpToPx(mActivity, 25f)));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnMsgClickListener(new SysMsgAdapter.OnMsgClickListener() {

            @Override
            public void onMsgClick(SysMsgBean message) {
                String jsonString = message.getAccessory();
                String url = message.getRouteUrl();
                Logger.log("sysmsg222222->" + url);
                // A non-empty route URL takes priority over the accessory JSON; a routing
                // exception is printed and otherwise ignored, leaving the screen as it was.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        RouterHelper.openUriWithoutTitle(Uri.parse(url), getActivity(), new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Without a URL the accessory JSON picks the action: the MateMatchMsgBean
                    // parsers are tried in turn, and an empty accessory does nothing.
                    if (StringUtils.isEmpty(jsonString)) {
                        return;
                    }

                    MateMatchMsgBean mateBean = MateMatchMsgBean.parseMateMatchMsgMessage(jsonString);
                    if (mateBean != null) {
                        //查看图片
                        Intent intent = new Intent(context, ShowBigImage.class);
                        intent.putExtra("bigimag", 5);
                        intent.putExtra("picUrl", ImageUrls.resolvePath(mateBean.getCardPath()));
                        startActivity(intent);

                    } else {
                        //领取物品
                        MateMatchMsgBean onlyMateBean = MateMatchMsgBean.parseMateMatchOnlyBijouMessage(jsonString);
                        if (onlyMateBean != null) {
                            // The claim result arrives later through onReceiveSuccess, so the
                            // message id, its text and the rebuilt accessory are stored here
                            // before the request goes out.
                            giftMessage = buildMessageContent(message.getId(), message.getContent());
                            msgId = message.getId();
                            content = message.getContent();
                            StoreApi api = ServiceHelper.getService(StoreApi.class);
                            api.receiveGift(message.getReward());
                        } else {
                            // A match here ends the tap with no action; only JSON that none of the
                            // three MateMatchMsgBean parsers accept is tried as a FlyScreenBean.
                            MateMatchMsgBean mateBeanNew = MateMatchMsgBean.parseMateMatchOnlyBijouReceiveMessage(jsonString);
                            if (mateBeanNew == null) {
                                FlyScreenBean receiveItem = FlyScreenSerializer.deserialize(jsonString);
                                if (receiveItem != null) {
                                    // Opens the /gift/blackgold route with the deserialized item
                                    // passed under the key item.
                                    ARouter.getInstance().build("/gift/blackgold")
                                            .withSerializable("item", receiveItem)
                                            .navigation();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns early while no adapter exists. Otherwise it jumps to index 0, redraws all rows and
     * shows emptyView exactly when the presenter's list is empty.
     */
    @Override
    public void refreshList() {
        if (adapter == null) {
            return;
        }

        mRecyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();

        if (((SysMsgPresenter) getPresenter()).getSysMsgList().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    /**
     * Reached through the presenter's RewardReceivedEvent handler; it uses the fields saved by the
     * last gift claim to rewrite that message's row first and then show the dialog.
     */
    @Override
    public void onReceiveSuccess(String message) {
        updateMessageRecord(content, giftMessage, msgId);
        showGiftDialog(content, giftMessage, msgId);
    }

    /**
     * The dialog is created once with a fixed message and a submit button that closes it; later
     * calls show the same instance again.
     */
    private void showGiftDialog(String content, String giftMessage, long msgId) {
        if (giftDialog == null) {
            giftDialog = new BaseDialog2(getActivity()) {
                @Override
                public int getLayoutId() {
                    return R.layout.dialog_child;
                }

                @Override
                public void bindView(ViewHolder holder) {
                    final TextView tvMessage = findViewById(R.id.tv_message);
                    final TextView tvSubmit = findViewById(R.id.tv_submit);
                    tvMessage.setText("恭喜获得唯爱之心，请前往房间查看");
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            };
        }
        giftDialog.show();
    }

    /**
     * Wraps the id and text in a MateMatchMsgBean, serializes it with Gson and puts the constant
     * prefix before the JSON; the result becomes the message's new accessory.
     */
    public String buildMessageContent(long msgId, String msg) {
        MateMatchMsgBean msgBean = new MateMatchMsgBean(msgId, msg);
        Gson gson = new Gson();
        return "33301001" + gson.toJson(msgBean, MateMatchMsgBean.class);
    }

    /**
     * Overwrites the IMMessage row whose id equals msgId with the given text and accessory, the
     * current time in Unix seconds, the current user's account id and fixed type, state and formId
     * values, then reloads the presenter's list and redraws.
     */
    private void updateMessageRecord(String content, String giftMessage, long msgId) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("type", 10);
        contentValues.put("content", content);
        contentValues.put("sendTime", DateUtils.currentUnixSeconds());
        contentValues.put("state", 0);
        contentValues.put("formId", 10);
        contentValues.put("accountId", ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        contentValues.put("accessory", giftMessage);
        // The id goes in as a bound argument string, e.g. msgId 42 becomes "42" for the id = ?
        // placeholder.
        DKerry.sql().update("IMMessage", contentValues, "id = ?", new String[]{"" + msgId});
        ((SysMsgPresenter) getPresenter()).reloadMessages();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Posts UpdateMessageAdapterEvent on CoreEvents, then releases the bindings and dismisses any
     * showing dialog before the base teardown, so no dialog window outlives its activity.
     */
    @Override
    public void onDestroy() {
        CoreEvents.post(new MessageWrappers.UpdateMessageAdapterEvent());
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (clearDialog != null) {
            if (clearDialog.isShowing()) {
                clearDialog.dismiss();
            }
            clearDialog = null;
        }
        if (giftDialog != null) {
            if (giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            giftDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    /**
     * Handles the back button and the delete menu. When SysMsgActivity hosts this fragment, back
     * finishes the activity; in any other host it posts PopChildFragmentEvent instead.
     */
    @OnClick({2015211263, 2015211164})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            if (context instanceof SysMsgActivity) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                CoreEvents.post(new MessageWrappers.PopChildFragmentEvent());
            }
        } else if (id == R.id.menu_img) {
            // Deleting from an empty list only shows a toast; the confirm dialog appears only when
            // messages exist.
            if (((SysMsgPresenter) getPresenter()).getSysMsgList().isEmpty()) {
                ToastUtil.showShort(getString(R.string.im_delete_none_msg));
                return;
            }
            showClearDialog();
        }

    }

    /**
     * Builds the confirm dialog once; back and outside touches cannot dismiss it, so the user must
     * pick cancel or confirm. Confirm asks the visit manager to clear the system messages.
     */
    private void showClearDialog() {
        if (clearDialog == null) {
            clearDialog = new CertificationDialog(context);
            clearDialog.setMessage(getString(R.string.im_clear_sys_dialog_context));
            clearDialog.setCanceledOnTouchOutside(false);
            clearDialog.setCancelable(false);
            clearDialog.setNegativeText(KerryEnvironment.getString(R.string.dy_cancel));
            clearDialog.setPositiveText(KerryEnvironment.getString(R.string.dy_sure));
            clearDialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getVisitManager().clearSysMsg();
                }
            });
        }
        clearDialog.show();
    }
}
