package com.huawei.wisescenario.bean;
public class DeviceStatusInfo  {
}
