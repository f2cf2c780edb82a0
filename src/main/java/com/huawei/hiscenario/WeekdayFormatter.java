package com.huawei.hiscenario;
public class WeekdayFormatter  {
}
