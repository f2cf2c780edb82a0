/*
 * Wraps a request method name and a tag list into a Bundle under pluginHostRequestMethod and
 * pluginTagList; the manager argument is not kept.
 */
package cafebabe;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Plugin Tag Request
 *
 */
public class PluginTagRequest extends RequestParamsProvider {
    public final String method;
    public final ArrayList tagList;

    public PluginTagRequest(DefaultManager manager, String method, ArrayList tagList) {
        this.method = method;
        this.tagList = tagList;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("pluginHostRequestMethod", this.method);
        // The raw list goes in as a string list, so its elements are expected to be Strings.
        bundle.putStringArrayList("pluginTagList", this.tagList);
        return bundle;
    }
}
