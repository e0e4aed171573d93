/*
 * Hall widget that shows a new-user gift entry (an image plus a label), opens the newcomer award
 * dialog fragment, and pops a reward dialog listing up to three granted gifts. Its
 * NewUserGiftPresenter drives it. A tap on the image asks the presenter for a forced check, and
 * the presenter calls back through the NewUserGiftView methods. The award dialog reference is kept
 * so that later button-status updates reach the latest instance. The reward dialog field is
 * cleared when that dialog is cancelled or its button is tapped, so the next reward builds a new
 * one.
 */
package com.telbenia.app.hall.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.telbenia.service.gift.data.NewUserGiftBean;
import com.telbenia.app.activitys.award.AwardNewcomerDialog;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalsarel.http.HttpManager;
import com.dalsarel.util.GiftImageTransform;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HallActivitiesView extends MVPBaseView implements NewUserGiftView {
    /**
     * Lazily created map from view id to found view, filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    private ImageView imgNeUserGift;
    /**
     * Latest award dialog added by showNewUserGiftDialog; null until the first one is shown.
     */
    private AwardNewcomerDialog mNewUserGiftDialog;
    /**
     * Reward dialog in use; set from its creation until it is cancelled or its action button is
     * tapped.
     */
    private BaseDialog2 mRewardDialog;

    /**
     * Looks up a view once and then serves it from the map. A null lookup result is stored, but a
     * null entry reads as a miss, so the next call searches again. Entries are never removed.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), foundView);
        return foundView;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_activities_view;
    }

    @Override
    protected void setView() {
    }

    /**
     * The shorter constructors delegate here with null attributes and style 0.
     */
    public HallActivitiesView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public HallActivitiesView(Context context) {
        this(context, null, 0);
    }

    public HallActivitiesView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    protected void findView() {
        // setListener dereferences the field assigned here, so this lookup must run before it.
        View newUserImage = findViewById(com.telbenia.app.modules.hall.R.id.img_new_user);
        this.imgNeUserGift = (ImageView) newUserImage;
    }

    @Override
    protected void setListener() {
        this.imgNeUserGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap forces the check, so the award dialog opens even if it was already shown
                // today or today's gift was already taken.
                HallActivitiesView.access$getPresenterOf(HallActivitiesView.this).checkNewUserGift(true);
            }
        });
    }

    protected NewUserGiftPresenter createPresenter() {
        return new NewUserGiftPresenter();
    }

    @Override
    public void showNewUserGiftView(boolean visible) {
        Logger.i("hall_log", "showNewUserGiftView " + visible);
        if (visible) {
            this.imgNeUserGift.setVisibility(View.VISIBLE);
            // Image and label always change visibility together; GONE also frees their layout
            // space.
            findViewById(R.id.tv_new_user_gift_word).setVisibility(View.VISIBLE);
            return;
        }
        this.imgNeUserGift.setVisibility(View.GONE);
        findViewById(R.id.tv_new_user_gift_word).setVisibility(View.GONE);
    }

    @Override
    public void showNewUserGiftDialog(long registeredTime, ArrayList<Integer> takenList) {
        Logger.i("hall_log", "showNewUserGiftDialog ");
        // Each call creates a new fragment and replaces the field, so updateActionButtonStatus
        // reaches only the most recently shown one.
        this.mNewUserGiftDialog = AwardNewcomerDialog.newInstance(registeredTime, takenList);
        SupportActivity activity = getActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Added without a container, under a fixed tag.
        transaction.add(this.mNewUserGiftDialog, "AwardNewcomerDialog");
        transaction.commit();
    }

    @Override
    public void updateActionButtonStatus(int giftType) {
        Logger.d("NewUserGift", "updateActionButtonStatus type %d", Integer.valueOf(giftType));
        // Does nothing until some award dialog has been shown.
        if (this.mNewUserGiftDialog != null) {
            this.mNewUserGiftDialog.updateActionButtonStatus(giftType);
        }
    }

    @Override
    public void showNewUserGiftRewardDialog(final List<? extends NewUserGiftBean> list) {
        Logger.i("hall_log", "showNewUserGiftRewardDialog ");
        // The dialog is built once per open cycle. While the field is still set, a later call
        // reuses that instance, whose bindView reads the list captured when it was created.
        if (this.mRewardDialog == null) {
            this.mRewardDialog = new BaseDialog2(getContext()) {
                @Override
                public int getLayoutId() {
                    return R.layout.dialog_nweuser_success;
                }

                @Override
                public void bindView(ViewHolder helper) {
                    ImageView mGiftImage1 = (ImageView) findViewById(R.id.giftImage1);
                    TextView mGifTv1 = (TextView) findViewById(R.id.gifTv1);
                    TextView mNumTv1 = (TextView) findViewById(R.id.numTv1);
                    LinearLayout mLayout2 = (LinearLayout) findViewById(R.id.layout2);
                    ImageView mGiftImage2 = (ImageView) findViewById(R.id.giftImage2);
                    TextView mGifTv2 = (TextView) findViewById(R.id.gifTv2);
                    TextView mNumTv2 = (TextView) findViewById(R.id.numTv2);
                    LinearLayout mLayout3 = (LinearLayout) findViewById(R.id.layout3);
                    ImageView mGiftImage3 = (ImageView) findViewById(R.id.giftImage3);
                    TextView mGifTv3 = (TextView) findViewById(R.id.gifTv3);
                    TextView mNumTv3 = (TextView) findViewById(R.id.numTv3);
                    // With a null or empty list, the layout keeps its defaults. The cancel and
                    // action-button listeners are set either way.
                    if (list != null && !list.isEmpty()) {
                        // At least one gift is present here, and the first always fills row 1.
                        NewUserGiftBean firstGift = list.get(0);
                        NewUserGiftBean thirdGift = null;
                        HttpManager.getRequestManager().load(firstGift.getGiftImage())
                                .transform(new GiftImageTransform())
                                .into(mGiftImage1);
                        mGifTv1.setText(firstGift.getDescription());
                        // Count text is the name, then x, then the number; a name Rose with count
                        // 3 becomes Rosex3.
                        mNumTv1.setText(firstGift.getGiftName() + "x" + firstGift.getGiftNum());
                        NewUserGiftBean secondGift;
                        // Sizes 2 and 3 fill the second and third gifts. Any other size leaves
                        // both null, so a list of 1, or of 4 or more, shows only the first gift.
                        // For example, size 2 sets the second gift and leaves the third null,
                        // which shows row 2 and hides row 3.
                        if (list.size() == 2) {
                            secondGift = list.get(1);
                        } else if (list.size() == 3) {
                            secondGift = list.get(1);
                            thirdGift = list.get(2);
                        } else {
                            secondGift = thirdGift;
                        }
                        if (secondGift == null && thirdGift == null) {
                            mLayout2.setVisibility(View.GONE);
                            mLayout3.setVisibility(View.GONE);
                        } else if (secondGift != null && thirdGift == null) {
                            mLayout2.setVisibility(View.VISIBLE);
                            mLayout3.setVisibility(View.GONE);
                            HttpManager.getRequestManager().load(secondGift.getGiftImage())
                                    .transform(new GiftImageTransform())
                                    .into(mGiftImage2);
                            mGifTv2.setText(secondGift.getDescription());
                            mNumTv2.setText(secondGift.getGiftName() + "x" + secondGift.getGiftNum());
                        } else {
                            mLayout2.setVisibility(View.VISIBLE);
                            mLayout3.setVisibility(View.VISIBLE);
                            HttpManager.getRequestManager().load(secondGift.getGiftImage())
                                    .transform(new GiftImageTransform())
                                    .into(mGiftImage2);
                            mGifTv2.setText(secondGift.getDescription());
                            mNumTv2.setText(secondGift.getGiftName() + "x" + secondGift.getGiftNum());
                            HttpManager.getRequestManager().load(thirdGift.getGiftImage())
                                    .transform(new GiftImageTransform())
                                    .into(mGiftImage3);
                            mGifTv3.setText(thirdGift.getDescription());
                            mNumTv3.setText(thirdGift.getGiftName() + "x" + thirdGift.getGiftNum());
                        }
                    }
                    // The cancel listener is attached only if the field already holds a dialog
                    // when binding runs.
                    BaseDialog2 rewardDialog = HallActivitiesView.access$getMRewardDialog$p(HallActivitiesView.this);
                    if (rewardDialog != null) {
                        rewardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(DialogInterface dialog) {
                                // Cancel and the action button both dismiss and clear the field,
                                // so the next reward call builds a fresh dialog with its new list.
                                dismiss();
                                if (HallActivitiesView.access$getMRewardDialog$p(HallActivitiesView.this) != null) {
                                    HallActivitiesView.access$setMRewardDialog$p(HallActivitiesView.this, null);
                                }
                            }
                        });
                    }
                    ((ImageButton) findViewById(R.id.actionBtn))
                            .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            dismiss();
                            if (HallActivitiesView.access$getMRewardDialog$p(HallActivitiesView.this) != null) {
                                HallActivitiesView.access$setMRewardDialog$p(HallActivitiesView.this, null);
                            }
                        }
                    });
                }
            };
        }
        if (this.mRewardDialog != null) {
            this.mRewardDialog.setDimAmount(1.0f);
        }
        if (this.mRewardDialog != null) {
            this.mRewardDialog.show();
        }
    }

    @Override
    public BasePresenter initLifecycle() {
        return createPresenter();
    }

    /**
     * These static accessors let the anonymous listeners reach the presenter and the reward dialog
     * field.
     */
    public static final NewUserGiftPresenter access$getPresenterOf(HallActivitiesView hallActivitiesView) {
        return (NewUserGiftPresenter) hallActivitiesView.getPresenter();
    }

    public static final void access$setMRewardDialog$p(HallActivitiesView hallActivitiesView, BaseDialog2 dialog) {
        hallActivitiesView.mRewardDialog = dialog;
    }

    public static final BaseDialog2 access$getMRewardDialog$p(HallActivitiesView hallActivitiesView) {
        return hallActivitiesView.mRewardDialog;
    }
}
