package cafebabe;

import java.util.Comparator;
import java.util.List;

public final class StringInterleaver {
    public static final ZeroComparator comparator = new ZeroComparator();

    /**
     * Converts every character with PinyinUtil and joins the results with the separator.
     *
     * @param attrs        source string
     * @param set          not used
     * @param name         separator placed between the converted characters
     * @param iconResolver not used
     * @return the joined string, or the source when it is null or empty
     */
    public static String interleaveChars(String attrs, List set, String name, CharFormatter iconResolver) {
        // Null or empty input is returned as-is; for "ab" with separator "-" the result is
        // pinyin(a) + "-" + pinyin(b).
        if (attrs == null || attrs.length() == 0) {
            return attrs;
        }
        StringBuffer pinyinStr = new StringBuffer();
        for (int i = 0; i < attrs.length(); i++) {
            pinyinStr.append(PinyinUtil.toPinyin(attrs.charAt(i)));
            // The separator goes only between characters, never after the last one.
            if (i != attrs.length() - 1) {
                pinyinStr.append(name);
            }
        }
        return pinyinStr.toString();
    }

    public static final class ZeroComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            ComparableItem comparableItem1 = (ComparableItem) o1;
            ComparableItem comparableItem2 = (ComparableItem) o2;
            // Any two non-null items compare equal, so a sort using this keeps the existing order;
            // a null item throws NullPointerException.
            if (comparableItem1 == null) {
                throw null;
            } else if (comparableItem2 != null) {
                return 0;
            } else {
                throw null;
            }
        }
    }
}
