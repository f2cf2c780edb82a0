/*
 * A bean for a query slot, holding its name, data type and value as text. Lombok generates the
 * accessors and a builder, and the builder's declared public constructor also allows new
 * InquirySlotBuilder().
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 查询槽位
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class InquirySlot {
    /**
     * 槽位名称
     */
    public String name;

    /**
     * 数据类型
     */
    public String dataType;

    /**
     * 槽位值
     */
    public String value;

    public static class InquirySlotBuilder {
        public InquirySlotBuilder() {
        }
    }
}
