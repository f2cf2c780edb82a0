/*
 * Fetches one page of the songs in a playlist, chosen by specialId, on a background thread. run()
 * puts the session's nonce, user ID and token, plus page, page size and the playlist ID, into one
 * map. It signs the map last so the signature covers all of them, then posts the map as JSON and
 * builds the headers from it. Because the call blocks, the callback is invoked on this worker
 * thread. A body the file-list parser accepts goes to onSuccess and is then cached. Other
 * successful bodies are parsed generically and passed on uncached.
 */
package com.zaltatro.common;

import cafebabe.SharedHelpers;

import com.google.gson.Gson;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

// 酷狗音乐-获取歌单详情-请求线程定义
public class SpecialSongsThread extends Thread {
    /**
     * 声明 KugouSession 客户端对象
     */
    public final KugouSession client;
    /**
     * 声明 页码
     */
    public final int page;
    /**
     * 声明 每页数量
     */
    public final int pageSize;
    /**
     * 声明 ID
     */
    public final int specialId;
    /**
     * 声明 IKGMusicHttpResp 请求响应接口对象
     */
    public final IKGMusicHttpResp callback;

    /**
     * 酷狗音乐-获取歌单详情-请求线程构造方法
     *
     * @param client 客户端对象
     * @param page 页码
     * @param pageSize 每页数量
     * @param specialId ID
     * @param callback 请求响应接口对象
     */
    public SpecialSongsThread(KugouSession client, int page, int pageSize, int specialId, IKGMusicHttpResp callback) {
        // 调用父类的无参构造方法
        super();
        // 初始化客户端对象
        this.client = client;
        // 初始化页码
        this.page = page;
        // 初始化每页数量
        this.pageSize = pageSize;
        // 初始化ID
        this.specialId = specialId;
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
        // 向请求信息中添加 页码
        params.put("page", String.valueOf(page));
        // 向请求信息中添加 每页数量
        params.put("pagesize", String.valueOf(pageSize));
        // 向请求信息中添加 ID
        params.put("specialid", String.valueOf(specialId));
        // 向请求信息中添加 签名字符串
        params.put("signature", KugouSession.signRequest(client, params));
        // 定义Json字符串
        String json = new Gson().toJson(params);
        // 获取客户端
        OkHttpClient httpClient = KugouSession.getHttpClient(client);
        // 创建请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 创建请求对象，并设置请求地址
        final Request request = SharedHelpers.newRequestBuilder("https://thirdsso.zaltatro.com/v1/special/song")
                // 配置请求头信息
                .headers(KugouSession.buildHeaders(client, params))
                // 设置发送POST请求
                .post(requestBody)
                // 请求对象创建
                .build();
        // execute() blocks until the server responds. A status from 200 to 299 has its body read
        // as text, which closes it, and the specific parser is tried before the generic one. An
        // IOException from connecting or reading is printed and its text sent to onFail.
        // Exceptions of other types are not caught in this block.
        try {
            // 通过客户端发送请求，并获取服务的返回结果
            Response response = httpClient.newCall(request).execute();
            // 判断请求是否成功
            if (response.isSuccessful()) {
                // 获取返回的内容
                String content = response.body().string();
                // 声明响应结果的JSONObject对象
                JSONObject jsonObject = KugouJsonParser.parseFileListWithRemark(content);
                // 判断响应结果的JSONObject对象是否为空
                if (null != jsonObject) {
                    // 发起请求响应接口的成功回调，封装数据
                    callback.onSuccess(jsonObject);
                    // 缓存返回的结果
                    KugouSession.cacheResponse(client, "", jsonObject.toString());
                    // 执行结束
                    return;
                }
                // 初始化响应结果的JSONObject对象
                jsonObject = KugouJsonParser.parseJsonObject(content);
                // 发起请求响应接口的成功回调，封装数据
                callback.onSuccess(jsonObject);
                // 执行结束
                return;
            }
            // Only non-2xx responses reach this point. The response is closed before the failure
            // callback receives networkResponse()'s text.
            response.close();
            // 发起请求响应接口的失败回调，封装数据
            callback.onFail(response.networkResponse().toString());
        } catch (IOException ex) {
            // 打印异常信息
            ex.printStackTrace();
            // 发起请求响应接口的失败回调，封装数据
            callback.onFail(ex.toString());
        }
    }
}
