/*
 * Swaps or re-wraps the network response for requests that ask for file caching. Only requests
 * whose tag is an HttpRequest flagged as a cache request are touched; all others get the network
 * response back as is. intercept always calls the rest of the chain first, then derives a file
 * from the cache directory and the URL's hash code. If that file exists it goes to
 * cacheFileWhenExist; otherwise, depending on the method and the server's cache control, it may go
 * to cacheFileWhenNeed.
 */
package com.huawei.vmall.network.interceptor;

import cafebabe.AppLogger;

import com.huawei.vmall.network.HttpMethod;
import com.huawei.vmall.network.HttpRequest;
import com.huawei.vmall.network.core.HttpEngine;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class CacheInterceptor implements Interceptor {
    /**
     * Fallback keep time in seconds, used when the request gives none above zero; 86400 seconds is
     * one day.
     */
    public static final int DEFAULT_CACHE_TIME = 86400;
    public static final String MEDIA_TYPE_TEXT = "text";
    public static final String MESSAGE_FROM_CACHE = "come from cache";
    public static final long ONE_SECOND_IN_MS = 1000L;
    public static final int SUCCESS_CODE = 200;
    public static final String TAG = "CacheInterceptor";

    /**
     * Returns a 200 response built from the file's bytes if the file is young enough, or deletes
     * the file and returns the given network response if it is too old. Age is whole seconds since
     * the last modification, truncated by integer division. With cacheKeepTime 86400, a file
     * modified 86400900 ms ago gives 86400, which is not greater than 86400, so it still counts as
     * fresh.
     */
    private Response cacheFileWhenExist(File file, Request request, Response response, long cacheKeepTime) {
        if ((System.currentTimeMillis() - file.lastModified()) / ONE_SECOND_IN_MS > cacheKeepTime) {
            if (!file.delete()) {
                AppLogger.error(true, TAG, "cacheFileWhenExist: cache delete fail");
            }
            return response;
        }
        // The whole file is read into memory, so the source can be closed here without harming the
        // new body, which reads from the buffer.
        try (Source source = Okio.source(file)) {
            Buffer buffer = new Buffer();
            long size = buffer.writeAll(source);
            ResponseBody body = ResponseBody.create(MediaType.parse(MEDIA_TYPE_TEXT), size, buffer);
            // The built response holds none of the network response's headers, only the original
            // request, a fixed code and a message that marks it as coming from the cache.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(SUCCESS_CODE).message(MESSAGE_FROM_CACHE).body(body).build();
        } catch (IOException e) {
            // On a read failure the caller gets the network response unchanged, so the request
            // still succeeds.
            AppLogger.error(true, TAG, "cacheFileWhenExist: source io error");
            return response;
        }
    }

    /**
     * Streams the network body into the file and returns a copy of the response whose body holds
     * those same bytes in memory. The copy is needed because reading the original source consumes
     * it. createNewFile returns false when the file already exists, so an existing file, a failed
     * create or a null body all return the response untouched.
     */
    private Response cacheFileWhenNeed(File file, Response response) {
        boolean created;
        try {
            created = file.createNewFile();
        } catch (IOException e) {
            AppLogger.error(true, TAG, "cacheFileWhenNeed: create failed");
            created = false;
        }
        if (!created || response.body() == null) {
            return response;
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            Buffer buffer = new Buffer();
            long size = buffer.writeAll(response.body().source());
            // Writing buffer to the sink drains it, so a second buffer keeps the bytes for the
            // rebuilt body.
            Buffer copy = new Buffer();
            buffer.copyTo(copy, 0, size);
            sink.write(buffer, size);
            sink.flush();
            ResponseBody body = ResponseBody.create(MediaType.parse(MEDIA_TYPE_TEXT), size, copy);
            return response.newBuilder().body(body).build();
        } catch (IOException e) {
            AppLogger.error(true, TAG, "cacheFileWhenNeed: bufferedSink io error");
            return response;
        } finally {
            if (!file.delete()) {
                AppLogger.warn(true, TAG, "cacheFileWhenNeed: fail to delete");
            }
        }
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // A null chain yields null rather than an exception.
        if (chain == null) {
            return null;
        }
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        if (proceed != null && request != null && request.url() != null && (request.tag() instanceof HttpRequest)) {
            HttpRequest httpRequest = (HttpRequest) request.tag();
            if (!httpRequest.getIsCacheRequest()) {
                return proceed;
            }
            // Non-positive keep times, including the unset value 0, fall back to one day.
            int cacheKeepTime = httpRequest.getCacheKeepTime() > 0 ? httpRequest.getCacheKeepTime() : DEFAULT_CACHE_TIME;
            // The hash is appended directly to the directory string with no separator added, so
            // the directory value has to end with one for the file to sit inside it.
            File file = new File(HttpEngine.getInstance().getForceCacheDir() + request.url().hashCode());
            if (file.exists()) {
                Response cached = cacheFileWhenExist(file, request, proceed, cacheKeepTime);
                // When the file replaces the network result, the unused network body is closed to
                // release its connection.
                if (cached != proceed && proceed.body() != null) {
                    proceed.body().close();
                }
                return cached;
            }
            if (request.method() != null && request.method().equalsIgnoreCase(HttpMethod.GET.toString())) {
                request = request.newBuilder().cacheControl(new CacheControl.Builder().maxAge(cacheKeepTime, TimeUnit.SECONDS).build()).build();
            }
            CacheControl cacheControl = proceed.cacheControl();
            if (cacheControl == null || request.method() == null) {
                return proceed;
            }
            // The body goes through the file for any non-GET method, and also when the server's
            // cache control says no-cache or no-store or sets no max-age (OkHttp reports -1 when
            // absent). A GET with a max-age is returned as is.
            if (!request.method().equalsIgnoreCase(HttpMethod.GET.toString()) || cacheControl.noCache() || cacheControl.noStore() || cacheControl.maxAgeSeconds() < 0) {
                return cacheFileWhenNeed(file, proceed);
            }
            return proceed;
        }
        return proceed;
    }
}
