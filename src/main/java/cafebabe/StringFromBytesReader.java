package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

public class StringFromBytesReader extends ByteDataHolder {
    /**
     * The service header of the reply (its service name is the device id the reply is for), as a
     * BleCommandBase carries it.
     */
    public AdvServiceInfo serviceInfo;

    /**
     * The reply's encrypted payload, handed on with the decoded string.
     */
    public byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    /**
     * get the held data as a string
     *
     * @return the string decoded
     */
    public String getDecodedString() {
        // Decodes the held bytes, using an empty string as the fallback argument.
        return CommonLibUtil.getStrFromByte(getData(), "");
    }
}
