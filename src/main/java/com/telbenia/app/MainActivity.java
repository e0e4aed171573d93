/*
 * Chooses the first screen from the stored privacy flag. Without it, onCreate shows the dialog:
 * agreeing leads on to the advert, while the browse button closes the launcher. When the
 * AdverFragment reports that it has finished, onFinish starts auto-login if a token is stored,
 * otherwise it routes to the sign-in screen, and the launcher closes either way.
 */
package com.telbenia.app;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.adver.AdverFragment;
import com.telbenia.app.widgets.dialog.PrivacyDialog;
import com.telbenia.telbenia.service.app.FlagsHolder;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ConfigStore;
/**
 * Launcher. On first launch it asks for the privacy terms; agreeing stores privacy_agree and posts
 * the sticky FlagValue that TelbeNiaApp waits for before it initialises. Then the splash advert
 * runs, and the hall opens when a token is stored, else sign-in.
 */
public class MainActivity extends AppCompatActivity implements AdverFragment.OnFinishListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_main);
        // The flag defaults to false, so a fresh install or cleared data shows the dialog again.
        if (ConfigStore.getDefault(this).getBoolean(BaseApp.PRIVACY_AGREE, false)) {
            showAdver();
        } else {
            showPrivacy();
        }
    }

    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setTitle(getString(R.string.common_privacy_title));
        dialog.setContent(getString(R.string.common_privacy_content));
        dialog.setBrowseText(getString(R.string.common_privacy_browse));
        dialog.setAgreeText(getString(R.string.common_privacy_agree));
        dialog.setShowPrivacyLinks(true);
        dialog.setListener(new PrivacyDialog.DialogListener() {
            @Override
            public void onBrowseClick() {
                // Declined: nothing is stored and the app stays uninitialised.
                dialog.dismiss();
                // Posted as sticky, so a subscriber that registers after this still receives the
                // false value.
                CoreEvents.postSticky(new FlagsHolder.FlagValue(false));
                finish();
            }

            @Override
            public void onAgreeClick() {
                dialog.dismiss();
                // Stored before the sticky true event is posted, so anything that reacts to the
                // event finds the flag already saved.
                ConfigStore.getDefault(MainActivity.this).putBoolean(BaseApp.PRIVACY_AGREE, true);
                CoreEvents.postSticky(new FlagsHolder.FlagValue(true));
                showAdver();
            }
        });
        dialog.show();
    }

    private void showAdver() {
        AdverFragment fragment = new AdverFragment();
        fragment.setOnFinishListener(this);
        // replace drops any earlier fragment in main_container, and commitAllowingStateLoss lets
        // the swap go ahead even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onFinish() {
        // Stops navigation once the activity is already closing, so a late callback opens no
        // second screen.
        if (isFinishing()) {
            return;
        }
        UserServiceApi userService = ServiceHelper.getService(UserServiceApi.class);
        // Any non-empty token counts here; it is not checked before autoLogin.
        if (!TextUtils.isEmpty(userService.getUserSession().getToken())) {
            userService.getLoginManager().autoLogin();
        } else {
            ARouter.getInstance().build("/login/login/LoginInitialActivity").navigation(this);
        }
        // The launcher closes in both branches, so going back does not return to it.
        finish();
    }
}
