/*
 * Binds PersonalInfoActivity's fields to views found in the inflated layout, and routes clicks on
 * seven of those views to the activity's single onViewClicked method. The constructor looks up
 * every view and fails fast when a required id is missing. It also keeps its own references to the
 * clickable views. unbind later clears the activity's view fields and detaches those listeners.
 * The binding must be constructed before unbind is called, and unbind may run only once.
 */
package com.telbenia.app.user.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.view.CircleImageView;

public final class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PersonalInfoActivity target;

    /**
     * Clickable views are held here only so unbind can detach their listeners after the activity's
     * own fields are cleared.
     */
    private View btnBackView;
    private View playerLayout1View;
    private View playerLayout2View;
    private View playerLayout3View;
    private View goodAccountLayoutView;
    private View playerLayout4View;
    private View playerLayout5View;

    /**
     * source is the view tree searched for every id. Each plain field uses findRequiredViewAsType,
     * and each clickable one uses findRequiredView, a cast and a listener.
     */
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception message thrown when the id is not found,
        // naming the field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        // The debounced listener ignores a rapid repeat click. Every clickable view forwards to
        // the same onViewClicked, which must tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title view is bound without a click handler, so it needs no stored reference for
        // unbind.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.playerAvatar, "field 'mImgAvatar'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.playerLayout_1, "field 'mPlayerLayout1' and method 'onViewClicked'");
        target.mPlayerLayout1 = Utils.castView(view, R.id.playerLayout_1, "field 'mPlayerLayout1'", RelativeLayout.class);
        playerLayout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'mPlayerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.playerLayout_2, "field 'mPlayerLayout2' and method 'onViewClicked'");
        target.mPlayerLayout2 = Utils.castView(view, R.id.playerLayout_2, "field 'mPlayerLayout2'", RelativeLayout.class);
        playerLayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPlayerSex = Utils.findRequiredViewAsType(source, R.id.playerSex, "field 'mPlayerSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.playerLayout_3, "field 'mPlayerLayout3' and method 'onViewClicked'");
        target.mPlayerLayout3 = Utils.castView(view, R.id.playerLayout_3, "field 'mPlayerLayout3'", RelativeLayout.class);
        playerLayout3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only goodaccount_layout receives clicks; this text view is a plain field.
        target.mPlayerGoodAccount = Utils.findRequiredViewAsType(source, R.id.playerGoodAccount, "field 'mPlayerGoodAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goodaccount_layout, "field 'mGoodAccountLayout' and method 'onViewClicked'");
        target.mGoodAccountLayout = Utils.castView(view, R.id.goodaccount_layout, "field 'mGoodAccountLayout'", RelativeLayout.class);
        goodAccountLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDecTxt = Utils.findRequiredViewAsType(source, R.id.dec_txt, "field 'mDecTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.playerLayout_4, "field 'mPlayerLayout4' and method 'onViewClicked'");
        target.mPlayerLayout4 = Utils.castView(view, R.id.playerLayout_4, "field 'mPlayerLayout4'", RelativeLayout.class);
        playerLayout4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.birthday_txt, "field 'mBirthdayTxt'", TextView.class);
        // Each listener is attached right after its cast, so a failed lookup later in the
        // constructor leaves the earlier rows already wired.
        view = Utils.findRequiredView(source, R.id.playerLayout_5, "field 'mPlayerLayout5' and method 'onViewClicked'");
        target.mPlayerLayout5 = Utils.castView(view, R.id.playerLayout_5, "field 'mPlayerLayout5'", RelativeLayout.class);
        playerLayout5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The final four bindings are plain fields with no listeners.
        target.mSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSex'", ImageView.class);
        target.tvHeaderExamine = Utils.findRequiredViewAsType(source, R.id.tv_header_examine, "field 'tvHeaderExamine'", TextView.class);
        target.tvNickNameExamine = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_examine, "field 'tvNickNameExamine'", TextView.class);
        target.tvSignatureExamine = Utils.findRequiredViewAsType(source, R.id.tv_signature_examine, "field 'tvSignatureExamine'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A null target means unbind already ran; calling it a second time throws instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the check above, even if the rest of
        // this method throws.
        this.target = null;

        target.mBtnBack = null;
        target.mTxtTitle = null;
        target.mImgAvatar = null;
        target.mPlayerLayout1 = null;
        target.mPlayerName = null;
        target.mPlayerLayout2 = null;
        target.mPlayerSex = null;
        target.mPlayerLayout3 = null;
        target.mPlayerGoodAccount = null;
        target.mGoodAccountLayout = null;
        target.mDecTxt = null;
        target.mPlayerLayout4 = null;
        target.mBirthdayTxt = null;
        target.mPlayerLayout5 = null;
        target.mSex = null;
        target.tvHeaderExamine = null;
        target.tvNickNameExamine = null;
        target.tvSignatureExamine = null;

        // Listeners are removed because each one captures the activity; leaving them set would
        // keep the activity reachable from its views.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        playerLayout1View.setOnClickListener(null);
        playerLayout1View = null;
        playerLayout2View.setOnClickListener(null);
        playerLayout2View = null;
        playerLayout3View.setOnClickListener(null);
        playerLayout3View = null;
        goodAccountLayoutView.setOnClickListener(null);
        goodAccountLayoutView = null;
        playerLayout4View.setOnClickListener(null);
        playerLayout4View = null;
        playerLayout5View.setOnClickListener(null);
        playerLayout5View = null;
    }
}
