package com.huawei.hiscenario.common.network;
public interface AuthRefresher  {
}
