/*
 * Models an activity payload read by fastjson: a name, a description and a list of actions. Each
 * action has a type and one nested lottery record with an id, a link URL and a picture URL. The
 * three classes nest as activity, action list and lottery info, and at every level the getters and
 * setters repeat the snake_case key of their field, so a key change must touch the field and both
 * accessors. No logic runs here, and keys missing from the JSON leave the matching field null.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 活动信息
 *
 */
public class ActivityInfoEntity {
    /**
     * 奖券回传消息结构嵌套体
     */
    @JSONField(name = "action_infos")
    public List<ActionInfoEntity> mActionInfoList;

    /**
     * The wire key is activity_desc, while the Java side spells it out as Description.
     */
    @JSONField(name = "activity_desc")
    public String mActivityDescription;

    /**
     * The activity name is stored as plain text under activity_name.
     */
    @JSONField(name = "activity_name")
    public String mActivityName;

    /**
     * 属性“actionInfos”的getter方法
     *
     * @return 属性“actionInfos”的值
     */
    @JSONField(name = "action_infos")
    public List<ActionInfoEntity> getActionInfoList() {
        // Returns the stored list reference itself, so changes a caller makes to it show up in
        // this entity.
        return mActionInfoList;
    }

    /**
     * 属性“activityDesc”的getter方法
     *
     * @return 属性“activityDesc”的值
     */
    @JSONField(name = "activity_desc")
    public String getActivityDescription() {
        return mActivityDescription;
    }

    /**
     * 属性“activityName”的getter方法
     *
     * @return 属性“activityName”的值
     */
    @JSONField(name = "activity_name")
    public String getActivityName() {
        return mActivityName;
    }

    /**
     * 属性“actionInfos”的setter方法
     *
     * @param actionInfoList 属性“actionInfos”的值
     */
    @JSONField(name = "action_infos")
    public void setActionInfoList(List<ActionInfoEntity> actionInfoList) {
        // Stores the reference as given. Null is accepted and is later returned unchanged by
        // getActionInfoList.
        mActionInfoList = actionInfoList;
    }

    /**
     * 属性“activityDesc”的setter方法
     *
     * @param activityDescription 属性“activityDesc”的值
     */
    @JSONField(name = "activity_desc")
    public void setActivityDescription(String activityDescription) {
        mActivityDescription = activityDescription;
    }

    /**
     * 属性“activityName”的setter方法
     *
     * @param activityName 属性“activityName”的值
     */
    @JSONField(name = "activity_name")
    public void setActivityName(String activityName) {
        mActivityName = activityName;
    }

    /**
     * 奖券回传消息结构嵌套体
     *
     */
    public static class ActionInfoEntity {
        /**
         * The action type stays a raw string, and nothing here restricts its values.
         */
        @JSONField(name = "action_type")
        public String mActionType;

        /**
         * A nested object under lottery_info, which stays null when the JSON action has no such
         * key.
         */
        @JSONField(name = "lottery_info")
        public LotteryInfoEntity mLotteryInfo;

        /**
         * 属性“actionType”的getter方法
         *
         * @return 属性“actionType”的值
         */
        @JSONField(name = "action_type")
        public String getActionType() {
            return mActionType;
        }

        /**
         * 属性“lotteryInfo”的getter方法
         *
         * @return 属性“lotteryInfo”的值
         */
        @JSONField(name = "lottery_info")
        public LotteryInfoEntity getLotteryInfo() {
            return mLotteryInfo;
        }

        /**
         * 属性“actionType”的setter方法
         *
         * @param actionType 属性“actionType”的值
         */
        @JSONField(name = "action_type")
        public void setActionType(String actionType) {
            mActionType = actionType;
        }

        /**
         * 属性“lotteryInfo”的setter方法
         *
         * @param lotteryInfo 属性“lotteryInfo”的值
         */
        @JSONField(name = "lottery_info")
        public void setLotteryInfo(LotteryInfoEntity lotteryInfo) {
            // Replaces the nested record reference, and passing null drops it.
            mLotteryInfo = lotteryInfo;
        }

        /**
         * 奖券信息回调结构数据
         *
         */
        public static class LotteryInfoEntity {
            /**
             * The lottery id is text under lottery_id, stored without checks.
             */
            @JSONField(name = "lottery_id")
            public String mLotteryId;

            /**
             * The link URL is kept as a string and is not parsed or validated here.
             */
            @JSONField(name = "lottery_link_url")
            public String mLotteryLinkUrl;

            /**
             * The picture URL sits under lottery_pic_url, and the Java name spells it out as
             * Picture.
             */
            @JSONField(name = "lottery_pic_url")
            public String mLotteryPictureUrl;

            /**
             * 属性“lotteryId”的getter方法
             *
             * @return 属性“lotteryId”的值
             */
            @JSONField(name = "lottery_id")
            public String getLotteryId() {
                return mLotteryId;
            }

            /**
             * 属性“lotteryLinkUrl”的getter方法
             *
             * @return 属性“lotteryLinkUrl”的值
             */
            @JSONField(name = "lottery_link_url")
            public String getLotteryLinkUrl() {
                return mLotteryLinkUrl;
            }

            /**
             * 属性“lotteryPicUrl”的getter方法
             *
             * @return 属性“lotteryPicUrl”的值
             */
            @JSONField(name = "lottery_pic_url")
            public String getLotteryPictureUrl() {
                return mLotteryPictureUrl;
            }

            /**
             * 属性“lotteryId”的setter方法
             *
             * @param lotteryId 属性“lotteryId”的值
             */
            @JSONField(name = "lottery_id")
            public void setLotteryId(String lotteryId) {
                mLotteryId = lotteryId;
            }

            /**
             * 属性“lotteryLinkUrl”的setter方法
             *
             * @param lotteryLinkUrl 属性“lotteryLinkUrl”的值
             */
            @JSONField(name = "lottery_link_url")
            public void setLotteryLinkUrl(String lotteryLinkUrl) {
                mLotteryLinkUrl = lotteryLinkUrl;
            }

            /**
             * 属性“lotteryPicUrl”的setter方法
             *
             * @param lotteryPictureUrl 属性“lotteryPicUrl”的值
             */
            @JSONField(name = "lottery_pic_url")
            public void setLotteryPictureUrl(String lotteryPictureUrl) {
                // Stores the value as is, so null clears the picture URL.
                mLotteryPictureUrl = lotteryPictureUrl;
            }
        }
    }
}
