/*
 * Configures the Matisse picker used by the step three photo dialog to allow choosing one JPEG or
 * PNG image. It returns the builder so the dialog can finish the setup.
 */
package com.telbenia.app.order.ui.certification;

import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.EnumSet;

public final class PhotoSelectionConfig
implements PhotoPickerDialog.PhotoDialogInitializer {
    PhotoSelectionConfig() {
    }

    @Override
    public SelectionCreator configureSelection(Matisse matisse) {
        // The limit of one image is why the activity's multi-photo callback only reads the first
        // path.
        SelectionCreator creator = matisse.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
        return creator;
    }
}
