package com.huawei.wisescenario.bean;
public class TimeLocationInfo  {
}
