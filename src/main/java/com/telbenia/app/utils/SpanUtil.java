/*
 * Text helpers: colorText wraps a whole string in one color span, and concatText joins any number
 * of CharSequences into an Editable, skipping nulls and keeping any spans they carry.
 */
package com.telbenia.app.utils;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

/**
 * 文本Span处理工具：文本变色、连接多个字符串
 */
public final class SpanUtil {

    public static final Companion Companion = new Companion(null);
    private static final SpanUtil INSTANCE = new SpanUtil();
    private final String className;

    /**
     * 文本变色
     */
    public final SpannableString colorText(String string, int color) {
        SpannableString spannableString = new SpannableString(string);
        // INCLUSIVE_EXCLUSIVE means text later inserted at the start takes the color, while text
        // inserted at the end does not.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 连接多个字符串，为null的项会被跳过，不限数量。
     */
    public final CharSequence concatText(CharSequence... charSequences) {
        // Needs at least one argument: with none, reading index 0 throws
        // ArrayIndexOutOfBoundsException. A null first item becomes an empty start.
        Editable editable = Editable.Factory.getInstance().newEditable(charSequences[0] != null ? charSequences[0] : "");

        // IntRange is inclusive, so this walks indices 1 to length − 1; with a single argument the
        // range is empty and only the first item is returned.
        Iterable<Integer> iterable = new IntRange(1, charSequences.length - 1);
        Collection<Number> filterIndexedTo = (Collection<Number>) new ArrayList();
        for (Number element : iterable) {
            if (charSequences[element.intValue()] != null) {
                filterIndexedTo.add(element);
            }
        }
        List<Number> notNullList = (List<Number>) filterIndexedTo;

        for (Number element : notNullList) {
            editable.append(charSequences[element.intValue()]);
        }
        return editable;
    }

    public SpanUtil() {
        String simpleName = this.getClass().getSimpleName();
        this.className = simpleName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
