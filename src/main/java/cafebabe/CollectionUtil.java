package cafebabe;

import android.text.TextUtils;

import java.util.Collection;

/**
 * Collection helpers under the name some callers use; the list factories are those of ListUtils.
 */
public class CollectionUtil extends ListUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Whether the text is a non-empty run of decimal digits.
     */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }
}
