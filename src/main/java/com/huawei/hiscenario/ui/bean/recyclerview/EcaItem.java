package com.huawei.hiscenario.ui.bean.recyclerview;

import java.util.List;

/**
 * Shared view of condition rows: a status, display text and bubble list.
 */
public interface EcaItem {

    /**
     * Condition eca enum
     *
     * @return ECAStatus
     */
    ECAStatus getEcaStatus();

    /**
     * Name description
     *
     * @return String
     */
    String getNameDescription();

    /**
     * Gets bubble beans
     *
     * @return bubble beans
     */
    List<BubbleBean> getBubbleBeans();
}
