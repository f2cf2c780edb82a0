package com.huawei.hiscenario.network.bean;
public class AppDeviceInfo  {
}
