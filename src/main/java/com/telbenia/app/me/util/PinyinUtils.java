package com.telbenia.app.me.util;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

/**
 * Pinyin of a text for sorting and indexing lists: Chinese characters become their toneless
 * pinyin, upper-cased, with no separator; other characters stay as they are.
 */
public final class PinyinUtils {
    private PinyinUtils() {
    }

    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        try {
            return PinyinHelper.convertToPinyinString(text, "", PinyinFormat.WITHOUT_TONE).toUpperCase();
        } catch (PinyinException e) {
            return text.toUpperCase();
        }
    }
}
