/*
 * Callbacks the presenter uses to finish the screen after a save and to redraw the save button.
 */
package com.telbenia.app.user.ui.personal.name;

public interface NameView {
    public void onNameSaved();
    public void updateSaveButton();
}
