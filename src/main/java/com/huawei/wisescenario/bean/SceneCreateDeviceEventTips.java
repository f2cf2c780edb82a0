package com.huawei.wisescenario.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 联动创建设备事件提示
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class SceneCreateDeviceEventTips {
    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 操作按钮
     */
    public String operation;
}
