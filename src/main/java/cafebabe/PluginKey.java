package cafebabe;

import java.util.ArrayList;
import java.util.List;

/**
 * Key of a plugin download in progress: the plugin ids the one download serves (a download can
 * stand for several ids of one plugin). Two keys are equal when they hold the same ids.
 */
public final class PluginKey {
    public final List<String> pluginIds;

    public PluginKey(List<String> pluginIds) {
        this.pluginIds = pluginIds == null ? new ArrayList<>(0) : new ArrayList<>(pluginIds);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PluginKey && pluginIds.equals(((PluginKey) other).pluginIds);
    }

    @Override
    public int hashCode() {
        return pluginIds.hashCode();
    }
}
