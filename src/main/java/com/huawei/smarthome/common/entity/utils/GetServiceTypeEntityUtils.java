/*
 * Maps a service type key to a new, empty entity object for two device kinds, fans and sweeping
 * robots. Each lookup returns null for an empty or unknown key. Every call builds a fresh
 * instance, so callers never share state. The keys "timer" and "faultDetection" appear in both
 * maps and give the same entity classes.
 */
package com.huawei.smarthome.common.entity.utils;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.EdgeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.HepaEntity;
import com.huawei.smarthome.common.entity.servicetype.RollEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.WindEntity;
import com.huawei.smarthome.common.entity.servicetype.clean.CleanRecordEntity;
import com.huawei.smarthome.common.entity.servicetype.clean.SweepRobotEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.FanEntity;

/**
 * 获取ServiceTypeEntity类
 *
 */

public class GetServiceTypeEntityUtils {
    /**
     * 获取风扇的ServiceTypeEntity
     *
     * @param serviceType 服务key
     * @return 返回 serviceTypeEntity
     */
    public static BaseServiceTypeEntity getFanServiceTypeEntity(String serviceType) {
        // TextUtils.isEmpty also covers null, which matters because a switch on a null String
        // throws NullPointerException.
        if (TextUtils.isEmpty(serviceType)) {
            return null;
        }
        // Matching uses String.equals, so keys are case-sensitive: "Fan" returns null.
        switch (serviceType) {
            case "switch":
                // The key is "switch" but the entity is the binary-switch kind.
                return new BinarySwitchEntity();
            case "fan":
                return new FanEntity();
            case "wind":
                return new WindEntity();
            case "timer":
                return new TimerEntity();
            case "delay":
                return new DelayEntity();
            case "faultDetection":
                return new FaultDetectionEntity();
            // Unknown keys give null, so callers must null-check before using the result.
            default:
                return null;
        }
    }

    /**
     * 获取扫地机器人的ServiceTypeEntity
     *
     * @param serviceType 当前serviceType
     * @return ServiceTypeEntity
     */
    public static BaseServiceTypeEntity getSweepRobotEntity(String serviceType) {
        if (TextUtils.isEmpty(serviceType)) {
            return null;
        }
        // "switch", "fan", "wind" and "delay" are not handled here and give null for a robot.
        switch (serviceType) {
            case "cleanerRobot":
                return new SweepRobotEntity();
            case "cleanRecord":
                return new CleanRecordEntity();
            case "roll":
                return new RollEntity();
            case "hepa":
                return new HepaEntity();
            case "timer":
                return new TimerEntity();
            case "edge":
                return new EdgeEntity();
            case "faultDetection":
                return new FaultDetectionEntity();
            default:
                return null;
        }
    }
}
