/*
 * Holds a scenario card's settings (linked devices, voice, desk link, quick menu and format
 * flags), with Lombok supplying accessors, constructors and a builder, and myClone giving a copy.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * {
 * "devices": "",
 * "enableVoice": 0,
 * "desklink": 0,
 * "quickMenu": 0,
 * "supportFormat":false
 * }
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ScenarioCardSetting {
    // 卡片关联设备
    public String devices;

    /**
     * Boxed, so it can be null when unset, unlike quickMenu and supportFormat, which default to 0
     * and false.
     */
    public Integer enableVoice;

    public Integer desklink;

    // 是否支持快捷项
    public int quickMenu;

    // 是否支持格式
    public boolean supportFormat;

    /**
     * Copies every field into a new instance; the String and Integer values are immutable, so
     * sharing their references between copies is harmless.
     */
    public ScenarioCardSetting myClone() {
        ScenarioCardSetting card = new ScenarioCardSetting();
        card.devices = devices;
        card.enableVoice = enableVoice;
        card.desklink = desklink;
        card.quickMenu = quickMenu;
        card.supportFormat = supportFormat;
        return card;
    }

    public static class ScenarioCardSettingBuilder {
        public ScenarioCardSettingBuilder() {
        }
    }
}
