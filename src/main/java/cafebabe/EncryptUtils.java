/*
 * Holds a Base64 public key that is parsed once, at class load, only to check its format. It also
 * offers a SHA-256 hex digest of a string's UTF-8 bytes.
 */
package cafebabe;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.X509EncodedKeySpec;

/**
 * EncryptUtils
 *
 */
public class EncryptUtils {
    private static final String TAG = "EncryptUtils";
    public static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCISLP98M/56HexX/9FDM8iuIEQozy6kn2JMcbZS5/BhJ+U4PZIChJfggYlWnd8NWn4BYr2kxxyO8Qgvc8rpRZCkN0OSLqLgZGmNvoSlDw80UXq90ZsVHDTOHuSFHw8Bv//B4evUNJBB8g9tpVxr6P5EJ6FMoR/kY2dVFQCQM4+5QIDAQAB";

    static {
        // 解析公钥，仅校验其格式
        try {
            // Flag 0 is Base64.DEFAULT. A decode or key-spec failure is only logged, so class
            // loading still succeeds.
            byte[] decode = Base64.decode(PUBLIC_KEY.getBytes(), 0);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(decode);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            keyFactory.generatePublic(spec);
        } catch (Exception e) {
            OtaLogger.error(TAG, "Exception");
        }
    }

    /**
     * 数据SHA256陈述
     *
     * @param strS 数据
     * @return 数据SHA陈述
     */
    public static String sha256Hex(String strS) {
        // The empty string is returned when the digest cannot be computed. A null input throws
        // NullPointerException because that is not caught.
        String result = "";
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(strS.getBytes("UTF-8"));
            byte[] bytes = sha256.digest();
            // The 32-byte digest is turned into text by HexUtils.byteArrayToHex.
            result = HexUtils.byteArrayToHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
