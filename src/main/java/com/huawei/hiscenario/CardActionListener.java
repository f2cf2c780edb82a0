package com.huawei.hiscenario;
public interface CardActionListener  {
}
