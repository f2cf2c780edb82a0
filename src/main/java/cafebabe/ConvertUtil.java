package cafebabe;

import java.util.List;
import java.util.Map;

/**
 * Conversions under the name some callers use; they are those of ListUtils (safe int parsing), plus
 * the first row of a database query.
 */
public class ConvertUtil extends ListUtils {
    /**
     * The first row of the query result, or null when there is none.
     */
    public static Map<String, Object> getFirstMap(List<Map<String, Object>> rows) {
        return getFirst(rows);
    }
}
