/*
 * Lombok bean that pairs a resource id with a local File; Lombok generates its builder, both
 * constructors and the accessors.
 */
package com.huawei.hiscenario.ui.bean.upload;

import java.io.File;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class UploadFile {
    public String resourceId;
    public File file;

    public static class UploadFileBuilder {
        /**
         * Declared public so callers outside the package can create this Lombok-filled builder
         * with new.
         */
        public UploadFileBuilder() {
        }
    }
}
