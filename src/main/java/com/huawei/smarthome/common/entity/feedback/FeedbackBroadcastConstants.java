package com.huawei.smarthome.common.entity.feedback;

/**
 * 意见反馈跳转所需常量集
 *
 */

public class FeedbackBroadcastConstants {
    /**
     * 意见反馈跳转Action
     */
    public static final String BETACLUB_FEEDBACK_ACTION = "smarthome.betaclub.feedback";

    /**
     * 意见反馈跳转需要传入的DeviceId
     */
    public static final String DEVICE_ID = "devId";

    /**
     * 意见反馈跳转需要传入的产品ID
     */
    public static final String PRODUCT_ID = "prodId";

    /**
     * 意见反馈跳转需要传入的设备类型
     */
    public static final String DEVICE_TYPE = "devType";

    /**
     * 意见反馈跳转需要传入的设备名称
     */
    public static final String DEVICE_NAME = "devName";

    /**
     * 意见反馈跳转需要传入的BetaDtsNo
     */
    public static final String BETA_DTS_NO = "betaDtsNo";
}
