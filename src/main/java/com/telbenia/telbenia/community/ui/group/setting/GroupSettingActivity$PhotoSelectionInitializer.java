/*
 * Restricts the photo picker to one JPEG or PNG image; GroupSettingActivity installs it on its
 * PhotoPickerDialog, which uses it to build the Matisse selection.
 */
package com.telbenia.telbenia.community.ui.group.setting;

import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import kotlin.jvm.internal.Intrinsics;

import java.util.EnumSet;
import java.util.Set;

public final class GroupSettingActivity$PhotoSelectionInitializer implements PhotoPickerDialog.PhotoDialogInitializer {
    GroupSettingActivity$PhotoSelectionInitializer() {
    }

    // Allows a single JPEG or PNG image
    @Override
    public SelectionCreator configureSelection(Matisse matisse) {
        Intrinsics.checkParameterIsNotNull(matisse, "matisse");
        SelectionCreator creator = matisse.choose((Set)EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
        // Kotlin's Intrinsics check throws at once if the builder chain yields null, so the dialog
        // is never handed a null creator.
        Intrinsics.checkExpressionValueIsNotNull(creator, "matisse.choose(EnumSet.o…pe.PNG)).maxSelectable(1)");
        return creator;
    }
}
