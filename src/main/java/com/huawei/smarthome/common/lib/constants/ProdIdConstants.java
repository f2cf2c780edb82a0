package com.huawei.smarthome.common.lib.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Product ids of device families the app treats apart (the speaker ids as in SpeakerDatabaseApi).
 */
public class ProdIdConstants {
    /**
     * Sound series speakers, which can pair into a stereo set: Sound X, Sound, Sound Pro, Sound SE.
     */
    public static final List<String> PHOENIX_PRODUCT_LIST =
        Collections.unmodifiableList(Arrays.asList("0070", "X007", "X0A0", "X0A5"));

    /**
     * Sound series speakers sold outside China, controlled through their own speaker page.
     */
    public static final List<String> PHOENIX_OVERSEA_PRODUCT_LIST =
        Collections.unmodifiableList(Arrays.asList("X007", "X0A0", "X0A5"));

    /**
     * Oversea Sound speakers that connect over Bluetooth only and have no language setting.
     */
    public static final List<String> PHOENIX_OVERSEA_BT_LIST =
        Collections.unmodifiableList(Arrays.asList("X0A5"));

    /**
     * Speakers sold by China Mobile (AI speaker CM, YOYO CM, mini CM), which are removed in the
     * carrier's own app.
     */
    public static final List<String> CARRIER_MOBILE_SPEAKER_LIST =
        Collections.unmodifiableList(Arrays.asList("003T", "0043", "004L"));

    /**
     * Battery devices that sleep when idle, so "offline" is their normal state.
     */
    public static final List<String> DORMANT_DEVICE_LIST =
        Collections.unmodifiableList(Arrays.asList("X005"));

    /**
     * Speakers of the first generations, whose control page is an H5 page with a profile.
     */
    public static final List<String> H5_AND_OLD_DEVICE_LIST = Collections.unmodifiableList(
        Arrays.asList("001T", "003T", "0071", "003R", "0043", "005E", "004F", "004L"));

    private ProdIdConstants() {
    }

    public static boolean isH5AndOldDevice(String productId) {
        return productId != null && H5_AND_OLD_DEVICE_LIST.contains(productId);
    }
}
