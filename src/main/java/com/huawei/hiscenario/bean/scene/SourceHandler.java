package com.huawei.hiscenario.bean.scene;

import lombok.Data;

/**
 * Mutable holder with Lombok accessors; expression may be null.
 */
@Data
public class SourceHandler {
    /**
     * Expression of the handler.
     */
    public String expression;
}
