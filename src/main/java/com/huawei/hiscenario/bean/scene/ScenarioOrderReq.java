package com.huawei.hiscenario.bean.scene;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 场景排序请求
 */
@Data
@NoArgsConstructor
public class ScenarioOrderReq {
    /**
     * 按顺序拼接的场景卡片ID
     */
    public String name;

    /**
     * 排序标签
     */
    public String tag;

    /**
     * 排序类型
     */
    public String type;
}
