/*
 * Request payload holding a list of template IDs, with Lombok-generated accessors, constructors
 * and builder.
 */
package com.huawei.hiscenario.network.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 批量获取资源信息请求类
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BatchCardReq {
    public List<String> templateIdList;

    /**
     * The public constructor lets code in other packages create the builder directly.
     */
    public static class BatchCardReqBuilder {
        public BatchCardReqBuilder() {
        }
    }
}
