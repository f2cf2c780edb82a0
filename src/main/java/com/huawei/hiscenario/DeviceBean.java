package com.huawei.hiscenario;
public class DeviceBean  {
}
