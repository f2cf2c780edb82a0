/*
 * Wraps a scenario card and its flow, a list of ScenarioInfo segments, and derives views from that
 * flow: segment ids, id and version pairs, and the segment whose trigger holds a manual event.
 * Each view skips segments with an empty id.
 */
package com.huawei.hiscenario.bean.scene;

import android.text.TextUtils;

import com.huawei.hiscenario.ScenarioStateUtils;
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
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class ScenarioDetail {

    public ScenarioCard scenarioCard;

    public List<ScenarioInfo> flow;

    public int cardVersion;

    /**
     * Returns null, not an empty list, when flow is empty or a single segment has an empty id.
     * With several segments, for example [("a","1"), ("","2")], it gives [a/1], and it can give an
     * empty list if every id is empty. The one builder is reused because each pass sets both id
     * and version before build().
     */
    public final List<VirtualAppBrief> getVas() {
        if (ScenarioUtils.isEmpty(flow)) {
            return null;
        }
        VirtualAppBrief.VirtualAppBriefBuilder builder = new VirtualAppBrief.VirtualAppBriefBuilder();
        if (flow.size() == 1) {
            ScenarioInfo flow_0 = flow.get(0);
            String id = flow_0.getId();
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            return Collections.singletonList(builder.id(id).version(flow_0.getVersion()).build());
        } else {
            List<VirtualAppBrief> list = new ArrayList<>(flow.size());
            for (ScenarioInfo scene : flow) {
                String id = scene.getId();
                if (!TextUtils.isEmpty(id)) {
                    list.add(builder.id(id).version(scene.getVersion()).build());
                }
            }
            return list;
        }
    }

    /**
     * Stops at the first segment with a manual event, so if that segment's id is null it returns
     * "" even when a later segment matches; "" also means no manual segment.
     */
    public final String getManualVaId() {
        if (!ScenarioUtils.isEmpty(flow)) {
            for (ScenarioInfo info : flow) {
                if (ScenarioStateUtils.hasManualEvent(info.getTrigger())) {
                    String id = info.getId();
                    return id == null ? "" : id;
                }
            }
        }
        return "";
    }

    /**
     * Same search as getManualVaId, but gives null both when nothing matches and when the first
     * match has an empty id.
     */
    public final VirtualAppBrief getManualVa() {
        if (!ScenarioUtils.isEmpty(flow)) {
            for (ScenarioInfo flowInfo : flow) {
                if (ScenarioStateUtils.hasManualEvent(flowInfo.getTrigger())) {
                    String id = flowInfo.getId();
                    if (TextUtils.isEmpty(id)) {
                        return null;
                    }
                    return new VirtualAppBrief.VirtualAppBriefBuilder().id(id).version(flowInfo.getVersion()).build();
                }
            }
        }
        return null;
    }

    /**
     * 获取联动分段Id列表
     *
     * @return List<String>
     */
    public final List<String> getVaIds() {
        // Unlike getVas, empty results here are immutable empty lists, never null.
        if (ScenarioUtils.isEmpty(flow)) {
            return Collections.emptyList();
        }
        if (flow.size() == 1) {
            String id = flow.get(0).getId();
            if (TextUtils.isEmpty(id)) {
                return Collections.emptyList();
            }
            return Collections.singletonList(id);
        }
        // Keeps flow order; the result may be empty if all ids are empty.
        List<String> list = new ArrayList<>(flow.size());
        for (ScenarioInfo flo : flow) {
            String id = flo.getId();
            if (!TextUtils.isEmpty(id)) {
                    list.add(id);
                }
        }
        return list;
    }

    /**
     * Empty or single-segment results are immutable maps; the multi-segment HashMap can be changed
     * by callers.
     */
    public final Map<String, String> getVaIdAndVersions() {
        if (ScenarioUtils.isEmpty(flow)) {
            return Collections.emptyMap();
        }
        if (flow.size() == 1) {
            ScenarioInfo flow0 = flow.get(0);
            String id = flow0.getId();
            return TextUtils.isEmpty(id) ? Collections.emptyMap()
                : Collections.singletonMap(id, flow0.getVersion());
        }
        // A repeated id keeps the version of its last segment, since put overwrites earlier
        // entries.
        Map<String, String> list = new HashMap<>();
        for (ScenarioInfo flo : flow) {
            String id = flo.getId();
            if (!TextUtils.isEmpty(id)) {
                list.put(id, flo.getVersion());
            }
        }
        return list;
    }

    public static class ScenarioDetailBuilder {
        public ScenarioDetailBuilder() {
        }
    }
}
