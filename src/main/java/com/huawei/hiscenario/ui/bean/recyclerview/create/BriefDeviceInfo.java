package com.huawei.hiscenario.ui.bean.recyclerview.create;
public class BriefDeviceInfo  {
}
