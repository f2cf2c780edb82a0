/*
 * Bundles a view type, time string and scenario log list; Lombok supplies constructor, builder and
 * accessors.
 */
package com.huawei.hiscenario.ui.bean;

import com.huawei.hiscenario.bean.scene.ScenarioLogRespBean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * log item group bean
 */
@Builder
@AllArgsConstructor
@Getter
@Setter
public class LogItemGroup {
    public int viewType;

    public String time;

    public List<ScenarioLogRespBean> mChildData;

    /**
     * Lombok completes this declared builder, and its public constructor allows new from any
     * package.
     */
    public static class LogItemGroupBuilder {
        public LogItemGroupBuilder() {
        }
    }
}
