package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

public class StringFromBytesReader extends ByteDataHolder {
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
