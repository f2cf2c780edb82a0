package com.huawei.hiscenario;
public interface BottomSheetStateCallback  {
}
