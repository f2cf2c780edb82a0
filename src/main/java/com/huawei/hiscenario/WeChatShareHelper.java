/*
 * Wraps the WeChat SDK for sharing a web page link: initWeChat creates and registers the IWXAPI,
 * and shareWebpage builds a web page message from a WeChatShareInfo and sends it to the scene
 * given.
 */
package com.huawei.hiscenario;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeChatShareHelper {
    public static final Logger LOG = LoggerFactory.getLogger(WeChatShareHelper.class);

    /**
     * Shared instance; api and mContext live here between initWeChat and later shareWebpage calls.
     */
    public static WeChatShareHelper instance = new WeChatShareHelper();

    public IWXAPI api;

    public Context mContext;

    /**
     * api is assigned only in initWeChat, so that must run first; the return value is sendReq's
     * result.
     */
    public final boolean shareWebpage(int targetScene, WeChatShareInfo shareInfo) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.title;
        msg.description = shareInfo.desc;
        byte[] thumbData = shareInfo.thumbData;
        if (null != thumbData) {
            msg.thumbData = thumbData;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = targetScene;
        return api.sendReq(req);
    }

    public void initWeChat(Context context) {
        mContext = context;
        if (null != api) {
            api.unregisterApp();
        }
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
