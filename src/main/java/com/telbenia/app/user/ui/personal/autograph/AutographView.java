/*
 * Callbacks the presenter uses to close the screen after a save and to refresh the save button.
 */
package com.telbenia.app.user.ui.personal.autograph;

import com.telbenia.telbenia.service.user.model.UserEvents;

public interface AutographView {
    public void onSignatureSaved(UserEvents.ConfigEvent rsp);
    public void updateSaveButton();
}
