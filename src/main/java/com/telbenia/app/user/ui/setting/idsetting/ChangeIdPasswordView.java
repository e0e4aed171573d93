/*
 * Lets the presenter read the three password fields and hand the server's reply back to the
 * screen.
 */
package com.telbenia.app.user.ui.setting.idsetting;

import android.widget.EditText;

import com.telbenia.telbenia.service.user.model.UserModels;

public interface ChangeIdPasswordView {
    void showResetResult(UserModels.Sized result);
    EditText getNewPasswordEdit();

    EditText getConfirmPasswordEdit();

    EditText getOldPasswordEdit();
}
