package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 批量操作场景卡片请求
*/
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ScenarioBatchReq {
    /**
     * 场景卡片id列表
     */
    public List<String> scenarioCardIds;
}
