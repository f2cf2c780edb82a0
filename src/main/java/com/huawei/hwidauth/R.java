package com.huawei.hwidauth;

public final class R {
    public static final class color {
        public static final int hwid_auth_black_100_percent = 2131101054;
        public static final int hwid_auth_blue_text = 2131101055;
        public static final int hwid_auth_dowanload_progressbar_color = 2131101064;
    
    }

    public static final class drawable {
        public static final int hwid_auth_img_cancel = 2131298053;
        public static final int hwid_auth_progress_horizontal = 2131298054;
        public static final int hwid_auth_progress_horizontal_emui5 = 2131298055;
    
    }

    public static final class id {
        public static final int hwid_auth_Progressbar = 2131495826;
        public static final int hwid_auth_close_imageview = 2131495827;
        public static final int hwid_auth_loading = 2131495828;
        public static final int hwid_auth_title_text = 2131495829;
        public static final int hwid_auth_top_view = 2131495830;
        public static final int hwid_auth_webView = 2131495831;
    
    }

    public static final class layout {
        public static final int hwid_auth_webview = 2131756102;
    
    }

    public static final class string {
        public static final int app_name = 2132017790;
        public static final int networkkit_httpdns_domain = 2132020660;
    
    }

}
