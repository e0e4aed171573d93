/*
 * Supplies the photo picker dialog's Matisse setup: configureSelection limits the picker to JPEG
 * and PNG images and one selected item, then returns the builder for the dialog to continue.
 */
package com.telbenia.app.order.ui.certification;

import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.EnumSet;

public final class MatisseImageChooser
implements PhotoPickerDialog.PhotoDialogInitializer {
    MatisseImageChooser() {
    }

    @Override
    public SelectionCreator configureSelection(Matisse matisse) {
        SelectionCreator selectionCreator = matisse.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
        return selectionCreator;
    }
}
