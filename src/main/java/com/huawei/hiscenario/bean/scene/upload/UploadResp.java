/*
 * Upload response carrying file and material ids plus the list of UploadInfo targets for sending
 * the file.
 */
package com.huawei.hiscenario.bean.scene.upload;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 上传的返回信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UploadResp {

    public String fileId;

    public String materialId;

    /**
     * This list is null when it is not set, and it can hold more than one target.
     */
    public List<UploadInfo> uploadInfo;
}
