/*
 * Holds device IDs, scenario IDs and a start and end time as public fields, with no accessors or
 * checks.
 */
package com.huawei.hiscenario.message.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * LogFilteringInfo
 */
public class LogFilteringInfo implements Serializable {
    public static final long serialVersionUID = -1159966929428388850L;

    public List<String> deviceIds;

    public List<String> scenarioIds;

    public Date startTime;

    public Date endTime;
}
