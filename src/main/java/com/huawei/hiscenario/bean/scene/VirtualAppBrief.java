/*
 * Holds a virtual app's id and version as a Lombok data bean. Static helpers turn a list of these
 * into an id-to-version map or an id list, skipping entries whose id is null or empty. myClone
 * gives a separate instance with the same two values.
 */
package com.huawei.hiscenario.bean.scene;

import android.text.TextUtils;

import com.huawei.hiscenario.ScenarioUtils;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class VirtualAppBrief {
    /** Virtual app id. */
    public String id;

    /** Virtual app version. */
    public String version;

    /**
     * Fills the caller's map instead of returning a new one, so result must be non-null whenever
     * the list has entries; nothing is added when ScenarioUtils.isEmpty reports the list empty. A
     * repeated id overwrites the earlier version.
     */
    public static void fetchVaIdAndVersions(List<VirtualAppBrief> virtualAppBriefs,
            Map<String, String> result) {
        if (!ScenarioUtils.isEmpty(virtualAppBriefs)) {
            for (VirtualAppBrief vBrief : virtualAppBriefs) {
                if (TextUtils.isEmpty(vBrief.id)) {
                    continue;
                }
                result.put(vBrief.id, vBrief.version);
            }
        }
    }

    /**
     * Fetch id and version of all virtual apps that have an id.
     * id: app id.
     * version: app version.
     */
    public static Map<String, String> getVaIdAndVersions(List<VirtualAppBrief> virtualAppBriefs) {
        // The empty and singleton maps returned here are immutable, while the multi-entry path
        // returns a mutable HashMap, so callers should not write into the result.
        if (ScenarioUtils.isEmpty(virtualAppBriefs)) {
            return Collections.emptyMap();
        }

        // Single-entry shortcut skips allocating a HashMap; for [("a","1")] it returns {a=1}, and
        // for [(null,"1")] it returns an empty map.
        if (virtualAppBriefs.size() == 1) {
            VirtualAppBrief vBrief = virtualAppBriefs.get(0);
            return TextUtils.isEmpty(vBrief.id)
                    ? Collections.emptyMap()
                    : Collections.singletonMap(vBrief.id, vBrief.version);
        } else {
            Map<String, String> result = new HashMap<>();
            for (VirtualAppBrief vBrief : virtualAppBriefs) {
                if (TextUtils.isEmpty(vBrief.id)) {
                    continue;
                }
                // The last duplicate wins, e.g. [("a","1"),("a","2")] yields {a=2}.
                result.put(vBrief.id, vBrief.version);
            }
            return result;
        }
    }

    /**
     * Fetch id of all virtual apps that have an id.
     */
    public static List<String> getVaIds(List<VirtualAppBrief> virtualAppBriefs) {
        if (ScenarioUtils.isEmpty(virtualAppBriefs)) {
            return Collections.emptyList();
        }

        if (virtualAppBriefs.size() == 1) {
            VirtualAppBrief vBrief = virtualAppBriefs.get(0);
            return TextUtils.isEmpty(vBrief.id)
                    ? Collections.emptyList()
                    : Collections.singletonList(vBrief.id);
        } else {
            List<String> result = new ArrayList<>();
            for (VirtualAppBrief vBrief : virtualAppBriefs) {
                if (TextUtils.isEmpty(vBrief.id)) {
                    continue;
                }
                // Unlike the map variant, duplicate ids are all kept, so [("a","1"),("a","2")]
                // yields [a, a].
                result.add(vBrief.id);
            }
            return result;
        }
    }

    /**
     * Builds the copy through the no-argument constructor and copies both fields.
     */
    public VirtualAppBrief myClone() {
        VirtualAppBrief virtualAppBrief = new VirtualAppBrief();
        virtualAppBrief.id = this.id;
        virtualAppBrief.version = this.version;
        return virtualAppBrief;
    }
}
