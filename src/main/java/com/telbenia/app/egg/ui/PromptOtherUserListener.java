/*
 * Stateless shared listener that copies a switch's new checked state into the current profile's
 * other-user egg prompt flag, looking the profile up again through the user service on each
 * change.
 */
package com.telbenia.app.egg.ui;

import android.widget.CompoundButton;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.SC;

import kotlin.jvm.internal.Intrinsics;

final class PromptOtherUserListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * One shared instance works because nothing is stored between calls; the profile is fetched
     * fresh on every change, so it follows whatever session the service returns at that moment.
     */
    public static final PromptOtherUserListener INSTANCE = new PromptOtherUserListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object service = SC.get(UserServiceApi.class);
        // Each Intrinsics check throws if the service, session or profile is null, so a missing
        // session fails here instead of skipping the write.
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        UserSession userSession = ((UserServiceApi)service).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        ProfileInfo profile = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        // Writes exactly isChecked; the egg more sheet reads this flag back through
        // isEggPromptOtherUserSet when it next binds its switch.
        profile.setEggPromptOtherUserSet(isChecked);
    }
}
