package com.huawei.hiscenario;
public class ShareInfo2  {
}
