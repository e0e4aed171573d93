/*
 * Drives the dating room's chair area: ten chair views kept in a fixed order whose list position
 * is the chair index handed to the presenter, plus a horizontal bar of dating steps. Taps on
 * chairs, menus and steps go to CpChairsViewPresenter, which owns room state and binds each chair
 * view through setChairState. Presenter-side callbacks from CpChairCallback redraw chairs, set
 * speaking indicators, open seat menus and update the step label. setView must run before the
 * index-based methods, because it fills the chair list. After every layout the view publishes
 * on-screen chair coordinates as events, and a session flag can show a one-time welcome popup over
 * a chair.
 */
package com.talrelin.miya.module.cp.view;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.BlindDateProto;
import app.room.RoomMessages3;

import com.telbenia.telbenia.service.cpdating.CpDatingProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.session.RoomTicket;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.room.data.EmojiConfigData;
import com.telbenia.app.room.chair.ChairCoordinates;
import com.telbenia.app.room.home.chair.userchair.ChairOperationDialog;
import com.telbenia.app.room.home.chair.userchair.UserChairView;
import com.telbenia.app.room.view.ChairWelcomePopup;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.dalvenix.core.util.DensityUtil;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.dalsarel.KerryEnvironment;
import com.talrelin.miya.module.cp.R;
import com.talrelin.miya.module.cp.model.CpModel;
import com.talrelin.miya.module.cp.view.step.StepAdapter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CpChairsView extends MVPBaseViewGroup implements CpChairCallback {
    /**
     * Lazily created map from view id to the looked-up view, filled by findCachedViewById.
     */
    private HashMap viewCache86;
    /**
     * Chair views in chair-index order: 0 is the top chair, 1 to 8 are the numbered chairs and 9
     * is the VIP chair. setView fills it, and the index-based callbacks below read it.
     */
    private final ArrayList<UserChairView> chairViews;
    /**
     * Step titles from resources. Step number n uses entry n - 3, and any step below 4 shows entry
     * 0.
     */
    private final String[] stepNames;
    private final StepAdapter stepAdapter;
    /**
     * Welcome popup, created by the first showChairPopup that reaches a chair and then reused.
     * setChairIndex can dismiss it.
     */
    private ChairWelcomePopup popupMenu;
    /**
     * Gap time copied from the latest blind-date info in setListener.
     */
    private long gapTime;
    /**
     * Step number last read from the presenter. It starts at 1 and decides which step a tap may
     * move to.
     */
    private int currentStep;

    /**
     * Gives the listener classes and anonymous callbacks the presenter field, cast to the concrete
     * presenter type.
     */
    public static final CpChairsViewPresenter presenterOf(CpChairsView view) {
        return (CpChairsViewPresenter) view.presenter;
    }

    /**
     * Lets the image click listener reach the private openCpDating.
     */
    public static final void openCpDatingOf(CpChairsView view) {
        view.openCpDating();
    }

    /**
     * Same cast as presenterOf, but read through getPresenter() instead of the field. The chair
     * operation menus use this one.
     */
    public static final CpChairsViewPresenter presenterFrom(CpChairsView view) {
        return (CpChairsViewPresenter) view.getPresenter();
    }

    /**
     * Lets the delayed layout task reach the private postChairCoordinates.
     */
    public static final void postChairCoordinatesOf(CpChairsView view) {
        view.postChairCoordinates();
    }

    /**
     * The presenter comes from onRoomReset, so a subclass can replace it by overriding that single
     * protected method.
     */
    @Override
    public BasePresenter createPresenter() {
        return onRoomReset();
    }

    /**
     * Each constructor does the same setup. Step names load from the application's resources, not
     * this view's context. Each also creates a fresh step adapter and starts at step 1.
     */
    public CpChairsView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.chairViews = new ArrayList();
        Application gContext = BaseApp.gContext;
        Intrinsics.checkExpressionValueIsNotNull(gContext, "BaseApp.gContext");
        this.stepNames = gContext.getResources().getStringArray(R.array.cp_step_array);
        this.stepAdapter = new StepAdapter();
        this.currentStep = 1;
    }

    /**
     * Same setup as the one-argument constructor, used when inflating from XML.
     */
    public CpChairsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.chairViews = new ArrayList();
        Application gContext = BaseApp.gContext;
        Intrinsics.checkExpressionValueIsNotNull(gContext, "BaseApp.gContext");
        this.stepNames = gContext.getResources().getStringArray(R.array.cp_step_array);
        this.stepAdapter = new StepAdapter();
        this.currentStep = 1;
    }

    public CpChairsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.chairViews = new ArrayList();
        Application gContext = BaseApp.gContext;
        Intrinsics.checkExpressionValueIsNotNull(gContext, "BaseApp.gContext");
        this.stepNames = gContext.getResources().getStringArray(R.array.cp_step_array);
        this.stepAdapter = new StepAdapter();
        this.currentStep = 1;
    }

    protected CpChairsViewPresenter onRoomReset() {
        return new CpChairsViewPresenter();
    }

    /**
     * Collects the chair views and sets up the step list, then binds every chair once.
     */
    @Override
    protected void setView() {
        // Cleared first, so a second call does not append the chairs again and shift every index
        // by ten.
        this.chairViews.clear();
        // The order of these adds fixes each chair's index. setChairState, setChairInfo, showEmoji
        // and onRoomRefresh all rely on it, including the VIP chair at 9.
        this.chairViews.add((CpManagerChairView) this.findCachedViewById(R.id.topChairView));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpChairView1));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpChairView2));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpChairView3));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpChairView4));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpChairView5));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpChairView6));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpChairView7));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpChairView8));
        this.chairViews.add((CpChairItemView) this.findCachedViewById(R.id.cpVipChairView));
        RecyclerView stepList = (RecyclerView) this.findCachedViewById(R.id.rvStep);
        Intrinsics.checkExpressionValueIsNotNull(stepList, "rvStep");
        // Orientation 0 makes the step list horizontal, not reversed.
        stepList.setLayoutManager( new LinearLayoutManager(this.getContext(), 0, false));
        stepList = (RecyclerView) this.findCachedViewById(R.id.rvStep);
        Intrinsics.checkExpressionValueIsNotNull(stepList, "rvStep");
        stepList.setAdapter( this.stepAdapter);
        // Dividers go between steps only, with a 9dp inset at both ends and no divider after the
        // last step.
        ListDividerDecoration decoration = new ListDividerDecoration(this.getContext(), 0, R.drawable.cp_step_item_decorate);
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        decoration.setEdgeInset(displayUtils.dp2px(context, 9.0F));
        decoration.setShowLastDivider(false);
        ((RecyclerView) this.findCachedViewById(R.id.rvStep)).addItemDecoration(decoration);
        this.refreshChairs();
    }

    @Override
    protected void setListener() {
        // Step taps act only when the presenter reports the user's chair as 0, the top chair in
        // this list. Otherwise the tap is dropped.
        this.stepAdapter.setOnStepClickListener((StepAdapter.OnStepClickListener)(new StepAdapter.OnStepClickListener() {
            @Override
            public void onStepSelected(int step) {
                CpChairsViewPresenter presenter = CpChairsView.presenterOf(CpChairsView.this);
                Intrinsics.checkExpressionValueIsNotNull(presenter, "mPresenter");
                if (presenter.getMyChairId() == 0) {
                    CpChairsView.this.onStepSelected(step);
                }

            }
        }));
        ((ImageView)this.findCachedViewById(R.id.ivCpImg)).setOnClickListener( (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CpChairsView.openCpDatingOf(CpChairsView.this);
            }
        }));
        ((TextView)this.findCachedViewById(R.id.tvPublishAll)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CpChairsViewPresenter presenter = CpChairsView.presenterOf(CpChairsView.this);
                presenter.publishAll();
            }
        }));
        // Numbers chairs by their position in chairViews, so each listener carries the same index
        // the presenter uses elsewhere.
        int chairIndex = 0;
        Iterator iterator = this.chairViews.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int position = chairIndex++;
            // Guards against the int counter wrapping to a negative value.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            UserChairView view = (UserChairView)item;
            int index = position;
            // Each chair gets a plain click listener. Chairs that are CpChairItemView also route
            // their move and publish buttons.
            view.setOnClickListener((View.OnClickListener)(new ChairClickListener(index, this)));
            if (view instanceof CpChairItemView) {
                ((CpChairItemView)view).setOnViewClickListener((CpChairItemView.ChairClickListener)(new ChairItemCallback(index, this)));
            }
        }

    }

    /**
     * Starts a dating session through the service locator's CpDatingProvider. This view keeps no
     * reference to the manager.
     */
    private final void openCpDating() {
        ((CpDatingProvider)SC.get(CpDatingProvider.class)).getCpDatingManager().startDating();
    }

    /**
     * Moves the dating step forward by exactly one, after the user confirms in a dialog. Taps on
     * other steps do nothing, apart from the step-0 toast below.
     */
    public final void onStepSelected(int step) {
        int curStep = step;
        // Adapter positions after the first stand for steps 4 and up
        if (step > 0) {
            // For example, position 2 becomes step 5 and position 3 becomes step 6.
            curStep = step + 3;
        }

        // At step 0 no move is offered. Only a tap that maps to step 4 gives feedback, as an error
        // toast.
        if (this.currentStep == 0) {
            if (curStep == 4) {
                ToastUtil.showToast(this.getContext().getString(R.string.cp_err_no_body));
            }

        } else {
            // Together the two bounds accept only curStep == currentStep + 1. At step 4, position
            // 2 (step 5) passes, while position 3 (step 6) and position 1 (step 4) fail.
            if(curStep - 1 <= this.currentStep && curStep > this.currentStep){
                // The step name is entry curStep - 3, so moving to step 5 shows entry 2 inside the
                // HTML tip text.
                String stepName = this.getContext().getString(R.string.cp_next_step_tips, this.stepNames[curStep - 3]);
                CertificationDialog commonTip = new CertificationDialog(this.getContext());
                commonTip.setTitle(this.getContext().getString(R.string.cp_state_change_tips));
                commonTip.setMessage(Html.fromHtml(stepName));
                int selectedStep = curStep;
                commonTip.setOnConfirmListener((SecondaryActionCallback)(new SecondaryActionCallback() {
                    @Override
                    public final void onAction() {
                        // Confirming step 6 or higher ends the blind date instead of setting a
                        // state. Steps up to 5 go to setCurState unchanged.
                        if (selectedStep > 5) {
                            CpChairsViewPresenter presenter = CpChairsView.presenterOf(CpChairsView.this);
                            presenter.endBlindDate();
                        } else {
                            CpChairsViewPresenter stepPresenter = CpChairsView.presenterOf(CpChairsView.this);
                            stepPresenter.setCurState(selectedStep);
                        }

                    }
                }));
                commonTip.show();
            }

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.cp_chairs_view;
    }

    /**
     * Menu for a locked chair. The four labels keep a fixed order that onItemClick maps by
     * position, and the title is formatted with the chair index.
     */
    private final void showChairOperations(int chairIndex) {
        String[] items = new String[4];
        SupportActivity activity = this.getActivity();
        // Each label is null when the view has no activity at the moment it is read.
        items[0] = activity != null ? activity.getString(R.string.room_chair_operation_unlock) : null;
        activity = this.getActivity();
        items[1] = activity != null ? activity.getString(R.string.room_chair_operation_unlockall) : null;
        activity = this.getActivity();
        items[2] = activity != null ? activity.getString(R.string.room_chair_operation_opt) : null;
        activity = this.getActivity();
        items[3] = activity != null ? activity.getString(R.string.cancel) : null;
        ChairOperationDialog dialog = new ChairOperationDialog((Context)this.getActivity(), items, ((Object)(activity = this.getActivity()) != null ? activity.getString(R.string.room_chair_name, new Object[]{chairIndex}) : null));
        dialog.setOnItemClickListener((AdapterView.OnItemClickListener) (new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 calls setChairStatus with 0 for this chair, 1 calls unmuteSeats and 2
                // calls applySeat. Position 3, the cancel entry, matches no case and only
                // dismisses.
                switch(position) {
                    case 0:
                        CpChairsViewPresenter presenter = CpChairsView.presenterFrom(CpChairsView.this);
                        presenter.setChairStatus(chairIndex, 0);
                        break;
                    case 1:
                        presenter = CpChairsView.presenterFrom(CpChairsView.this);
                        presenter.unmuteSeats();
                        break;
                    case 2:
                        presenter = CpChairsView.presenterFrom(CpChairsView.this);
                        presenter.applySeat(chairIndex);
                }

                // Dismissed after every choice, cancel included.
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    /**
     * Menu for an unlocked chair. The third entry's label and action depend on the micOpen value
     * captured here.
     */
    private final void showSeatOperations(int chairIndex, boolean micOpen) {
        String[] items = new String[4];
        SupportActivity activity = this.getActivity();
        items[0] = activity != null ? activity.getString(R.string.room_chair_operation_up) : null;
        activity = this.getActivity();
        items[1] = activity != null ? activity.getString(R.string.room_chair_operation_opt) : null;
        activity = this.getActivity();
        String micText;
        // The label reads close when the mic is open and open when it is closed.
        if (micOpen) {
            micText = activity != null ? activity.getString(R.string.close_mic) : null;
        } else {
            micText = activity != null ? activity.getString(R.string.open_mic) : null;
        }

        items[2] = micText;
        activity = this.getActivity();
        items[3] = activity != null ? activity.getString(R.string.cancel) : null;
        ChairOperationDialog dialog = new ChairOperationDialog((Context)this.getActivity(), items, ((Object)(activity = this.getActivity()) != null ? activity.getString(R.string.room_chair_name, new Object[]{chairIndex}) : null));
        dialog.setOnItemClickListener((AdapterView.OnItemClickListener) (new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CpChairsViewPresenter presenter;
                CpChairsViewPresenter micPresenter;
                switch(position) {
                    case 0:
                        presenter = CpChairsView.presenterFrom(CpChairsView.this);
                        CpChairsViewPresenter userPresenter = CpChairsView.presenterFrom(CpChairsView.this);
                        Intrinsics.checkExpressionValueIsNotNull(userPresenter, "presenter");
                        // Position 0 seats the current user on this chair, using the user id from
                        // the presenter.
                        presenter.sitChair(chairIndex, userPresenter.getMyUserId());
                        break;
                    case 1:
                        presenter = CpChairsView.presenterFrom(CpChairsView.this);
                        presenter.applySeat(chairIndex);
                        break;
                    case 2:
                        micPresenter = CpChairsView.presenterFrom(CpChairsView.this);
                        // Sends the opposite of the mic state the menu was built with. If the
                        // state changed while the menu was open, the toggle still follows the
                        // captured value.
                        micPresenter.setChairSpeakStatus(chairIndex, !micOpen);
                }

                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    /**
     * isLock picks the locked-chair menu or the seat menu. The open flag is passed only to the
     * seat menu.
     */
    @Override
    public void setMicState(int chairIndex, boolean open, boolean isLock) {
        if(isLock){
            this.showChairOperations(chairIndex);
        }else{
            this.showSeatOperations(chairIndex, open);
        }

    }

    /**
     * Chair indexes 0 and 2 close the welcome popup if it is showing. Any other index leaves it in
     * place.
     */
    @Override
    public void setChairIndex(int chairIndex) {
        if (this.popupMenu != null && (chairIndex == 0 || chairIndex == 2)) {
            ChairWelcomePopup popup = this.popupMenu;
            if (popup == null) {
                Intrinsics.throwNpe();
            }

            if (popup.isShowing()) {
                popup = this.popupMenu;
                if (popup != null) {
                    popup.dismiss();
                }
            }
        }

    }

    /**
     * Sets VIP chair visibility from where the room master sits. The chair is hidden only when the
     * master has a chair id of 0 or more that is not 9.
     */
    @Override
    public void onRoomRefresh() {
        // The VIP chair sits at index 9
        if(9 >= this.chairViews.size()){
            // Before setView has filled the list there is no chair 9, so nothing changes.
            return;
        }

        // A master id of 0 shows the VIP chair.
        if (((CpChairsViewPresenter)this.presenter).masterUid() == 0L) {
            UserChairView vipChair = (UserChairView)this.chairViews.get(9);
            Intrinsics.checkExpressionValueIsNotNull(vipChair, "chairViews[9]");
            vipChair.setVisibility(View.VISIBLE);
        } else {
            // For example, a master on chair 3 hides the VIP chair. A master on chair 9, or with a
            // negative chair id, leaves it shown.
            int resultIndex = ((CpChairsViewPresenter)this.presenter).getChairId(((CpChairsViewPresenter)this.presenter).masterUid());
            if (resultIndex != 9 && resultIndex >= 0) {
                UserChairView hiddenChair = (UserChairView)this.chairViews.get(9);
                Intrinsics.checkExpressionValueIsNotNull(hiddenChair, "chairViews[9]");
                hiddenChair.setVisibility(View.GONE);
            } else {
                UserChairView shownChair = (UserChairView)this.chairViews.get(9);
                Intrinsics.checkExpressionValueIsNotNull(shownChair, "chairViews[9]");
                shownChair.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void initDelegate() {
    }

    /**
     * Each layout pass schedules a fresh coordinate publish 200 ms later on this view's queue.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.debug("RoomChairsView", "onLayout changed=%b", new Object[]{changed});
        this.postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                CpChairsView.postChairCoordinatesOf(CpChairsView.this);
            }
        }), 200L);
    }

    /**
     * Reads the current step from the presenter, then writes the step label and selects and
     * scrolls to the matching step item.
     */
    @SuppressLint("SetTextI18n")
    public void updateStepText() {
        this.currentStep = ((CpChairsViewPresenter)this.presenter).currentState();
        int selectPosition;
        // Steps below 4 all show the first step name, numbered 1.
        if (this.currentStep < 4) {
            TextView stepText = (TextView)this.findCachedViewById(R.id.tvStep);
            Intrinsics.checkExpressionValueIsNotNull(stepText, "tvStep");
            stepText.setText("1." + this.stepNames[0]);
        } else {
            TextView stepText = (TextView)this.findCachedViewById(R.id.tvStep);
            Intrinsics.checkExpressionValueIsNotNull(stepText, "tvStep");
            // From step 4 on, the shown number is step - 2 and the name is entry step - 3. Step 5
            // reads "3." followed by entry 2.
            stepText.setText(this.currentStep - 2 + "." + this.stepNames[this.currentStep - 3]);
        }

        StepAdapter adapter = this.stepAdapter;
        selectPosition = this.currentStep - 3;
        // The selected item is step - 3, clamped at 0. Step 5 selects item 2, and steps 1 to 3
        // select item 0.
        int position = selectPosition >= 0 ? selectPosition - 0 : 0;
        adapter.setSelectedPosition(position);
        // Scrolls one item past the selection so the following step is visible, except when the
        // first or last item is selected. With 4 items, selection 1 scrolls to 2 and selection 3
        // scrolls to 3.
        if (this.stepAdapter.getSelectedPosition() + 1 < this.stepAdapter.getItemCount() && this.stepAdapter.getSelectedPosition() != 0) {
            ((RecyclerView)this.findCachedViewById(R.id.rvStep)).scrollToPosition(this.stepAdapter.getSelectedPosition() + 1);
        } else {
            ((RecyclerView)this.findCachedViewById(R.id.rvStep)).scrollToPosition(this.stepAdapter.getSelectedPosition());
        }

    }

    @Override
    public void showEmoji(EmojiConfigData.EmojiBean emojiInfo, int viewId, int chairIndex) {
        // Indexes past the last chair view are ignored. The index follows chairViews order.
        if (chairIndex < this.chairViews.size()) {
            ((UserChairView)this.chairViews.get(chairIndex)).showEmoji(emojiInfo, viewId);
        }

    }

    @Override
    public void showBroadcastEmoji(RoomMessages3.EmotionInfo emotionInfo, RoomMessages3.EmotionMessage emotionMessage, int chairIndex) {
        // Same bound as showEmoji, but this passes a broadcast emotion to the chair view.
        if (chairIndex < this.chairViews.size()) {
            ((UserChairView)this.chairViews.get(chairIndex)).showEmojiInfo(emotionInfo, emotionMessage);
        }

    }

    /**
     * Null info is ignored. Otherwise it stores the gap time, rebinds the chairs and then
     * refreshes the step label from the presenter.
     */
    @Override
    public void setListener(BlindDateProto.BlindDateInfo blindDateInfo) {
        if (blindDateInfo != null) {
            this.gapTime = blindDateInfo.gapTime;
            this.refreshChairs();
            this.updateStepText();
        }
    }

    public void refreshChairs() {
        this.syncChairsAndSession();
    }

    /**
     * Synchronized on this view, so two threads cannot interleave the chair binding and the popup
     * scheduling.
     */
    private final synchronized void syncChairsAndSession() {

        // Covers chair positions 0 to 9. setChairState skips positions beyond the list, so a call
        // before setView binds nothing.
        for(int chairPos = 0; chairPos <= 9; ++chairPos) {
            this.setChairState(chairPos);
        }
        this.onRoomRefresh();
        RoomServiceApi roomService = (RoomServiceApi)SC.get(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = roomService.getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        // When the session asks for it, the welcome popup is shown 500 ms later over the chair of
        // the room's follow id. The flag is then cleared, so refreshes after that run do not post
        // it again.
        if (roomSession.isShowWelcomePopup()) {
            this.handler.postDelayed((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    RoomServiceApi service = (RoomServiceApi)SC.get(RoomServiceApi.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
                    RoomStateProvider session = service.getRoomSession();
                    Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IRoomService::class.java).roomSession");
                    RoomTicket roomTicket = session.getRoomInfo();
                    CpChairsView.this.showChairPopup(roomTicket.getFollowId());
                    service = (RoomServiceApi)SC.get(RoomServiceApi.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
                    session = service.getRoomSession();
                    Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IRoomService::class.java).roomSession");
                    session.setShowWelcomePopup(false);
                }
            }), 500L);
        }

    }

    /**
     * Hands the chair view at this index to the presenter for binding. Indexes past the list are
     * ignored.
     */
    @Override
    public void setChairState(int chairPos) {
        if(chairPos >= this.chairViews.size()){
            return;
        }

        Object chairItem = this.chairViews.get(chairPos);
        Intrinsics.checkExpressionValueIsNotNull(chairItem, "chairViews[chairPos]");
        UserChairView chairView = (UserChairView)chairItem;
        ((CpChairsViewPresenter)this.presenter).bindChairView(chairView, chairPos);
    }

    /**
     * Applies one chair's frame and speaking indicator from a chair message. The message id is
     * used directly as the chairViews index.
     */
    @Override
    public void setChairInfo(RoomMessages3.ChairInfo baseChairInfo) {
        if (baseChairInfo == null) {
            return;
        }

        RoomMessages3.PlayerInfo3 baseUserInfo3 = baseChairInfo.player;
        int position = baseChairInfo.id;

        UserChairView chairItem = this.chairViews.get(position);
        Intrinsics.checkExpressionValueIsNotNull(chairItem, "chairViews[position]");

        UserChairView userChairView =  chairItem;

        // An empty chair shows no speaking indicator and no frame.
        if (baseUserInfo3 == null) {
            userChairView.setIsSpeaking(false);
            if (userChairView.frameImage != null) {
                userChairView.frameImage.setVisibility(View.GONE);
            }
        } else {
            // The frame is shown when the player is banned from speaking or the chair's
            // statusSpeak is 1.
            boolean isChairSpeakLocked = baseUserInfo3.chairBanSpeak ||
                    baseChairInfo.statusSpeak == 1;
            if (userChairView.frameImage != null) {
                userChairView.frameImage.setVisibility(isChairSpeakLocked ? View.VISIBLE : View.GONE);
            }

            // A ban turns the indicator off. Otherwise the sound flag shows only when chair speech
            // or accompaniment is on. For example, soundOnoff true with both of those off gives
            // not speaking.
            if (baseUserInfo3.chairBanSpeak) {
                userChairView.setIsSpeaking(false);
            } else {
                boolean isOpenSpeak = baseUserInfo3.soundOnoff;
                if (baseUserInfo3.chairSpeakOnoff) {
                    userChairView.setIsSpeaking(isOpenSpeak);
                } else if (baseUserInfo3.accompanyOnoff) {
                    userChairView.setIsSpeaking(isOpenSpeak);
                } else {
                    userChairView.setIsSpeaking(false);
                }

            }
        }
    }

    /**
     * Shows the VIP notice. Only the negative button gets a listener here, and it tells the
     * presenter to leave the seat.
     */
    @Override
    public void release() {
        CertificationDialog dialog = new CertificationDialog(this.getContext());
        dialog.setTitle(this.getContext().getString(R.string.cp_become_vip_tips_title));
        dialog.setMessage(this.getContext().getString(R.string.cp_become_vip_tips));
        dialog.setPositiveText(this.getContext().getString(R.string.cp_vip_kown));
        dialog.setNegativeText(this.getContext().getString(R.string.leave_chair));
        dialog.setOnCancelListener((ActionCallback)(new ActionCallback() {
            @Override
            public final void onAction() {
                CpChairsViewPresenter presenter = CpChairsView.presenterOf(CpChairsView.this);
                presenter.leaveSeat();
            }
        }));
        dialog.show();
    }

    /**
     * Publishes two points per chair, both derived from its badge image's on-screen rectangle. One
     * is a ChairCoordinates position in screen space. The other is a CpModel position measured
     * from the root's top.
     */
    private final void postChairCoordinates() {
        // Stays empty if the root view is missing, which makes its top 0 in the centre
        // calculation.
        Rect constraintRect = new Rect();
        ConstraintLayout constraintLayout = (ConstraintLayout)this.findCachedViewById(R.id.cpChairsRoot);
        if (constraintLayout != null) {
            constraintLayout.getGlobalVisibleRect(constraintRect);
        }

        int chairCount = this.chairViews.size();

        for(int i = 0; i < chairCount; ++i) {
            Object chairItem = this.chairViews.get(i);
            Intrinsics.checkExpressionValueIsNotNull(chairItem, "chairViews[i]");
            View chairView = (View)chairItem;
            if (chairView instanceof UserChairView) {
                View badgeView = (View)((UserChairView)chairView).badgeImage;
                Rect rect = new Rect();
                // Without a badge the rect stays empty with top 0, so the positivity check below
                // skips this chair.
                if (badgeView != null) {
                    badgeView.getGlobalVisibleRect(rect);
                }

                ChairCoordinateBean chairBean = new ChairCoordinateBean();
                // The point is 4dp left of the badge's top-left corner, in screen coordinates.
                int x = rect.left - KerryEnvironment.dip2px(4);
                int y = rect.top;
                // A badge with no positive on-screen position publishes nothing for that chair.
                if (x > 0 && y > 0) {
                    chairBean.setX(x);
                    chairBean.setY(y);
                    CoreEvents.post(new ChairCoordinates.ChairPosition(i, chairBean));
                    Logger.debug("CPChairsView", " onLayout %d, x=%d, y=%d", i, x, y);
                    chairBean = new ChairCoordinateBean();
                    // Badge centre shifted 10dp left, with y taken relative to the root. A badge
                    // spanning 100 to 140 across and 300 to 340 down, under a root at top 200,
                    // gives (120 - 10dp, 120).
                    int centerX = rect.left + (rect.right - rect.left) / 2 - KerryEnvironment.dip2px(10);
                    int centerY = rect.top + (rect.bottom - rect.top) / 2 - constraintRect.top;
                    if (x > 0 && y > 0) {
                        chairBean.setX(centerX);
                        chairBean.setY(centerY);
                        CoreEvents.post(new CpModel.ChairPosition(i, chairBean));
                    }
                }
            }
        }

    }

    /**
     * Shows the welcome popup over the chair of the given user. It does nothing when the id is not
     * positive, when the user has no chair, or when the user is the current user.
     */
    public void showChairPopup(long chairAdminId) {
        if(chairAdminId <= 0L){
            return;
        }

        int currentChairId;
        UserServiceApi userService = (UserServiceApi)SC.get(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        UserSession userSession = userService.getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        ProfileInfo profile = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        long myUserId = profile.getId();
        currentChairId = ((CpChairsViewPresenter)this.presenter).getChairId(chairAdminId);
        // getChairId gives the user's chair index, and a negative value skips the popup.
        if (currentChairId >= 0 && myUserId != chairAdminId) {

            Object chairItem = this.chairViews.get(currentChairId);
            if(chairItem == null){
                return;
            }
            if(chairItem instanceof UserChairView){
                View view = (View)chairItem;
                // Built once with wrap-content size (-2) and the first anchor, then reused for
                // later calls.
                if (this.popupMenu == null) {
                    Context context = this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    this.popupMenu = new ChairWelcomePopup(context, view, -2, -2);
                }

                // The x offset is half of a quarter screen width minus 88dp. With a 1080 px screen
                // and dip2px(88) of 264, that is (270 - 264) / 2 = 3.
                int width = DensityUtil.getScreenWidth(this.getContext()) / 4;

                ChairWelcomePopup popup = this.popupMenu;
                if (popup != null) {
                    // A negative y offset of the chair's height plus 17dp lifts the popup from
                    // below the anchor to above it.
                    popup.showAsDropDown(view, (width - KerryEnvironment.dip2px(88)) / 2, -(((UserChairView)view).getHeight() + KerryEnvironment.dip2px(17)));
                }

            }
        }

    }

    /**
     * Looks each id up once and keeps the result in viewCache86.
     */
    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache86 == null) {
            this.viewCache86 = new HashMap();
        }

        // A stored null reads as a miss, so a missing view is searched again on every call.
        View view = (View)this.viewCache86.get(Integer.valueOf(i));
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache86.put(Integer.valueOf(i), view);
        }

        return view;
    }
}
