package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.os.Message;

/**
 * handler处理
 */
public interface HandlerProcessorI {
    /**
     * 消息处理
     *
     * @param msg 消息
     */
    void processMessage(Message msg);
}
