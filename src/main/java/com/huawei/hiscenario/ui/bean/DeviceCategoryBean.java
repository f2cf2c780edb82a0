package com.huawei.hiscenario.ui.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 设备品类分类
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeviceCategoryBean {
    /**
     * 品类名称
     */
    public String category;

    /**
     * 品类值
     */
    public String value;

    /**
     * 标签
     */
    public String tag;
}
