/*
 * Converts a CipherData record to and from one text form: five Base64 fields joined by colons, in
 * the order key suit id, key suit version, cipher mode id, IV bytes and cipher bytes.
 * cipherDataToString first validates the record with checkCipherData, then encodes each field
 * through the encode overloads, writing the version as decimal text. stringToCipherData reverses
 * this: it splits on the separator, checks the parts with checkCipherTextString, turns each part
 * back into bytes with decode, and rebuilds the text fields from bytes with ByteUtils. Each
 * failure, including bad Base64 or a non-numeric version, is raised as CipherServiceException.
 */
package com.huawei.smarthome.content.speaker.utils.codec.utils;

import android.util.Base64;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherData;

/**
 * cipherData utils
 *
 */
public class CipherDataUtils {

    /**
     * Joins the five encoded fields. It cannot clash with field contents, because the standard
     * Base64 alphabet has no colon.
     */
    public static final String SEPARATOR = ":";

    /**
     * The min version of cipherData
     */
    public static final int MIN_KEY_SUIT_VERSION = 100;

    /**
     * The total number of cipherData properties
     */
    public static final int CIPHER_DATA_PROPERTY_COUNT = 5;

    /**
     * Positions of each field in the split array. They also fix the order in which
     * cipherDataToString writes the fields, so changing one index breaks reading of text written
     * before the change.
     */
    public static final int KEY_SUIT_ID_INDEX = 0;

    public static final int KEY_SUIT_VERSION_INDEX = 1;

    public static final int ALGORITHM_ID_INDEX = 2;

    public static final int IV_BYTES_INDEX = 3;

    public static final int CIPHER_DATA_INDEX = 4;

    /**
     * cipherDataToString
     *
     * @param cipherData CipherData
     * @return String
     * @throws CipherServiceException CipherServiceException
     */
    public static String cipherDataToString(final CipherData cipherData) throws CipherServiceException {
        if (cipherData == null) {
            throw new CipherServiceException(
                    "CipherDataUtils CipherDataToString failed, cipherData is null");
        }
        // Validation runs before any encoding, so an empty field is reported with its own message
        // rather than encode's generic one. It also rejects versions below MIN_KEY_SUIT_VERSION.
        checkCipherData(cipherData);
        // The version int becomes decimal text before encoding, e.g. 100 becomes "100" and then
        // "MTAw". stringToCipherData undoes this with Integer.parseInt.
        return encode(cipherData.getKeySuitId()) + SEPARATOR
                + encode(String.valueOf(cipherData.getKeySuitVersion())) + SEPARATOR
                + encode(cipherData.getCipherModeId()) + SEPARATOR
                + encode(cipherData.getIvBytes()) + SEPARATOR
                + encode(cipherData.getCipherData());
    }

    /**
     * stringToCipherData
     *
     * @param cipherText input string
     * @return CipherData
     * @throws CipherServiceException throws exception when cipherData verify failed
     */
    public static CipherData stringToCipherData(String cipherText) throws CipherServiceException {
        if (ObjectUtils.isEmpty(cipherText)) {
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, cipherText is empty");
        }
        // String.split drops trailing empty parts, so "a:b:c:d:" yields four parts and fails the
        // count check. An empty leading part is kept and is caught by the emptiness check instead.
        String[] cipherDataStrArray = cipherText.split(SEPARATOR);
        checkCipherTextString(cipherDataStrArray);

        // decode base64 and init cipherData
        try {
            // decode itself throws CipherServiceException when a result is empty. Only malformed
            // Base64 reaches the IllegalArgumentException handler below.
            String keySuitId = ByteUtils.getString(decode(cipherDataStrArray[KEY_SUIT_ID_INDEX]));
            int keySuitVersion = Integer
                    .parseInt(ByteUtils.getString(decode(cipherDataStrArray[KEY_SUIT_VERSION_INDEX])));
            String algorithmId = ByteUtils.getString(decode(cipherDataStrArray[ALGORITHM_ID_INDEX]));
            byte[] ivBytes = decode(cipherDataStrArray[IV_BYTES_INDEX]);
            byte[] content = decode(cipherDataStrArray[CIPHER_DATA_INDEX]);
            return new CipherData(keySuitId, keySuitVersion, algorithmId, ivBytes, content);

        } catch (NumberFormatException ex) {
            // NumberFormatException is a subclass of IllegalArgumentException, so this handler
            // must stay before the broader one, and Java rejects the reverse order.
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, keySuitVersion non int");
        } catch (IllegalArgumentException ex) {
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, bad base64 field");
        }
    }

    /**
     * Checks the fields in order and throws on the first failure: empty key suit id, version below
     * 100, empty mode id, empty IV, then empty content. The record must be non-null;
     * cipherDataToString checks that before calling.
     */
    public static void checkCipherData(CipherData cipherData) throws CipherServiceException {
        if (ObjectUtils.isEmpty(cipherData.getKeySuitId())) {
            throw new CipherServiceException(
                    "CipherDataUtils checkCipherData failed, cipherData keySuit is empty");
        } else if (cipherData.getKeySuitVersion() < MIN_KEY_SUIT_VERSION) {
            throw new CipherServiceException(
                    "CipherDataUtils checkCipherData failed, cipherData version is less than "
                            + "MIN_CIPHER_VERSION");
        } else if (ObjectUtils.isEmpty(cipherData.getCipherModeId())) {
            throw new CipherServiceException(
                    "CipherDataUtils checkCipherData failed, cipherData algorithmId is empty");
        } else if (ObjectUtils.isEmpty(cipherData.getIvBytes())) {
            throw new CipherServiceException(
                    "CipherDataUtils checkCipherData failed, cipherData ivBytes is empty");
        } else if (ObjectUtils.isEmpty(cipherData.getCipherData())) {
            throw new CipherServiceException(
                    "CipherDataUtils checkCipherData failed, cipherData content is empty");
        }
    }

    /**
     * Accepts the split text only when it has exactly five parts and each part is non-empty. The
     * first empty part in field order decides the message.
     */
    public static void checkCipherTextString(String[] cipherDataStrArray) throws CipherServiceException {
        if (cipherDataStrArray == null || cipherDataStrArray.length != CIPHER_DATA_PROPERTY_COUNT) {
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, cipherText length error after separated");
        } else if (ObjectUtils.isEmpty(cipherDataStrArray[KEY_SUIT_ID_INDEX])) {
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, keySuitId is empty");
        } else if (ObjectUtils.isEmpty(cipherDataStrArray[KEY_SUIT_VERSION_INDEX])) {
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, keySuitVersion is empty");
        } else if (ObjectUtils.isEmpty(cipherDataStrArray[ALGORITHM_ID_INDEX])) {
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, algorithmId is empty");
        } else if (ObjectUtils.isEmpty(cipherDataStrArray[IV_BYTES_INDEX])) {
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, ivBytes is empty");
        } else if (ObjectUtils.isEmpty(cipherDataStrArray[CIPHER_DATA_INDEX])) {
            throw new CipherServiceException(
                    "CipherDataUtils stringToCipherData failed, cipherData is empty");
        }
    }

    /**
     * Base64-decodes one field. Both empty input and input that decodes to zero bytes are
     * rejected, so each decoded field has at least one byte. Android's Base64.decode throws
     * IllegalArgumentException on malformed input, and that exception passes through to the
     * caller.
     */
    public static byte[] decode(String plainText) throws CipherServiceException {
        if (ObjectUtils.isEmpty(plainText)) {
            throw new CipherServiceException(
                    "CipherDataUtils decode failed, string is empty");
        }
        byte[] decodeString = Base64.decode(ByteUtils.getBytes(plainText), Base64.NO_PADDING);
        if (ObjectUtils.isEmpty(decodeString)) {
            throw new CipherServiceException(
                    "CipherDataUtils decode failed, decodeString is empty");
        }
        return decodeString;
    }

    /**
     * Text fields are converted to bytes via ByteUtils and Base64-encoded without '=' padding.
     * Empty text is rejected before encoding.
     */
    public static String encode(String plainText) throws CipherServiceException {
        if (ObjectUtils.isEmpty(plainText)) {
            throw new CipherServiceException(
                    "CipherDataUtils encode failed, string is empty");
        }
        return Base64.encodeToString(ByteUtils.getBytes(plainText), Base64.NO_PADDING);
    }

    /**
     * Byte overload, used for the IV and the ciphertext. An empty array is rejected, so a record
     * with zero-length content never serializes.
     */
    public static String encode(byte[] plainBytes) throws CipherServiceException {
        if (ObjectUtils.isEmpty(plainBytes)) {
            throw new CipherServiceException(
                    "CipherDataUtils encode failed, string is empty");
        }
        return Base64.encodeToString(plainBytes, Base64.NO_PADDING);
    }

}
