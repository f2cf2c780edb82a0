package cafebabe;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Locale Collator 比较器
 *
 */
public final class LocaleCollator implements Comparator {
    public final Locale locale;

    public LocaleCollator(Locale locale) {
        this.locale = locale;
    }

    /**
     * 比较
     *
     * @param strL 字符串参数L
     * @param strR 字符串参数R
     */
    @Override
    public int compare(Object strL, Object strR) {
        // Nulls sort before all strings, and two nulls count as equal.
        if (strL == null || strR == null) {
            return strL == null ? (strR == null ? 0 : -1) : 1;
        }
        // A Collator is fetched on every call. Non-String arguments fail the cast with
        // ClassCastException.
        Collator collator = Collator.getInstance(locale);
        return collator.compare((String) strL, (String) strR);
    }
}
