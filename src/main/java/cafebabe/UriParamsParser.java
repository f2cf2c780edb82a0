package cafebabe;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The query parameters of a URI, each name with all its values, in the order of the query. A null
 * or opaque URI has none.
 */
public class UriParamsParser {
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    public final Set<Map.Entry<String, List<String>>> entries = params.entrySet();

    public UriParamsParser(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameters(name));
        }
    }

    public int size() {
        return params.size();
    }
}
