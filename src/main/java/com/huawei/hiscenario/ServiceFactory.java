package com.huawei.hiscenario;
public class ServiceFactory  {
}
