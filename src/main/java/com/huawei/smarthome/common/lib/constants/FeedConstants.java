package com.huawei.smarthome.common.lib.constants;

/**
 * Feed constant description
 *
 */
public class FeedConstants {
    /**
     * The maximum number of feeds displayed on the mobile phone.
     */
    public static final int MAX_DISPLAY_FEED_ITEM_NUM = 5;

    /**
     * The device data that triggers the execution of the scenario.
     */
    public static final String CONDITION_TYPE_DEVICE_DATA = "DEVICE_DATA";

    /**
     * Update the conditions that trigger scenario execution.
     */
    public static final String CONDITION_TYPE_UPDATE = "UPDATE";

    /**
     * The service type of the scenario card in the feed.
     */
    public static final String SCENE_SERVICE_TYPE = "sceneCard";

    /**
     * The priority of the scenario card in the feed.
     */
    public static final int SCENE_PRIORITY = 3;

    /**
     * Global feed card.
     */
    public static final String GLOBAL_FEED_TYPE = "global";

    /**
     * Network feed card.
     */
    public static final String NETWORK_FEED_TYPE = "network";

    /**
     * ProdID of the device whose feed is being downloaded
     */
    public static final String DOWNLOAD_DEVICE_FEED_PRODID = "download_device_feed_prodid";

    /**
     * Shared flag for whether the feed list must be refreshed. Writes go through setNeedUpdateFeed
     * under LOCK, but the field is public and not volatile, so a direct write or an unsynchronized
     * read can bypass that lock and miss a change made on another thread.
     */
    public static boolean sIsNeedUpdateFeed = false;

    public static final Object LOCK = new Object();

    /**
     * Set whether the feed list needs to be updated.
     *
     * @param isNeedUpdateFeed whether the feed list needs to be updated
     */
    public static void setNeedUpdateFeed(boolean isNeedUpdateFeed) {
        // Every writer must lock this same LOCK object. Readers that also hold it always see the
        // latest value.
        synchronized (LOCK) {
            sIsNeedUpdateFeed = isNeedUpdateFeed;
        }
    }
}
