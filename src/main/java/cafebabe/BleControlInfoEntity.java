/*
 * Mutable record of one BLE control message's header fields plus its raw bytes and payload;
 * getRawData hands out a copy, and toString prints only the header fields.
 */
package cafebabe;

public class BleControlInfoEntity {
    public int version;
    public int messageType;
    public int token;
    public int packageTotalNum;
    public int packageIndex;
    public int reserved;
    public byte encryptedType;
    public int responseCode;
    public byte[] rawData;
    public byte[] payload;

    /**
     * Returns a fresh copy, so changes the caller makes don't reach the stored array; a null
     * rawData gives null.
     */
    public byte[] getRawData() {
        if (rawData == null) {
            return null;
        }
        byte[] byteArray = new byte[rawData.length];
        System.arraycopy(rawData, 0, byteArray, 0, byteArray.length);
        return byteArray;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BleControlInfoEntity{");
        sb.append("version=").append(version);
        sb.append(", messageType=").append(messageType);
        sb.append(", token=").append(token);
        sb.append(", packageTotalNum=").append(packageTotalNum);
        sb.append(", packageIndex=").append(packageIndex);
        sb.append(", reserved=").append(reserved);
        // encryptedType is printed as its numeric value; rawData and payload are left out of the
        // text.
        sb.append(", encryptedType=").append((int) encryptedType);
        sb.append(", responseCode=").append(responseCode);
        sb.append('}');
        return sb.toString();
    }
}
