package com.zaltatro.common;

import cafebabe.SharedHelpers;

import com.google.gson.Gson;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

// 酷狗音乐-添加歌曲到云端歌单-请求线程定义
public class CloudAddSongThread extends Thread {
    /**
     * 声明 KugouSession 客户端对象
     */
    public final KugouSession client;
    /**
     * 声明 歌曲名称
     */
    public final String name;
    /**
     * 声明 哈希
     */
    public final String hash;
    /**
     * 声明 专辑ID
     */
    public final String albumId;
    /**
     * 声明 IKGMusicHttpResp 请求响应接口对象
     */
    public final IKGMusicHttpResp callback;

    /**
     * 酷狗音乐-添加歌曲到云端歌单-请求线程构造方法
     *
     * @param client 客户端对象
     * @param name 歌曲名称
     * @param hash 哈希
     * @param albumId 专辑ID
     * @param callback 请求响应接口对象
     */
    public CloudAddSongThread(KugouSession client, String name, String hash, String albumId, IKGMusicHttpResp callback) {
        // 调用父类的无参构造方法
        super();
        // 初始化客户端对象
        this.client = client;
        // 初始化歌曲名称
        this.name = name;
        // 初始化哈希
        this.hash = hash;
        // 初始化专辑ID
        this.albumId = albumId;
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
        // 向请求信息中添加 客户端版本
        params.put("clientver", "10009");
        // 向请求信息中添加 客户端时间
        params.put("clienttime", KugouSession.getClientTime());
        // 向请求信息中添加 签名字符串
        params.put("signature", KugouSession.signRequest(client, params));
        // 生成请求头
        Headers headers = KugouSession.buildHeaders(client, params);

        // 声明JSON对象
        HashMap<String, Object> innerObj = new HashMap<>();
        // 向JSON对象中添加 歌曲名称
        innerObj.put("name", name);
        // 向JSON对象中添加 哈希
        innerObj.put("hash", hash);
        // 向JSON对象中添加 文件大小
        innerObj.put("size", 0);
        // 向JSON对象中添加 播放时长
        innerObj.put("timelen", 0);
        // 向JSON对象中添加 比特率
        innerObj.put("bitrate", 0);
        // 向JSON对象中添加 专辑ID
        innerObj.put("album_id", albumId);
        // 声明ArrayList集合
        ArrayList<Object> dataList = new ArrayList<>();
        // 向集合中添加内部JSON对象
        dataList.add(innerObj);

        // 声明JSON对象
        HashMap<String, Object> jsonObj = SharedHelpers.newMapSingle("clientver", "10009");
        // 向JSON对象中添加 客户端时间
        jsonObj.put("clienttime", KugouSession.getClientTime());
        // 向JSON对象中添加 数据
        jsonObj.put("data", dataList);

        // 将JSON对象转换为Json字符串
        String json = new Gson().toJson(jsonObj);
        // 获取客户端
        OkHttpClient httpClient = KugouSession.getHttpClient(client);
        // 创建请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // 创建请求对象
        final Request request = new Request.Builder()
                // 设置请求地址
                .url("https://thirdsso.zaltatro.com/v1/cloudlist_add_song")
                // 配置请求头信息
                .headers(headers)
                // 设置发送POST请求
                .post(requestBody)
                // 请求对象创建
                .build();
        // The signature covers only the session, clientver and clienttime parameters. The song
        // body is built separately, so name, hash and album_id are not signed. size, timelen and
        // bitrate are always sent as 0. The request runs once on this thread.
        try {
            // 通过客户端发送请求，并获取服务的返回结果
            Response response = httpClient.newCall(request).execute();
            // 判断请求是否成功
            if (response.isSuccessful()) {
                // 获取返回的内容
                String content = response.body().string();
                // 声明响应结果的JSONObject对象
                JSONObject jsonObject = KugouJsonParser.parseUserListSongs(content);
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
            // 关闭响应，释放响应体和连接
            response.close();
            // 发起请求响应接口的失败回调，封装数据
            callback.onFail(response.networkResponse().toString());
        } catch (IOException ex) {
            // The exception is printed, and the callback is still notified through onFail.
            ex.printStackTrace();
            // 发起请求响应接口的失败回调，封装数据
            callback.onFail(ex.toString());
        }
    }
}
