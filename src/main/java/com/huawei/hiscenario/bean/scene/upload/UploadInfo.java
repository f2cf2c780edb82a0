/*
 * Describes one upload target as a URL, the request method and a map of header names to values.
 */
package com.huawei.hiscenario.bean.scene.upload;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 上传地址信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UploadInfo {

    public String url;

    public String method;

    /**
     * This map is null unless it is set through the builder, the constructor or the setter.
     */
    public Map<String, String> headers;
}
