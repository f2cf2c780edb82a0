/*
 * Describes one piece of update data: its file offset and length, plus a pkgBit array and an
 * appData array, all stored exactly as the constructor receives them.
 */
package com.huawei.perrier.ota.spp.entity;

import java.util.Arrays;

/**
 * Update data
 */
public class OTAData extends BaseModel {
    public int fileOffset;
    public int fileLength;
    public byte[] pkgBit;
    public byte[] appData;

    /**
     * Both arrays are kept by reference, so later changes to the caller's arrays show up here.
     */
    public OTAData(int fileOffset, int fileLength, byte[] pkgBit, byte[] appData) {
        this.fileOffset = fileOffset;
        this.fileLength = fileLength;
        this.pkgBit = pkgBit;
        this.appData = appData;
    }

    public byte[] getAppData() {
        return appData;
    }

    public int getFileLength() {
        return fileLength;
    }

    public int getFileOffset() {
        return fileOffset;
    }

    public byte[] getPkgBit() {
        return pkgBit;
    }

    /**
     * Prints pkgBit element by element with Arrays.toString but leaves appData out.
     */
    @Override
    public String toString() {
        return "OTAData{"
            + "fileOffset="
            + fileOffset
            + ", fileLength="
            + fileLength
            + ", pkgBit="
            + Arrays.toString(pkgBit)
            + '}';
    }
}
