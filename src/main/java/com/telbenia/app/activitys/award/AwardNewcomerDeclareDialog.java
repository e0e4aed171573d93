/*
 * Shows the newcomer gift rules as a plain alert: title, message and an OK button.
 */
package com.telbenia.app.activitys.award;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telbenia.app.R;

/**
 * The rules of the newcomer gifts, opened from the gift dialog's declare button.
 */
public class AwardNewcomerDeclareDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With a null listener, OK still closes the dialog, as AlertDialog dismisses on a button
        // tap.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.gift_newcomer_declare_title)
                .setMessage(R.string.gift_newcomer_declare_content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
