package com.huawei.smarthome.common.lib.constants;

/**
 * Operation constants.
 */
public class OperationConstants {
    /**
     * The type of ruler service.
     */
    public static final String TASK_SCORE_RULE_TYPE = "score_rule_v2";

    /**
     * The type of ruler Award for service.
     */
    public static final String TASK_SCORE_RULE_AWARD_DETAIL_TYPE = "score_rule_award_detail";

    /**
     * The score rule award detail info.
     */
    public static final String SCORE_RULE_AWARD_DETAIL = "score_rule_award_detail_info";

    /**
     * The type of encyclopedia banner info.
     */
    public static final String ENCYCLOPEDIA_BANNER_INFO = "encyclopedia_banner_info";

    /**
     * The type of encyclopedia page from home cloud.
     */
    public static final String ENCYCLOPEDIA_BANNER_INFO_FROM_HOME_CLOUD = "encyclopedia_banner_info_from_home_cloud";
}
