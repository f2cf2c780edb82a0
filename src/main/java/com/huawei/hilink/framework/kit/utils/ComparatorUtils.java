/*
 * Orders strings with the default locale's Collator and puts null or empty strings after all
 * others.
 */
package com.huawei.hilink.framework.kit.utils;

import java.text.Collator;
import java.util.Locale;

/**
 * 名称比较：按当前语言的排序规则比较，null 或空串排在最后
 */
public final class ComparatorUtils {
    private ComparatorUtils() {
    }

    public static int compare(String first, String second) {
        boolean firstEmpty = first == null || first.isEmpty();
        boolean secondEmpty = second == null || second.isEmpty();
        if (firstEmpty || secondEmpty) {
            return firstEmpty == secondEmpty ? 0 : (firstEmpty ? 1 : -1);
        }
        if (first.equals(second)) {
            return 0;
        }
        int result = Collator.getInstance(Locale.getDefault()).compare(first, second);
        // When the collator ranks two distinct strings equal, code-unit order splits them, so 0
        // comes back only for equal strings.
        return result != 0 ? result : first.compareTo(second);
    }
}
