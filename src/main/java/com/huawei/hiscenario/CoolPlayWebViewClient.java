/*
 * Catches WebView navigation to product pages inside CoolPlayActivity and opens them in a separate
 * detail activity instead of the web page. The product URL is passed along as an intent extra.
 * Every other URL goes to BaseWebViewClient.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.huawei.hiscenario.ui.fragment.discovery.CoolPlayActivity;

/**
 * 自定義WebViewClient，用於處理CoolPlayActivity中的網頁加載
 */
public class CoolPlayWebViewClient extends BaseWebViewClient {

    // CoolPlayActivity的實例
    public final CoolPlayActivity activity;

    /**
     * 構造函數
     *
     * @param activity CoolPlayActivity的實例
     */
    public CoolPlayWebViewClient(CoolPlayActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 重寫shouldOverrideUrlLoading方法，用於攔截url加載
     *
     * @param view WebView的實例
     * @param url 需要加載的url
     * @return boolean 返回true表示已處理該url，不再繼續加載
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A plain substring test, so the product path matches anywhere in the URL, including
        // inside query parameters.
        if (url.contains("m.shop.example/product")) {
            Intent intent = new Intent();
            Context context;
            String clazz;
            // Both branches use the same context. Only the target class name depends on the
            // checkMultiProcess result.
            if (CoolPlayActivity.checkMultiProcess(activity, CoolPlayActivity.contextOf(activity))) {
                context = CoolPlayActivity.contextOf(activity);
                clazz = "com.huawei.smarthome.vmall.activity.VmallDetailActivitySingleProcess";
            } else {
                context = CoolPlayActivity.contextOf(activity);
                clazz = "com.huawei.smarthome.vmall.activity.VmallDetailActivityMultipleProcess";
            }
            intent.setClassName(context, clazz);
            // The full, unchanged URL goes to the detail activity under this extra key.
            intent.putExtra("extra_vmall_url", url);
            ActivityLauncher.safeStartActivity(activity, intent);
            // Returning true stops the WebView from loading the product URL itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
