/*
 * Runs HTTP requests over one shared OkHttp client that init must build before any request method
 * is used, since mClient stays null until init succeeds. Each request method turns an HttpRequest
 * into an OkHttp Request tagged with that same HttpRequest, so HttpResponseFormatter can later
 * read the result class or download path back from the response. The async methods enqueue the
 * call and wrap the callback in a ThreadModeCallback that picks the delivery thread. The sync
 * methods block the caller and convert the result directly. buildClient swaps in a derived client
 * only when the request sets a connect timeout, and the single instance is reached through
 * getInstance.
 */
package com.huawei.vmall.network.core;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.AppLogger;
import cafebabe.BackgroundTaskExecutor;

import com.huawei.vmall.network.HttpCall;
import com.huawei.vmall.network.HttpCallback;
import com.huawei.vmall.network.HttpConfigs;
import com.huawei.vmall.network.HttpMethod;
import com.huawei.vmall.network.HttpRequest;
import com.huawei.vmall.network.HttpResponse;
import com.huawei.vmall.network.interceptor.CacheInterceptor;
import com.huawei.vmall.network.interceptor.LogInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * http服务引擎
 */
public class HttpEngine {
    public static final String TAG = HttpEngine.class.getSimpleName();

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, used in initConfigs as the upper size limit of
     * OkHttp's disk cache.
     */
    public static final long FILE_MUCH_BIG_SIZE = 100 * 1024 * 1024;

    public Context mAppContext;

    public HttpConfigs mConfigs;

    public OkHttpClient mClient;

    public String mCacheDir;

    public String mForceCacheDir;

    private HttpEngine() {}

    /**
     * The instance is created when Holder is first loaded, on the first getInstance call, and JVM
     * class initialization makes that creation happen once even if several threads call at the
     * same time.
     */
    public static class Holder {
        public static final HttpEngine INSTANCE = new HttpEngine();
    }

    /**
     * 获取唯一实例
     *
     * @return 返回该类唯一实例
     */
    public static HttpEngine getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取默认配置
     *
     * @return 默认配置类
     */
    public HttpConfigs getConfigs() {
        return mConfigs;
    }

    /**
     * 异步请求服务
     *
     * @param method   请求方式
     * @param request  http请求参数（包含request url 等）
     * @param callback callback 接口
     * @return 可取消的任务
     */
    public HttpCall asyncRequest(HttpMethod method, HttpRequest request,
                                 HttpCallback callback) {
        // Bad input returns null rather than throwing, and the callback is never invoked in that
        // case, so callers must check for null themselves.
        if (method == null || callback == null || request == null
                || request.getRequestMmeType() == null || request.getUrl() == null) {
            return null;
        }

        // MediaType.parse yields null for text it cannot parse, in which case the body is sent
        // without a content type.
        MediaType mediaType = MediaType.parse(request.getRequestMmeType().toString());
        RequestBody requestBody = RequestBody.create(mediaType, request.getParams());

        // The tag is what HttpResponseFormatter reads back through response.request().tag() to
        // choose how to decode the body.
        Request okRequest = new Request.Builder().url(request.getUrl())
                .tag(request)
                .method(method.toString(), requestBody)
                .build();

        Call call = buildClient(request).newCall(okRequest);
        // The ThreadModeCallback is built here on the calling thread, which matters for
        // ThreadMode.CURRENT because it captures this thread's Looper.
        call.enqueue(new ThreadModeCallback(request.getThreadMode(), callback));
        return new HttpCall(call);
    }

    /**
     * newBuilder keeps mClient's dispatcher, interceptors, cache and connection pool and changes
     * only the connect timeout. For example, 5000 gives a 5 second limit, while 0 or a negative
     * value reuses the shared client with its own timeout.
     */
    private OkHttpClient buildClient(HttpRequest request) {
        if (request.getConnectTimeout() > 0) {
            return mClient.newBuilder()
                    .connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        } else {
            return mClient;
        }
    }

    /**
     * 异步post 请求服务
     *
     * @param request  http请求参数（包含request url 等）
     * @param callback callback 接口
     * @return 可取消的任务
     */
    public HttpCall asyncPostRequest(HttpRequest request, HttpCallback callback) {
        // Unlike asyncRequest, this method does not check the callback for null; a MIME type is
        // required because a body is always built.
        if (request == null || request.getRequestMmeType() == null
                || request.getUrl() == null) {
            return null;
        }
        MediaType mediaType = MediaType.parse(request.getRequestMmeType().toString());
        RequestBody requestBody = RequestBody.create(mediaType, request.getParams());
        Request okRequest = new Request.Builder().url(request.getUrl())
                .post(requestBody)
                .tag(request)
                .build();
        Call call = buildClient(request).newCall(okRequest);
        call.enqueue(new ThreadModeCallback(request.getThreadMode(), callback));
        return new HttpCall(call);
    }

    /**
     * 异步get 请求服务
     *
     * @param request  http请求参数（包含request url 等）
     * @param callback callback 接口
     * @return 可取消的任务
     */
    public HttpCall asyncGetRequest(HttpRequest request, HttpCallback callback) {
        // A GET carries no body, so only the URL is required here.
        if (request == null || request.getUrl() == null) {
            return null;
        }
        Request okRequest = new Request.Builder().url(request.getUrl())
                .get()
                .tag(request)
                .build();
        Call call = buildClient(request).newCall(okRequest);
        call.enqueue(new ThreadModeCallback(request.getThreadMode(), callback));
        return new HttpCall(call);
    }

    /**
     * 阻塞请求
     *
     * @param method  请求方法
     * @param request http请求参数（包含request url 等）
     * @return HttpResponse
     */
    public HttpResponse syncRequest(HttpMethod method, HttpRequest request) {
        // TextUtils.isEmpty rejects an empty URL as well as a null one.
        if (request == null || method == null
                || TextUtils.isEmpty(request.getUrl())
                || request.getRequestMmeType() == null) {
            return null;
        }

        MediaType mediaType = MediaType.parse(request.getRequestMmeType().toString());
        RequestBody body = RequestBody.create(mediaType, request.getParams());
        Request okRequest = new Request.Builder().url(request.getUrl())
                .tag(request)
                .method(method.toString(), body)
                .build();
        Call call = buildClient(request).newCall(okRequest);

        HttpResponse httpResponse;
        try {
            // execute blocks until the response arrives, so this must run off Android's main
            // thread. The formatter reads the body and then returns a filled HttpResponse.
            httpResponse = HttpResponseFormatter.formatter(call.execute());
        } catch (IOException e) {
            AppLogger.error(true, TAG, "syncRequest error");
            httpResponse = new HttpResponse();
            httpResponse.setThrowable(e);
        }
        return httpResponse;
    }

    /**
     * 阻塞请求（get）
     *
     * @param request http请求参数（包含request url 等）
     * @return HttpResponse
     */
    public HttpResponse syncGetRequest(HttpRequest request) {
        if (request == null || request.getUrl() == null) {
            return null;
        }

        Request okRequest = new Request.Builder()
                .url(request.getUrl())
                .get()
                .tag(request)
                .build();
        Call call = buildClient(request).newCall(okRequest);

        HttpResponse httpResponse;
        try {
            httpResponse = HttpResponseFormatter.formatter(call.execute());
        } catch (IOException e) {
            AppLogger.error(true, TAG, "syncGetRequest error");
            httpResponse = new HttpResponse();
            httpResponse.setThrowable(e);
        }
        return httpResponse;
    }

    /**
     * 阻塞请求（post）
     *
     * @param request http请求参数（包含request url 等）
     * @return HttpResponse对象
     */
    public HttpResponse syncPostRequest(HttpRequest request) {
        if (request == null || request.getRequestMmeType() == null || request.getUrl() == null) {
            return null;
        }
        MediaType mediaType = MediaType.parse(request.getRequestMmeType().toString());
        RequestBody body = RequestBody.create(mediaType, request.getParams());
        Request okRequest = new Request.Builder()
                .url(request.getUrl())
                .post(body)
                .tag(request)
                .build();
        Call call = buildClient(request).newCall(okRequest);

        HttpResponse httpResponse;
        try {
            httpResponse = HttpResponseFormatter.formatter(call.execute());
        } catch (IOException e) {
            AppLogger.error(false, TAG, "syncPostRequest error");
            httpResponse = new HttpResponse();
            httpResponse.setThrowable(e);
        }
        return httpResponse;
    }

    /**
     * 初始化
     *
     * @return init执行结果，true：成功，false：失败
     */
    public boolean init(Context context, HttpConfigs con) {
        // Returns false without touching any existing state.
        if (context == null || con == null) {
            return false;
        }

        try {
            mAppContext = context;
            mConfigs = con;

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Async calls run on the shared background executor. Application interceptors run in
            // the order added, so the log and cache interceptors come before any custom ones from
            // the configs.
            builder.dispatcher(new Dispatcher(BackgroundTaskExecutor.getExecutor()))
                    .addInterceptor(new LogInterceptor())
                    .addInterceptor(new CacheInterceptor());

            // Must run before build, because the builder only takes in the cache, SSL and
            // interceptor settings when build is called.
            initConfigs(builder, mConfigs);
            mClient = builder.build();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "init() IllegalArgument");
            return false;
        }
        return true;
    }

    /**
     * The cache folder is resolved from the mConfigs field through initCacheFiles, while the SSL
     * and interceptor settings come from the con parameter; init passes the same object for both.
     */
    private void initConfigs(OkHttpClient.Builder builder, HttpConfigs con) {
        // 统一生产缓存路径
        initCacheFiles();

        // 设置缓存文件和缓存路径
        if (mCacheDir != null) {
            File cacheFile = new File(mCacheDir);
            // The limit caps the disk cache; OkHttp evicts older entries once it is exceeded.
            builder.cache(new Cache(cacheFile, FILE_MUCH_BIG_SIZE));
        }

        if (con == null) {
            return;
        }

        // 设置https 证书
        if (con.getSslFactory() != null && con.getTrustManager() != null) {
            // Both the factory and the trust manager must be present; with only one, the client
            // keeps the platform's default TLS setup.
            builder.sslSocketFactory(con.getSslFactory(), con.getTrustManager());
        }

        // 添加自定义的拦截器
        List<Interceptor> interceptors = con.getInterceptors();
        if (interceptors == null) {
            return;
        }
        // Null entries in the list are skipped instead of being passed to the builder.
        for (Interceptor interceptor : interceptors) {
            if (interceptor == null) {
                continue;
            }
            builder.addInterceptor(interceptor);
        }
    }

    /**
     * A non-empty cache directory from the configs takes priority; otherwise the canonical path of
     * the app's external cache folder is used. That folder can be null when external storage is
     * unavailable, and mCacheDir then stays null, so no cache is installed.
     */
    private void initCacheFiles() {
        if (mConfigs != null && !TextUtils.isEmpty(mConfigs.getCacheDir())) {
            mCacheDir = mConfigs.getCacheDir();
        } else {
            try {
                File cacheFile = mAppContext.getExternalCacheDir();
                if (cacheFile != null) {
                    mCacheDir = mAppContext.getExternalCacheDir().getCanonicalPath();
                }
            } catch (IOException e) {
                AppLogger.error(false, TAG, "initCacheFiles error 1");
            }
        }

        if (mCacheDir == null) {
            return;
        }

        // 设置强制缓存路径
        mForceCacheDir = mCacheDir + File.separator + "2101816183" + File.separator;

        File file = new File(mCacheDir);
        File forceFile = new File(mForceCacheDir);

        // mkdirs also creates missing parents. If that fails, the method stops here so it does not
        // try to create the child folder.
        if (!file.exists() && !file.mkdirs()) {
            AppLogger.error(false, TAG, "http cache create fail");
            return;
        }
        // mkdir is enough here because the parent folder is known to exist at this point.
        if (!forceFile.exists() && !forceFile.mkdir()) {
            AppLogger.error(false, TAG, "http force cacheFile create fail");
        }
    }

    public String getCacheDir() {
        return mCacheDir;
    }

    public String getForceCacheDir() {
        return mForceCacheDir;
    }
}
