package com.huawei.particular;

public final class R$string {
    public static final int app_name = 2132017790;
}
