package com.zaltatro.common;

import com.google.gson.Gson;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

// 酷狗音乐-使用手机号验证码登录-请求线程定义
public class VerifyCodeLoginThread extends Thread {
    /**
     * 声明 KugouSession 客户端对象
     */
    public final KugouSession client;
    /**
     * 声明 手机号
     */
    public final String mobile;
    /**
     * 声明 验证码
     */
    public final String code;
    /**
     * 声明 是否支持多用户
     */
    public final String supportMulti;
    /**
     * 声明 用户ID
     */
    public final String userId;
    /**
     * 声明 IKGMusicHttpResp 请求响应接口对象
     */
    public final IKGMusicHttpResp callback;

    /**
     * 酷狗音乐-使用手机号验证码登录-请求线程构造方法
     *
     * @param client 客户端对象
     * @param mobile 手机号
     * @param code 验证码
     * @param supportMulti 是否支持多用户
     * @param userId 用户ID
     * @param callback 请求响应接口对象
     */
    public VerifyCodeLoginThread(KugouSession client, String mobile, String code, String supportMulti, String userId, IKGMusicHttpResp callback) {
        // 调用父类的无参构造方法
        super();
        // 初始化客户端对象
        this.client = client;
        // 初始化手机号
        this.mobile = mobile;
        // 初始化验证码
        this.code = code;
        // 初始化是否支持多用户
        this.supportMulti = supportMulti;
        // 初始化用户ID
        this.userId = userId;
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
        // 向请求信息中添加 手机号
        params.put("mobile", mobile);
        // 向请求信息中添加 验证码
        params.put("code", code);
        // 向请求信息中添加 是否支持多用户
        params.put("support_multi", supportMulti);
        // 向请求信息中添加 用户ID
        params.put("userid", userId);
        // 向请求信息中添加 客户端版本
        params.put("clientver", "10009");
        // 定义Json字符串
        String json = new Gson().toJson(params);
        // 获取客户端
        OkHttpClient httpClient = KugouSession.getHttpClient(client);
        // 创建请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 声明请求头信息对象
        HashMap<String, String> headers = KugouSession.getLoginHeaderMap(client);
        // 向请求头信息中添加 签名字符串
        headers.put("signature", KugouSession.signLoginRequest(client, params));
        // 生成请求头
        Headers header = KugouSession.buildHeaders(client, headers);
        // 创建请求对象
        final Request request = new Request.Builder()
                // 设置请求地址
                .url("https://thirdsso.zaltatro.com/v1/login_by_verifycode")
                // 配置请求头信息
                .headers(header)
                // 设置发送POST请求
                .post(requestBody)
                // 请求对象创建
                .build();
        // The login parameters are signed with signLoginRequest and placed in headers from
        // getLoginHeaderMap, not in the body. The body carries mobile, code, support_multi, userid
        // and clientver unencoded.
        try {
            // 通过客户端发送请求，并获取服务的返回结果
            Response response = httpClient.newCall(request).execute();
            // 判断请求是否成功
            if (response.isSuccessful()) {
                // 获取返回的内容
                final String content = response.body().string();
                // 声明响应结果的JSONObject对象
                JSONObject jsonObject = KugouJsonParser.parseJsonOrNull(content);
                // 判断响应结果的JSONObject对象是否为空
                if (null != jsonObject) {
                    // 发起请求响应接口的成功回调，封装数据
                    callback.onSuccess(jsonObject);
                    // 缓存返回的结果
                    KugouSession.cacheResponse(client, "", jsonObject.toString());
                    // onSuccess has already been called above. When status is 1, loginWithSession
                    // is also started with the returned userid and token. A JSON error here is
                    // reported through onFail.
                    try {
                        // 尝试根据返回值中的 status，判断登录结果并处理
                        int status = (int) jsonObject.get("status");
                        // 判断status为1，代表登录成功
                        if (status == 1) {
                            // 声明包含数据的JSONObject对象
                            JSONObject dataObject = new JSONObject(jsonObject.get("data").toString());
                            // 从数据中提取用户ID、登录状态的Token
                            String _userId = dataObject.getString("userid");
                            // A missing userid or token in data throws JSONException, so the
                            // session is not restored and the callback receives onFail.
                            String _token = dataObject.getString("token");
                            // 从用户ID、登录状态的Token中恢复登录
                            client.loginWithSession(_userId, _token, new ApiRequest(this));
                        }
                    } catch (JSONException ignored) {
                        // 异常情况下，发起请求响应接口的失败回调，封装数据
                        callback.onFail(ignored.toString());
                    }
                    // When status is not 1, no session restore is attempted, and the caller must
                    // read the status from the object it received.
                    return;
                }
                // 初始化响应结果的JSONObject对象
                jsonObject = KugouJsonParser.parseJsonObject(content);
                // 发起请求响应接口的成功回调，封装数据
                callback.onSuccess(jsonObject);
                // The fallback path delivers the raw JSON and never attempts the login restore.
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
