package com.huawei.hiscenario.ui.bean.discovery;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request Discovery Topic
 *
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class RequestTopic {
    /**
     *  Tab Location
     */
    public int tabPosition;

    /**
     *  Position in Tab Card
     */
    public int cardPosition;

    /**
     *  Template Id
     */
    public long templateId;
}
