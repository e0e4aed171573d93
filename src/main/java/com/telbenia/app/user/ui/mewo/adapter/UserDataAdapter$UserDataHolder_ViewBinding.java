/*
 * Connects a UserDataHolder to its row view. The constructor looks up eight views by resource id
 * in the source view and stores each, typed as TextView or LinearLayout, in the holder's matching
 * field. unbind later nulls those same eight fields. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, and the quoted field name goes into that error. Each binding can
 * be released once; a second unbind throws.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telbenia.app.modules.user.R;

public final class UserDataAdapter$UserDataHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; its nullness is the only record of
     * whether the bindings are still live.
     */
    private UserDataAdapter.UserDataHolder target;

    public UserDataAdapter$UserDataHolder_ViewBinding(UserDataAdapter.UserDataHolder userDataHolder, View source) {
        this.target = userDataHolder;
        // The quoted description is used only to build the error message when this lookup fails.
        userDataHolder.tvClanName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_clan_name, "field 'tvClanName'", TextView.class);
        userDataHolder.tvBirthday = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        userDataHolder.tvCity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        userDataHolder.tvBirthdayLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_birthday_label, "field 'tvBirthdayLabel'", TextView.class);
        userDataHolder.tvClanNameLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_clan_name_label, "field 'tvClanNameLabel'", TextView.class);
        userDataHolder.tvStatSign = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_star_sign, "field 'tvStatSign'", TextView.class);
        userDataHolder.llCertificationView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_certification_view, "field 'llCertificationView'", LinearLayout.class);
        userDataHolder.llCertification = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserDataAdapter.UserDataHolder userDataHolder = this.target;
        if (userDataHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields marks this binding as spent, so any later unbind call
        // reaches the exception above.
        this.target = null;
        userDataHolder.tvClanName = null;
        userDataHolder.tvBirthday = null;
        userDataHolder.tvCity = null;
        userDataHolder.tvBirthdayLabel = null;
        userDataHolder.tvClanNameLabel = null;
        userDataHolder.tvStatSign = null;
        userDataHolder.llCertificationView = null;
        userDataHolder.llCertification = null;
    }
}
