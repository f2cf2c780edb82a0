/*
 * A bean for a query request: an intent and its slots. Lombok generates the accessors and a
 * builder, and the builder's declared public constructor also allows new InquiryReqBuilder().
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 查询请求
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class InquiryReq {
    /**
     * 查询意图
     */
    public String intent;

    /**
     * 查询槽位
     */
    public List<InquirySlot> slots;

    public static class InquiryReqBuilder {
        public InquiryReqBuilder() {
        }
    }
}
