package cafebabe;

/**
 * Parsed BLE control message: header fields plus the raw bytes and the payload.
 */
public class BleControlInfoEntity {
    public int mVersion;
    public int mMessageType;
    public int mToken;
    public int mPackageTotalNum;
    public int mPackageIndex;
    public int mReserved;
    public byte mEncryptedType;
    public int mResponseCode;
    public byte[] mRawData;
    public byte[] mPayload;

    /**
     * Returns a fresh copy so callers cannot change the stored bytes; null stays null.
     */
    public byte[] getRawDataCopy() {
        if (mRawData == null) {
            return null;
        }
        byte[] byteArray = new byte[mRawData.length];
        System.arraycopy(mRawData, 0, byteArray, 0, byteArray.length);
        return byteArray;
    }

    @Override
    public String toString() {
        // Both byte arrays are left out of the text, so raw data never shows up in logs.
        StringBuilder sb = new StringBuilder("BleControlInfoEntity{");
        sb.append("mVersion=").append(mVersion);
        sb.append(", mMessageType=").append(mMessageType);
        sb.append(", mToken=").append(mToken);
        sb.append(", mPackageTotalNum=").append(mPackageTotalNum);
        sb.append(", mPackageIndex=").append(mPackageIndex);
        sb.append(", mReserved=").append(mReserved);
        sb.append(", mEncryptedType=").append((int) mEncryptedType);
        sb.append(", mResponseCode=").append(mResponseCode);
        sb.append('}');
        return sb.toString();
    }
}
