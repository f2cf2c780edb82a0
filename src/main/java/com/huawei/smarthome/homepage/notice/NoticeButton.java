package com.huawei.smarthome.homepage.notice;

/**
 * A button shown on a home notice. HomeNotice only names the type (its button list stays empty);
 * the kinds of action are in ActionType.
 */
public class NoticeButton {
    /**
     * Button type
     */
    public enum ActionType {
        /**
         * 清除对应消息
         */
        CLEAR_NOTICE,

        /**
         * 按钮点击后进行跳转
         */
        DUMP_ACTIVITY,

        /**
         * 按钮点击后，调用相应方法
         */
        CALL_METHOD,

        /**
         * 不做任何动作
         */
        NO_ACTION;
    }
}
