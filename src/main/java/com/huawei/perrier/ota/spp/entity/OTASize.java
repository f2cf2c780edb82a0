/*
 * Tracks sizes during an update: how much of the file has been received and how much of the
 * package is valid.
 */
package com.huawei.perrier.ota.spp.entity;

/**
 * Update size info during update process
 */
public class OTASize extends BaseModel {
    public int received_file_size;
    public int package_valid_size;
    /**
     * Starts at 100 and has no setter here, so it changes only through the public field.
     */
    public int progress_ratio = 100;

    public int getPackageValidSize() {
        return package_valid_size;
    }

    public int getReceivedFileSize() {
        return received_file_size;
    }

    public void setPackageValidSize(int package_valid_size) {
        this.package_valid_size = package_valid_size;
    }

    public void setReceivedFileSize(int received_file_size) {
        this.received_file_size = received_file_size;
    }
}
