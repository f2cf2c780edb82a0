/*
 * Raises big integers to powers modulo a fixed hexadecimal modulus and returns fixed-width byte
 * arrays. The instance holds the active modulus, the output width in bytes and the
 * private-parameter length. setPakeType picks one of the two hex constants and derives the width
 * from it. It should run before the compute methods so that results match the chosen modulus.
 * Until it runs, the field initialisers apply: MOD_POW and a width of 384.
 */
package com.huawei.iotplatform.security.common.util;

import androidx.annotation.NonNull;

import java.math.BigInteger;

/**
 * PAKE模幂运算工具类
 */
public class PakeUtils {
    public static final int HEX_UNIT_LENGTH = 2;
    /**
     * Hex text of the default modulus. Its character count divided by HEX_UNIT_LENGTH gives the
     * byte width that setPakeType assigns.
     */
    public static final String MOD_POW = "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74"
            + "020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C2"
            + "45E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B"
            + "1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DC"
            + "A3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462"
            + "E36CE3BE39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF695581718399549"
            + "7CEA956AE515D2261898FA051015728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64ECF"
            + "B850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7ABF5AE8CDB0933D71E8C94E04A25619D"
            + "CEE3D2261AD2EE6BF12FFA06D98A0864D87602733EC86A64521F2B18177B200CBBE117577A615D"
            + "6C770988C0BAD946E208E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFF"
            + "FFFFFF";

    /**
     * Hex text of the alternative modulus, selected by PAKE_256.
     */
    public static final String MOD_POW_256 = "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74"
            + "020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245"
            + "E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE6"
            + "49286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD9"
            + "61C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3"
            + "BE39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956A"
            + "E515D2261898FA051015728E5A8AACAA68FFFFFFFFFFFFFFFF";

    // 16进制
    public static final int RADIX = 16;

    // 模指数
    public BigInteger mModPowOrder = new BigInteger(MOD_POW, RADIX);

    // 参数长度
    public int mParamLen = 384;

    /**
     * Byte length reported for private parameters. Only getPrivateParamLen reads it; setPakeType
     * sets it to 28 or 32.
     */
    public int mPrivateParameterLen = 32;

    /**
     * 计算公式g^x mod p
     *
     * @param base 底数
     * @param exponent 指数
     * @return 公式结果
     */
    public byte[] computePublicParameter(@NonNull byte[] base, @NonNull byte[] exponent) {
        // Both byte arrays go through CommonUtil.toHexString and are parsed in radix 16 before
        // modPow runs against the current modulus.
        BigInteger bi = new BigInteger(CommonUtil.toHexString(base), RADIX).modPow(
                new BigInteger(CommonUtil.toHexString(exponent), RADIX), mModPowOrder);
        byte[] result = new byte[mParamLen];
        byte[] params = bi.toByteArray();
        int paramsLen = params.length;
        // An exact-width array is returned as is, before the try, so it is not cleared.
        if (paramsLen == mParamLen) {
            return params;
        }

        try {
            // BigInteger.toByteArray can prepend a zero sign byte, and a small value gives fewer
            // bytes. So the result is cut or left-padded to mParamLen. With mParamLen 3: 00 FF 10
            // 20 keeps its last three bytes, FF 10 20, and 10 20 becomes 00 10 20.
            if (paramsLen > mParamLen) {
                System.arraycopy(params, paramsLen - mParamLen, result, 0, mParamLen);
            } else {
                byte[] fillZero = new byte[mParamLen - paramsLen];
                result = CommonUtil.concatenateAll(fillZero, params);
            }
            return result;
        } finally {
            // Runs only when a new array was built, wiping the intermediate bytes after they are
            // copied.
            CommonUtil.clearBytes(params);
        }
    }

    /**
     * 计算共享基
     *
     * @param peerPublicKey peerPublicKey
     * @return 共享基
     */
    public byte[] computeSharedBase(byte[] peerPublicKey) {
        // Squares the peer value modulo the modulus; "2" read in radix 16 is two. The toByteArray
        // output is returned without width adjustment.
        BigInteger peerPublicKeyBi = new BigInteger(CommonUtil.toHexString(peerPublicKey), RADIX);
        return peerPublicKeyBi.modPow(new BigInteger("2", RADIX), mModPowOrder).toByteArray();
    }

    /**
     * 计算共享密钥 G^AB modP
     *
     * @param privateKey 私钥
     * @param peerPublicKey 对方公钥
     * @return 共享密钥
     */
    public byte[] computeSharedKey(@NonNull byte[] privateKey, @NonNull byte[] peerPublicKey) {
        // Peer value raised to the private exponent modulo the modulus. It is normalised to
        // mParamLen bytes exactly as in computePublicParameter.
        byte[] shardKey = new BigInteger(CommonUtil.toHexString(peerPublicKey), RADIX).modPow(
                new BigInteger(CommonUtil.toHexString(privateKey), RADIX), mModPowOrder).toByteArray();
        int sharedKeyLen = shardKey.length;
        byte[] sharedKey = new byte[mParamLen];
        if (sharedKeyLen == mParamLen) {
            return shardKey;
        }
        try {
            if (sharedKeyLen > mParamLen) {
                System.arraycopy(shardKey, sharedKeyLen - mParamLen, sharedKey, 0, mParamLen);
            } else {
                byte[] fillZero = new byte[mParamLen - sharedKeyLen];
                sharedKey = CommonUtil.concatenateAll(fillZero, shardKey);
            }
            return sharedKey;
        } finally {
            // Clears the raw modPow bytes once they have been copied into the padded or trimmed
            // array.
            CommonUtil.clearBytes(shardKey);
        }
    }

    /**
     * 私钥长度
     *
     * @return 私钥长度
     */
    public int getPrivateParamLen() {
        return mPrivateParameterLen;
    }

    /**
     * 计算mod公式
     *
     * @param base 底数
     * @param exponent 指数
     * @return 计算的结果
     */
    public byte[] modPow(byte[] base, byte[] exponent) {
        // Same modular power as computePublicParameter, but returns the raw toByteArray form. Its
        // length may be below the width or one byte over it.
        BigInteger bi = new BigInteger(CommonUtil.toHexString(base), RADIX).modPow(
                new BigInteger(CommonUtil.toHexString(exponent), RADIX), mModPowOrder);
        return bi.toByteArray();
    }

    /**
     * 设置模指数，及参数长度和私钥长度
     *
     * @param type 指数类型
     */
    public void setPakeType(PakeType type) {
        String modPow = MOD_POW;
        // Switching on a null type throws NullPointerException. Any value other than PAKE_256
        // falls to the same settings as PAKE_384.
        switch (type) {
            case PAKE_256:
                modPow = MOD_POW_256;
                mParamLen = MOD_POW_256.length() / HEX_UNIT_LENGTH;
                mPrivateParameterLen = 28;
                break;
            case PAKE_384:
                modPow = MOD_POW;
                mParamLen = MOD_POW.length() / HEX_UNIT_LENGTH;
                mPrivateParameterLen = 32;
                break;
            default:
                modPow = MOD_POW;
                mParamLen = MOD_POW.length() / HEX_UNIT_LENGTH;
                mPrivateParameterLen = 32;
        }
        // Updates the modulus last, after the width and private length have been set for the same
        // type.
        mModPowOrder = new BigInteger(modPow, RADIX);
    }

}
