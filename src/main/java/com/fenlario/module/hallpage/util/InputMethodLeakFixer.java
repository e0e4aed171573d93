/*
 * Uses reflection to clear InputMethodManager's private root, served and next-served view fields
 * when they hold views from the given context, so the manager no longer references those views.
 * Null context or manager returns at once. Fields that are missing or fail to read are printed and
 * skipped.
 */
package com.fenlario.module.hallpage.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodLeakFixer {
    public static void clearInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        String tmpStrs[] = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (String str : tmpStrs) {
            try {
                Field field = inputMethodManager.getClass().getDeclaredField(str);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object view = field.get(inputMethodManager);
                if (view != null && view instanceof View) {
                    // Only a view whose context is this exact context is cleared.
                    if (((View) view).getContext() == context) {
                        field.set(inputMethodManager, null);
                    } else {
                        // A view from another context ends the whole method, so any fields after
                        // it are left untouched.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
