/*
 * Gives the password-init presenter both input fields and receives the result it shows.
 */
package com.telbenia.app.user.ui.setting.idsetting;

import android.widget.EditText;

import com.telbenia.telbenia.service.user.model.UserModels;

public interface IdPasswordInitView  {
    EditText getConfirmPasswordInput();

    EditText getPasswordInput();

    void showResult(UserModels.Sized sized);
}
