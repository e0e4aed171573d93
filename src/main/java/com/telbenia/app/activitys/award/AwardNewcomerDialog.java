/*
 * Shows the newcomer reward dialog and lets the user claim the gift for the selected tab. There
 * are four tabs: one charge tab and three day tabs. newInstance packs the registered time and the
 * list of claimed gift types into the arguments, and onCreate reads them back along with the gift
 * manager. onViewCreated binds the views, writes the registered-time text and selects a tab
 * through onClick, which loads that tab's gifts, repaints the tab images and sets the action
 * button's state and tags. A later tap on the action button reads those tags and either shows a
 * message or requests the reward.
 */
package com.telbenia.app.activitys.award;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.NewUserGiftManager;
import com.telbenia.telbenia.service.gift.data.NewUserGiftBean;
import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AwardNewcomerDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Argument key for the registered time, written in newInstance and read in onCreate;
     * ARG_Takelist plays the same role for the claimed list.
     */
    public static final String REGISTERED_TIME = "registeredTime";
    public static final String ARG_Takelist = "Takelist";
    public static final String TAG = "AwardNewcomerDialog";
    /**
     * Set in onAttach; onStart casts it to Activity to reach the window manager, so the host must
     * be an Activity.
     */
    Context mContext;

    /**
     * Gift types already claimed. isAlearyGet compares them with a tab's index in btnIds (0 is the
     * charge tab, 1 to 3 are the day tabs), and updateActionButtonStatus appends to it.
     */
    ArrayList<Integer> mTakelist;
    private long mRegisteredTime;
    private NewUserGiftManager mNewUserGiftManager;
    /**
     * Gifts of the tab shown last; null until onClick selects a tab.
     */
    private List<NewUserGiftBean> mCurrentGifts;
    /**
     * Type of the selected tab, 0 for the charge tab and 1 to 3 for the day tabs; a tap on the
     * action button passes it to getReward.
     */
    private int mSelectedGiftType;

    private RelativeLayout mHeadLayout;
    private ImageView mMHeadImage;
    private ImageButton mDay1Btn;
    private ImageButton mDay2Btn;
    private ImageButton mDay3Btn;
    private ImageButton mFirstBtn;
    private RelativeLayout mBottomLayout;
    private LinearLayout mGiftLayout;
    private ImageButton mActionBtn;
    private ImageButton mDeclareBtn;
    private ViewGroup mDayBtnLayout;
    private TextView mRegisterLeftTime;
    private ImageButton mDismissBtn;
    private LinearLayout mGiftLayoutContent;
    private LinearLayout mLayout1;
    private ImageView mGiftImage1;
    private TextView mGifTv1;
    private TextView mNumTv1;
    private LinearLayout mLayout2;
    private ImageView mGiftImage2;
    private TextView mGifTv2;
    private TextView mNumTv2;
    private LinearLayout mLayout3;
    private ImageView mGiftImage3;
    private TextView mGifTv3;
    private TextView mNumTv3;
    private ImageView mHelpImage;

    /**
     * A tab's position here is its gift type: index 0 is the charge tab and indexes 1 to 3 are the
     * day tabs, matching the rows of mBtnRes and the values in mTakelist.
     */
    int[] btnIds = new int[]{R.id.firstBtn, R.id.day1Btn, R.id.day2Btn,
            R.id.day3Btn};
    /**
     * Row i holds the two images for btnIds[i]; clickDayBtn puts column 1 on the clicked tab and
     * column 0 on every other tab.
     */
    int[][] mBtnRes = new int[][]{
            {R.drawable.gift_newcommer_charge_m, R.drawable.gift_newcommer_charge_b},
            {R.drawable.gift_newcommer_day1_m, R.drawable.gift_newcommer_day1_b},
            {R.drawable.gift_newcommer_day2_m, R.drawable.gift_newcommer_day2_b},
            {R.drawable.gift_newcommer_day3_m, R.drawable.gift_newcommer_day3_b}
    };

    @Override
    public int getContentViewId() {
        return R.layout.dialog_gift_newcomer;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {

    }

    /**
     * Widens the dialog window to the full screen width, sizes its height to the content and makes
     * its background transparent; nothing changes when the dialog, context, window manager or
     * window is missing.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && mContext != null) {
            DisplayMetrics dm = new DisplayMetrics();
            Activity activity = (Activity) mContext;
            if (activity == null) {
                return;
            }
            WindowManager wm = activity.getWindowManager();
            Window window = dialog.getWindow();
            if (wm == null || window == null) {
                return;
            }
            wm.getDefaultDisplay().getMetrics(dm);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The values travel in fragment arguments rather than fields, so they are still there when the
     * system recreates the fragment; onCreate reads them back under the same keys.
     */
    public static AwardNewcomerDialog newInstance(long registeredTime, ArrayList<Integer> takelist) {
        Bundle args = new Bundle();
        args.putIntegerArrayList(ARG_Takelist, takelist);
        args.putLong(REGISTERED_TIME, registeredTime);
        AwardNewcomerDialog fragment = new AwardNewcomerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the manager and the claimed list stay null, and the later onClick and
        // isAlearyGet calls use both, so the dialog has to be built through newInstance.
        if (null != bundle) {
            mNewUserGiftManager = ServiceHelper.getService(GiftService2.class).getNewUserGiftManager();
            mTakelist = bundle.getIntegerArrayList(ARG_Takelist);
            mRegisteredTime = bundle.getLong(REGISTERED_TIME);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A window feature must be requested before the dialog's content is set, which is why
            // it is requested right after the dialog is created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    /**
     * Order matters: views are bound first, and setLayoutDay runs last because its onClick call
     * needs the bound buttons. The setGiftLayoutContent call here has nothing to show while
     * mCurrentGifts is still null; onClick fills it in.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViewsAndEvent();
        setGiftLayoutContent(mCurrentGifts);
        displayRegisterLeftTime();
        setLayoutDay();
    }

    /**
     * 记录所领取的礼物为已领取，更新按钮状态并关闭弹窗
     */
    public void updateActionButtonStatus(int giftType) {
        Logger.log("hall_log", "updateActionButtonStatus giftType " + giftType);
        // Adding the type makes isAlearyGet treat that tab as claimed if it is selected again
        // while this list is held.
        mTakelist.add(giftType);
        mActionBtn.setEnabled(false);
        mActionBtn.setImageResource(R.drawable.gift_newcommer_get_early);
        dismiss();
    }

    /**
     * Opens the tab for the current day by going through onClick. A count of 0 selects day 1, 1
     * selects day 2 and 2 selects day 3; any other value, such as 3 or a negative count, selects
     * the charge tab.
     */
    private void setLayoutDay() {
        int count = NewUserGiftUtil.countDays(mRegisteredTime);
        Logger.log("hall_log", "count= " + count);
        switch (count) {
            case 0:
                onClick(mDay1Btn);
                break;
            case 1:
                onClick(mDay2Btn);
                break;
            case 2:
                onClick(mDay3Btn);
                break;
            default:
                onClick(mFirstBtn);
        }
    }

    private void bindViewsAndEvent() {
        mHeadLayout = (RelativeLayout) findViewById(R.id.headLayout);
        mMHeadImage = (ImageView) findViewById(R.id.head_image);
        mDay1Btn = (ImageButton) findViewById(R.id.day1Btn);
        mDay2Btn = (ImageButton) findViewById(R.id.day2Btn);
        mDay3Btn = (ImageButton) findViewById(R.id.day3Btn);
        mFirstBtn = (ImageButton) findViewById(R.id.firstBtn);
        mBottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        mGiftLayout = (LinearLayout) findViewById(R.id.giftLayout);
        mActionBtn = (ImageButton) findViewById(R.id.actionBtn);
        mDeclareBtn = (ImageButton) findViewById(R.id.declareBtn);
        mDayBtnLayout = (ViewGroup) findViewById(R.id.dayBtnLayout);
        mRegisterLeftTime = (TextView) findViewById(R.id.registerLeftTime);
        mDismissBtn = (ImageButton) findViewById(R.id.dismissBtn);
        mGiftLayoutContent = (LinearLayout) findViewById(R.id.giftLayoutContent);
        mLayout1 = (LinearLayout) findViewById(R.id.layout1);
        mGiftImage1 = (ImageView) findViewById(R.id.giftImage1);
        mGifTv1 = (TextView) findViewById(R.id.gifTv1);
        mNumTv1 = (TextView) findViewById(R.id.numTv1);
        mLayout2 = (LinearLayout) findViewById(R.id.layout2);
        mGiftImage2 = (ImageView) findViewById(R.id.giftImage2);
        mGifTv2 = (TextView) findViewById(R.id.gifTv2);
        mNumTv2 = (TextView) findViewById(R.id.numTv2);
        mLayout3 = (LinearLayout) findViewById(R.id.layout3);
        mGiftImage3 = (ImageView) findViewById(R.id.giftImage3);
        mGifTv3 = (TextView) findViewById(R.id.gifTv3);
        mNumTv3 = (TextView) findViewById(R.id.numTv3);
        mHelpImage = (ImageView) findViewById(R.id.helpImage);
        // The help image starts hidden and shows only while the declare button is held down.
        mHelpImage.setVisibility(View.GONE);
        mDay1Btn.setOnClickListener(this);
        mDay2Btn.setOnClickListener(this);
        mDay3Btn.setOnClickListener(this);
        mFirstBtn.setOnClickListener(this);
        mActionBtn.setOnClickListener(this);
        // Pressing shows the help image and words, and releasing hides them again; returning true
        // consumes every touch event on this button.
        mDeclareBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mHelpImage.setVisibility(View.VISIBLE);
                        findViewById(R.id.helpWords).setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        mHelpImage.setVisibility(View.GONE);
                        findViewById(R.id.helpWords).setVisibility(View.GONE);
                        break;

                }
                return true;
            }
        });

        mDismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Fills up to three gift rows from the list; a null or empty list leaves the rows as they are.
     */
    private void setGiftLayoutContent(List<NewUserGiftBean> currentGifts) {
        if (null == currentGifts || currentGifts.isEmpty()) {
            return;
        }
        NewUserGiftBean gift1 = currentGifts.get(0);
        // The first gift's image skips the disk cache and falls back to the head drawable if
        // loading fails; the second and third images use Glide's defaults.
        Glide.with(BaseApp.getContext()).load(gift1.getGiftImage())
                .error(R.drawable.gift_newcommer_head)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mGiftImage1);
        mGifTv1.setText(gift1.getDescription());
        // The quantity reads as name, then x, then count, so a gift named Rose with 5 pieces shows
        // Rosex5.
        mNumTv1.setText(gift1.getGiftName() + "x" + gift1.getGiftNum());
        NewUserGiftBean gift2 = null;
        NewUserGiftBean gift3 = null;
        // Only lists of exactly two or three entries set gift2 and gift3. A list of four or more
        // leaves both null, so the branch below hides rows 2 and 3 and only the first gift shows.
        if (currentGifts.size() == 2) {
            gift2 = currentGifts.get(1);
        } else if (currentGifts.size() == 3) {
            gift2 = currentGifts.get(1);
            gift3 = currentGifts.get(2);
        }
        if (null == gift2 && null == gift3) {
            mLayout2.setVisibility(View.GONE);
            mLayout3.setVisibility(View.GONE);
        } else if (null != gift2 && null == gift3) {
            mLayout2.setVisibility(View.VISIBLE);
            mLayout3.setVisibility(View.GONE);
            Glide.with(BaseApp.getContext()).load(gift2.getGiftImage())
                    .into(mGiftImage2);
            mGifTv2.setText(gift2.getDescription());
            mNumTv2.setText(gift2.getGiftName() + "x" + gift2.getGiftNum());
        } else {
            mLayout2.setVisibility(View.VISIBLE);
            mLayout3.setVisibility(View.VISIBLE);
            Glide.with(BaseApp.getContext()).load(gift2.getGiftImage())
                    .into(mGiftImage2);
            mGifTv2.setText(gift2.getDescription());
            mNumTv2.setText(gift2.getGiftName() + "x" + gift2.getGiftNum());
            Glide.with(BaseApp.getContext()).load(gift3.getGiftImage())
                    .into(mGiftImage3);
            mGifTv3.setText(gift3.getDescription());
            mNumTv3.setText(gift3.getGiftName() + "x" + gift3.getGiftNum());
        }
    }

    /**
     * Each tab branch runs the same steps in this order: store the type, repaint the tab images,
     * load that type's gifts, fill the rows and then set the action button state.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.day1Btn) {
            mSelectedGiftType = 1;
            clickDayBtn(id);
            mCurrentGifts = mNewUserGiftManager.getNewUserGifts(mSelectedGiftType);
            setGiftLayoutContent(mCurrentGifts);
            isAlearyGet(id);
        } else if (id == R.id.day2Btn) {
            mSelectedGiftType = 2;
            clickDayBtn(id);
            mCurrentGifts = mNewUserGiftManager.getNewUserGifts(mSelectedGiftType);
            setGiftLayoutContent(mCurrentGifts);
            isAlearyGet(id);
        } else if (id == R.id.day3Btn) {
            mSelectedGiftType = 3;
            clickDayBtn(id);
            mCurrentGifts = mNewUserGiftManager.getNewUserGifts(mSelectedGiftType);
            setGiftLayoutContent(mCurrentGifts);
            isAlearyGet(id);
        } else if (id == R.id.firstBtn) {
            mSelectedGiftType = 0;
            clickDayBtn(id);
            mCurrentGifts = mNewUserGiftManager.getNewUserGifts(mSelectedGiftType);
            setGiftLayoutContent(mCurrentGifts);
            isAlearyGet(id);
        } else if (id == R.id.declareBtn) {
            AwardNewcomerDeclareDialog awardNewcomerDeclareDialog = new AwardNewcomerDeclareDialog();
            awardNewcomerDeclareDialog.show(getChildFragmentManager(), "");
        } else if (id == R.id.actionBtn) {
            // The tag is true when the selected tab can be claimed now. When it is false, the
            // message tag set by isAlearyGet explains why and no request is made.
            Boolean unable = (Boolean) mActionBtn.getTag(R.id.new_user_action_get_unable);
            if (!unable) {
                String message = (String) mActionBtn.getTag(R.id.new_user_action_get_message);
                ToastUtil.showToast(message);
                return;
            }
            // The charge tab needs a positive charge value on the profile; at 0 or below, the user
            // is sent to the charge flow instead of claiming.
            if (mSelectedGiftType == 0) {
                int charge = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile()
                        .getCharge();
                if (charge <= 0) {
                    ServiceHelper.getService(PayProvider.class).getPayManager().goCharge(KerryEnvironment.getContext());
                } else {
                    getReward(mSelectedGiftType);
                }
            } else {
                getReward(mSelectedGiftType);
            }
        }
    }

    /**
     * Sends the claim request for the given type; the dialog's own state changes only through
     * updateActionButtonStatus, not here.
     */
    private void getReward(int type) {
        ServiceHelper.getService(BagApi.class).GetNewUserReward(type);
    }


    /**
     * Looks each tab up by id on every call, so the tab views must already be in the dialog's
     * layout.
     */
    private void clickDayBtn(int clickId) {
        for (int i = 0; i < btnIds.length; i++) {
            ImageButton btn = (ImageButton) findViewById(btnIds[i]);
            if (btnIds[i] == clickId) {
                btn.setImageResource(mBtnRes[i][1]);
            } else {
                btn.setImageResource(mBtnRes[i][0]);
            }
        }
    }

    /**
     * Disables the action button and shows the claimed image when the tab's index is in mTakelist.
     * Otherwise it enables the button and sets tags saying whether the tab can be claimed now.
     */
    private void isAlearyGet(int btnId) {
        // 该按钮是否已领取
        boolean isAleadyGet = false;
        // A tab's index in btnIds is its gift type, so day2Btn is index 2 and counts as claimed
        // when mTakelist contains 2.
        for (int i = 0; i < btnIds.length; i++) {
            if (btnId == btnIds[i]) {
                for (int j = 0; j < mTakelist.size(); j++) {
                    if (i == mTakelist.get(j)) {
                        isAleadyGet = true;
                        break;
                    }
                }
                break;
            }
        }

        // The day count from mRegisteredTime decides which day tab is current: 0 for day 1, 1 for
        // day 2 and 2 for day 3.
        int count = NewUserGiftUtil.countDays(mRegisteredTime);
        // A claimed tab keeps whatever tags the previously selected tab left; the button is
        // disabled, so it takes no taps.
        if (isAleadyGet) {
            // 已领取
            mActionBtn.setImageResource(R.drawable.gift_newcommer_get_early);
            mActionBtn.setEnabled(false);
        } else {
            // 未领取
            mActionBtn.setEnabled(true);
            mActionBtn.setImageResource(R.drawable.gift_newcommer_get_able);
            if (btnId == R.id.day1Btn) {
                if (count == 0) {
                    // 直接可领取
                    mActionBtn.setTag(R.id.new_user_action_get_unable, true);
                } else {
                    // 已过可领取时间，提示
                    mActionBtn.setImageResource(R.drawable.gift_newcommer_get_unable);
                    // Any count other than 0 is treated here as past the claim day for day 1.
                    mActionBtn.setTag(R.id.new_user_action_get_unable, false);
                    mActionBtn.setTag(R.id.new_user_action_get_message, getString(R.string.award_get_error1));
                }
            } else if (btnId == R.id.day2Btn) {
                if (count == 1) {
                    // 直接可领取
                    mActionBtn.setTag(R.id.new_user_action_get_unable, true);
                } else {
                    // For day 2, a count of 0 gives the not-yet message, while a count of 3 gives
                    // the past message and the unable image.
                    mActionBtn.setTag(R.id.new_user_action_get_unable, false);
                    // 未到可领取时间，提示
                    if (count < 1) {
                        mActionBtn.setTag(R.id.new_user_action_get_message, getString(R.string.award_get_error2));
                    } else {
                        // 已过可领取时间，提示
                        mActionBtn.setImageResource(R.drawable.gift_newcommer_get_unable);
                        mActionBtn.setTag(R.id.new_user_action_get_message, getString(R.string.award_get_error1));
                    }
                }
            } else if (btnId == R.id.day3Btn) {
                if (count == 2) {
                    // 直接可领取
                    mActionBtn.setTag(R.id.new_user_action_get_unable, true);
                } else {
                    // Same rule as day 2, shifted by one: below 2 shows the not-yet message, above
                    // 2 the past message and the unable image.
                    mActionBtn.setTag(R.id.new_user_action_get_unable, false);
                    // 未到可领取时间，提示
                    if (count < 2) {
                        mActionBtn.setTag(R.id.new_user_action_get_message, getString(R.string.award_get_error2));
                    } else {
                        // 已过可领取时间，提示
                        mActionBtn.setImageResource(R.drawable.gift_newcommer_get_unable);
                        mActionBtn.setTag(R.id.new_user_action_get_message, getString(R.string.award_get_error1));
                    }
                }
            } else if (btnId == R.id.firstBtn) {
                // The charge tab is always marked claimable here; the charge check happens later,
                // when the action button is tapped in onClick.
                mActionBtn.setImageResource(R.drawable.gift_newcommer_get_able);
                mActionBtn.setTag(R.id.new_user_action_get_unable, true);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Drops the references to the gift list and the claimed list when the fragment is
        // destroyed.
        if (mCurrentGifts != null) {
            mCurrentGifts = null;
        }
        if (mTakelist != null) {
            mTakelist = null;
        }
        super.onDestroy();
    }

    private void displayRegisterLeftTime() {
        // The text is set once, when the view is created, and is not refreshed while the dialog
        // stays open.
        String timeDiff = timeDifference(mRegisteredTime);
        mRegisterLeftTime.setText(timeDiff);
    }

    /**
     * Treats the value as milliseconds and folds whole days into hours. For example, 90,061,000
     * gives days 1, hours 1 + 24 = 25 and minutes 1, so the text reads 已注册25小时1分.
     */
    private String timeDifference(long time) {
        long days = time / (24 * 60 * 60 * 1000);
        long hours = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);

        // Minutes come from the remainder within the hour, so folding days into hours does not
        // change them.
        long min = (time % (60 * 60 * 1000)) / (60 * 1000);
        long second = ((time % (60 * 60 * 1000)) % (60 * 1000)) / 1000;

        if (days > 0) {
            hours = hours + days * 24;
        }
        return "已注册" + hours + "小时" + min + "分";
    }

}
