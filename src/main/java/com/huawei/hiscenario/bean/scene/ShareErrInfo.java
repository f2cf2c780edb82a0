package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Plain data holder for a share error; errcode is compared against string codes such as
 * QUERY_SHARE_CODE_FAIL.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ShareErrInfo {
    /**
     * Code of the error that occurs when querying the share code.
     */
    public static final String QUERY_SHARE_CODE_FAIL = "1001";

    /**
     * Error code.
     */
    public String errcode;

    /**
     * Error message.
     */
    public String message;
}
