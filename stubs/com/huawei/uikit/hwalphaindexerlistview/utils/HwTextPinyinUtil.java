// Stand-in for the uikit HwTextPinyinUtil (not served as a jar): only what this app calls.
package com.huawei.uikit.hwalphaindexerlistview.utils;

import android.icu.text.Transliterator;

/**
 * Spells Chinese characters in pinyin, without tone marks.
 */
public final class HwTextPinyinUtil {
    private static final HwTextPinyinUtil INSTANCE = new HwTextPinyinUtil();

    private Transliterator mTransliterator;

    private HwTextPinyinUtil() {
    }

    public static HwTextPinyinUtil getInstance() {
        return INSTANCE;
    }

    public synchronized String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (mTransliterator == null) {
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return mTransliterator.transliterate(text);
    }
}
