/*
 * Plain data holder for a scenario, with its template and theme names and ids plus flags for how
 * the scene was created. Lombok supplies accessors, equality, a builder and both constructors.
 */
package com.huawei.hiscenario.bean.scene.upload;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 上传相关的场景信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UpLoadBundle {

    /**
     * Fields are public as well as exposed through the generated getters and setters. Builder
     * fields left unset stay null, and unset flags stay false.
     */
    public String scenarioId;

    public String scenarioName;

    public String templateId;

    public String templateName;

    public String themeName;

    public String themeId;

    // 是否是从空白创建
    public boolean isSceneCreateFromZero;

    // 是否是从发现页创建
    public boolean isFromDiscovery;

    // 是否是从发现页主题创建
    public boolean isFromDiscoveryTheme;

    // 是否是从发现页主题列表卡片创建
    public boolean isFromDiscoveryThemeListCard;
}
