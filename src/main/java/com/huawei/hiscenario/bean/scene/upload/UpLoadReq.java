/*
 * Request parameters describing one file: a resource id, the file name, its SHA-256 digest as text
 * and its size.
 */
package com.huawei.hiscenario.bean.scene.upload;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 上传请求参数
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UpLoadReq {

    public String resourceId;

    public String fileName;

    public String fileSha256;

    /**
     * This is a primitive, so an unset size reads as 0 rather than null.
     */
    public long fileSize;
}
