/*
 * Runs one playlist search on a background thread and delivers the outcome to the callback on that
 * thread. run() builds a map from the session's nonce, user ID and token, the URL-encoded keyword,
 * page, page size and platform. It signs the map after every other entry is in place, then posts
 * it as JSON with headers built from the same map. A body the playlist-search parser accepts is
 * passed on and then cached. Any other successful body is parsed generically and passed on
 * uncached, and non-2xx statuses or IO failures go to onFail.
 */
package com.zaltatro.common;

import cafebabe.SharedHelpers;

import com.google.gson.Gson;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

// 酷狗音乐-搜索-歌单搜索-请求线程定义
public class SpecialSearchThread extends Thread {
    /**
     * 声明 KugouSession 客户端对象
     */
    public final KugouSession client;
    /**
     * 声明 关键词
     */
    public final String keyword;
    /**
     * 声明 页码
     */
    public final int page;
    /**
     * 声明 每页数量
     */
    public final int pageSize;
    /**
     * 声明 IKGMusicHttpResp 请求响应接口对象
     */
    public final IKGMusicHttpResp callback;

    /**
     * 酷狗音乐-搜索-歌单搜索-请求线程构造方法
     *
     * @param client 客户端对象
     * @param keyword 关键词
     * @param page 页码
     * @param pageSize 每页数量
     * @param callback 请求响应接口对象
     */
    public SpecialSearchThread(KugouSession client, String keyword, int page, int pageSize, IKGMusicHttpResp callback) {
        // 调用父类的无参构造方法
        super();
        // 初始化客户端对象
        this.client = client;
        // 初始化关键词
        this.keyword = keyword;
        // 初始化页码
        this.page = page;
        // 初始化每页数量
        this.pageSize = pageSize;
        // 初始化请求响应接口对象
        this.callback = callback;
    }

    /**
     * 发起线程执行
     */
    @Override
    public void run() {
        // 调用父类的运行方法
        super.run();
        // 声明请求信息对象
        HashMap<String, String> params = new HashMap<>();
        // 向请求信息中添加 随机字符串
        params.put("nonce", SharedHelpers.putKugouInfo(client, params, "appid", "uuid", "timestamp"));
        // 向请求信息中添加 用户ID
        params.put("userid", client.getUserId());
        // 向请求信息中添加 登录状态的Token
        params.put("token", client.getToken());
        // Every Java platform must support UTF-8, so this exception is not expected. If it were
        // thrown, the map would lack a keyword, and the signature and request would be built
        // without it.
        try {
            // 向请求信息中添加 关键词
            params.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            // 打印异常信息
            ex.printStackTrace();
        }
        // 向请求信息中添加 页码
        params.put("page", String.valueOf(page));
        // 向请求信息中添加 每页数量
        params.put("pagesize", String.valueOf(pageSize));
        // 向请求信息中添加 平台
        params.put("platform", "AndroidFilter");
        // 向请求信息中添加 签名字符串
        params.put("signature", KugouSession.signRequest(client, params));
        // 定义Json字符串
        String json = new Gson().toJson(params);
        // 获取客户端
        OkHttpClient httpClient = KugouSession.getHttpClient(client);
        // 创建请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 创建请求对象，并设置请求地址
        final Request request = SharedHelpers.newRequestBuilder("https://thirdsso.zaltatro.com/v1/search/special_search")
                // 配置请求头信息
                .headers(KugouSession.buildHeaders(client, params))
                // 设置发送POST请求
                .post(requestBody)
                // 请求对象创建
                .build();
        // The request blocks here until a response or an IOException arrives. Only statuses 200 to
        // 299 are parsed; anything else is closed and reported through onFail with
        // networkResponse()'s text.
        try {
            // 通过客户端发送请求，并获取服务的返回结果
            Response response = httpClient.newCall(request).execute();
            // 判断请求是否成功
            if (response.isSuccessful()) {
                // 获取返回的内容
                String content = response.body().string();
                // 声明响应结果的JSONObject对象
                JSONObject jsonObject = KugouJsonParser.parseSpecialSearchResult(content);
                // 判断响应结果的JSONObject对象是否为空
                if (null != jsonObject) {
                    // 发起请求响应接口的成功回调，封装数据
                    callback.onSuccess(jsonObject);
                    // 缓存返回的结果
                    KugouSession.cacheResponse(client, "", jsonObject.toString());
                    // The body was closed by string() when it was read, so this early return
                    // leaves no open response.
                    return;
                }
                // 初始化响应结果的JSONObject对象
                jsonObject = KugouJsonParser.parseJsonObject(content);
                // 发起请求响应接口的成功回调，封装数据
                callback.onSuccess(jsonObject);
                // Only the specific parser's result is cached; this generic fallback is delivered
                // but not cached.
                return;
            }
            // 关闭响应，释放连接
            response.close();
            // 发起请求响应接口的失败回调，封装数据
            callback.onFail(response.networkResponse().toString());
        } catch (IOException ex) {
            // 发起请求响应接口的失败回调，封装数据
            callback.onFail(ex.toString());
        }
    }
}
