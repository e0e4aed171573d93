/*
 * Supplies the photo picker's selection settings: pictures are limited to JPEG or PNG, and the
 * user can select at most one.
 */
package com.telbenia.app.order.ui.setting;

import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.EnumSet;

import kotlin.jvm.internal.Intrinsics;

public final class MatisseConfigurator implements PhotoPickerDialog.PhotoDialogInitializer {
    MatisseConfigurator() {
    }

    @Override
    public SelectionCreator configureSelection(Matisse matisse) {
        Intrinsics.checkParameterIsNotNull(matisse, "matisse");
        // Allowing only one item means a pick result holds a single path, so callers can replace
        // one photo with it.
        SelectionCreator maxSelectable = matisse.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
        Intrinsics.checkExpressionValueIsNotNull(maxSelectable, "matisse.choose(EnumSet.o\u2026pe.PNG)).maxSelectable(1)");
        return maxSelectable;
    }
}
