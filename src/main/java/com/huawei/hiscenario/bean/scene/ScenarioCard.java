/*
 * A scenario card bean with Lombok-generated accessors, an all-arguments constructor and a
 * no-arguments constructor. Unlike the action and inquiry beans, it declares no builder.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 场景卡片
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ScenarioCard {
    public String scenarioCardId;
    public String templateId;
    public String title;
    public String version;
    /**
     * The Integer and Boolean fields stay null unless they are set, so unboxing them without a
     * check can throw a NullPointerException.
     */
    public Integer type;
    public Boolean enabled;
    public String author;
    public String description;
    public Boolean likeEnable;
    public Integer order;
    public String showFlag;
    public Integer tlpSource;
    public String logo;
    public String logoDark;
    public String dynamicFacetedIcon;
    public String dynamicFacetedIconDark;
    public String gifIcon;
    public String gifDarkIcon;
    public String backgroundColor;
    public ScenarioCardSetting settings;
}
