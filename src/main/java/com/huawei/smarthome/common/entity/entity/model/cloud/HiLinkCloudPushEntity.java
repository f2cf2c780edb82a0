package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 云端推送消息数据类
 */
public class HiLinkCloudPushEntity {
    /**
     * Null when the pushed message has no "event" object. Check it before reading any event field.
     */
    @JSONField(name = "event")
    public EventBean mEvent;

    /**
     * get event bean
     *
     * @return event bean
     */
    @JSONField(name = "event")
    public EventBean getEvent() {
        return mEvent;
    }

    /**
     * set event bean
     *
     * @param event event bean
     */
    @JSONField(name = "event")
    public void setEvent(EventBean event) {
        this.mEvent = event;
    }

    /**
     * 云端推送消息中的事件数据
     */
    public static class EventBean {
        /**
         * The nested class is static so it can be created without an enclosing
         * HiLinkCloudPushEntity during reflection-based parsing. Keys are capitalized, as in
         * "MsgType" and "BlockMac", and are written that way. A missing MsgType reads as 0.
         */
        @JSONField(name = "MsgType")
        public int mMsgType;

        /**
         * Time stays a string. No format is checked or parsed here.
         */
        @JSONField(name = "Time")
        public String mTime;

        @JSONField(name = "BlockMac")
        public String mBlockMac;

        @JSONField(name = "HomeDeviceName")
        public String mHomeDeviceName;

        /**
         * get block mac address
         *
         * @return block mac address
         */
        @JSONField(name = "BlockMac")
        public String getBlockMac() {
            return mBlockMac;
        }

        /**
         * get home device name
         *
         * @return home device name
         */
        @JSONField(name = "HomeDeviceName")
        public String getHomeDeviceName() {
            return mHomeDeviceName;
        }

        /**
         * get msg type
         *
         * @return msg type
         */
        @JSONField(name = "MsgType")
        public int getMsgType() {
            return mMsgType;
        }

        /**
         * get time
         *
         * @return time
         */
        @JSONField(name = "Time")
        public String getTime() {
            return mTime;
        }

        /**
         * set block mac address
         *
         * @param blockMac block mac address
         */
        @JSONField(name = "BlockMac")
        public void setBlockMac(String blockMac) {
            this.mBlockMac = blockMac;
        }

        /**
         * set home device name
         *
         * @param homeDeviceName home device name
         */
        @JSONField(name = "HomeDeviceName")
        public void setHomeDeviceName(String homeDeviceName) {
            this.mHomeDeviceName = homeDeviceName;
        }

        /**
         * set msg type
         *
         * @param msgType msg type
         */
        @JSONField(name = "MsgType")
        public void setMsgType(int msgType) {
            this.mMsgType = msgType;
        }

        /**
         * set time
         *
         * @param time time
         */
        @JSONField(name = "Time")
        public void setTime(String time) {
            this.mTime = time;
        }
    }
}
