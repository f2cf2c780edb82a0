/*
 * Pairs an event name with an untyped payload; Lombok generates the accessors and the no-argument
 * constructor.
 */
package com.huawei.smarthome.content.speaker.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 事件数据
 */
@NoArgsConstructor
@Data
public class EventData {
    public String eventName;
    public Object json;
}
