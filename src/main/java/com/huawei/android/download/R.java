package com.huawei.android.download;

public final class R {
    /**
     * 多语言字串
     */
    
    public static final class string {
        public static final int app_name = 2132017790;
    
    }

}
