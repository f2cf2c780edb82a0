package com.huawei.hiscenario.common.jdk8;
public interface Collector  {
}
