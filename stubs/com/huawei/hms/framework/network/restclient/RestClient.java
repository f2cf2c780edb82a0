// Stand-in for the HMS REST client RestClient (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient;

import android.content.Context;

import com.huawei.hms.framework.network.restclient.annotate.Body;
import com.huawei.hms.framework.network.restclient.annotate.DELETE;
import com.huawei.hms.framework.network.restclient.annotate.GET;
import com.huawei.hms.framework.network.restclient.annotate.HeaderMap;
import com.huawei.hms.framework.network.restclient.annotate.POST;
import com.huawei.hms.framework.network.restclient.annotate.PUT;
import com.huawei.hms.framework.network.restclient.annotate.Path;
import com.huawei.hms.framework.network.restclient.annotate.Query;
import com.huawei.hms.framework.network.restclient.annotate.Url;
import com.huawei.hms.framework.network.restclient.hwhttp.Callback;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;
import com.huawei.hms.framework.network.util.ContextUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns an interface of annotated methods (@GET, @POST, @Path, @Query, @Body, ...) into calls sent
 * through an HttpClient to the base URL.
 */
public class RestClient {
    private final HttpClient mClient;

    private final String mBaseUrl;

    private final List<Converter.Factory> mConverterFactories;

    private final boolean mIsValidateEagerly;

    private RestClient(Builder builder) {
        mClient = builder.mClient != null ? builder.mClient : new HttpClient.Builder().build();
        mBaseUrl = builder.mBaseUrl;
        mConverterFactories = new ArrayList<>(builder.mConverterFactories);
        mIsValidateEagerly = builder.mIsValidateEagerly;
    }

    public HttpClient getClient() {
        return mClient;
    }

    public HttpClient getHttpClient() {
        return mClient;
    }

    /**
     * A builder holding this client's settings, to build a changed copy.
     */
    public Builder newBuilder() {
        Builder builder = new Builder().httpClient(mClient).baseUrl(mBaseUrl).validateEagerly(mIsValidateEagerly);
        builder.mConverterFactories.addAll(mConverterFactories);
        return builder;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        if (mIsValidateEagerly) {
            for (Method method : service.getDeclaredMethods()) {
                if (!method.isDefault() && !java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                    httpMethodOf(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
            (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return new ServiceSubmit<>(method, args == null ? new Object[0] : args);
            });
    }

    private static String[] httpMethodOf(Method method) {
        if (method.isAnnotationPresent(GET.class)) {
            return new String[] {"GET", method.getAnnotation(GET.class).value()};
        }
        if (method.isAnnotationPresent(POST.class)) {
            return new String[] {"POST", method.getAnnotation(POST.class).value()};
        }
        if (method.isAnnotationPresent(PUT.class)) {
            return new String[] {"PUT", method.getAnnotation(PUT.class).value()};
        }
        if (method.isAnnotationPresent(DELETE.class)) {
            return new String[] {"DELETE", method.getAnnotation(DELETE.class).value()};
        }
        throw new IllegalArgumentException("no HTTP method annotation on " + method.getName());
    }

    private String resolveUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || mBaseUrl == null) {
            return url;
        }
        if (mBaseUrl.endsWith("/") && url.startsWith("/")) {
            return mBaseUrl + url.substring(1);
        }
        if (!mBaseUrl.endsWith("/") && !url.startsWith("/") && !url.isEmpty()) {
            return mBaseUrl + "/" + url;
        }
        return mBaseUrl + url;
    }

    private static String encode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private RequestBody toRequestBody(Method method, int index, Object value) throws IOException {
        if (value instanceof RequestBody) {
            return (RequestBody) value;
        }
        Type type = method.getGenericParameterTypes()[index];
        for (Converter.Factory factory : mConverterFactories) {
            Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) factory.requestBodyConverter(
                    type, method.getParameterAnnotations()[index], method.getAnnotations(), this);
            if (converter != null) {
                return converter.convert(value);
            }
        }
        if (value instanceof String) {
            return RequestBody.create("text/plain; charset=UTF-8", ((String) value).getBytes(StandardCharsets.UTF_8));
        }
        throw new IllegalArgumentException("no converter for the body of " + method.getName());
    }

    private Request buildRequest(Method method, Object[] args) throws IOException {
        String[] httpMethod = httpMethodOf(method);
        String url = httpMethod[1];
        StringBuilder query = new StringBuilder();
        RequestBody body = null;
        Request.Builder builder = new Request.Builder().method(httpMethod[0]);
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Path) {
                    url = url.replace("{" + ((Path) annotation).value() + "}", encode(args[i]));
                } else if (annotation instanceof Query) {
                    if (args[i] != null) {
                        query.append(query.length() == 0 ? "" : "&").append(encode(((Query) annotation).value()))
                                .append('=').append(encode(args[i]));
                    }
                } else if (annotation instanceof Url) {
                    url = String.valueOf(args[i]);
                } else if (annotation instanceof Body) {
                    body = toRequestBody(method, i, args[i]);
                } else if (annotation instanceof HeaderMap && args[i] != null) {
                    for (Map.Entry<?, ?> header : ((Map<?, ?>) args[i]).entrySet()) {
                        builder.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                    }
                }
            }
        }
        String fullUrl = resolveUrl(url);
        if (query.length() > 0) {
            fullUrl = fullUrl + (fullUrl.contains("?") ? "&" : "?") + query;
        }
        return builder.url(fullUrl).requestBody(body).build();
    }

    @SuppressWarnings("unchecked")
    private <T> Response<T> toResponse(Method method, com.huawei.hms.framework.network.restclient.hwhttp.Response raw)
            throws IOException {
        ResponseBody rawBody = raw.getBody();
        if (!raw.isSuccessful()) {
            byte[] errorBody = rawBody == null ? new byte[0] : rawBody.bytes();
            return new Response<>(raw.getCode(), raw.getMessage(), raw.getHeaders(), null, errorBody);
        }
        Type type = method.getGenericReturnType();
        Type bodyType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0]
                : Object.class;
        Object body = null;
        if (bodyType == ResponseBody.class) {
            body = rawBody;
        } else if (rawBody != null && bodyType == String.class) {
            body = rawBody.string();
        } else if (rawBody != null) {
            body = convertBody(method, bodyType, rawBody);
        }
        return new Response<>(raw.getCode(), raw.getMessage(), raw.getHeaders(), (T) body, null);
    }

    @SuppressWarnings("unchecked")
    private Object convertBody(Method method, Type bodyType, ResponseBody rawBody) throws IOException {
        for (Converter.Factory factory : mConverterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(bodyType, method.getAnnotations(), this);
            if (converter != null) {
                return converter.convert(rawBody);
            }
        }
        rawBody.close();
        throw new IllegalArgumentException("no converter for the response of " + method.getName());
    }

    private final class ServiceSubmit<T> implements Submit<T> {
        private final Method mMethod;

        private final Object[] mArgs;

        private volatile com.huawei.hms.framework.network.restclient.hwhttp.Submit mRawSubmit;

        private volatile boolean mIsCanceled;

        ServiceSubmit(Method method, Object[] args) {
            mMethod = method;
            mArgs = args;
        }

        private com.huawei.hms.framework.network.restclient.hwhttp.Submit newRawSubmit() throws IOException {
            com.huawei.hms.framework.network.restclient.hwhttp.Submit submit =
                    mClient.newSubmit(buildRequest(mMethod, mArgs));
            mRawSubmit = submit;
            if (mIsCanceled) {
                submit.cancel();
            }
            return submit;
        }

        @Override
        public Response<T> execute() throws IOException {
            return toResponse(mMethod, newRawSubmit().execute());
        }

        @Override
        public void enqueue(ResultCallback<T> callback) {
            com.huawei.hms.framework.network.restclient.hwhttp.Submit submit;
            try {
                submit = newRawSubmit();
            } catch (IOException | RuntimeException e) {
                callback.onFailure(e);
                return;
            }
            submit.enqueue(new Callback() {
                @Override
                public void onResponse(com.huawei.hms.framework.network.restclient.hwhttp.Submit rawSubmit,
                        com.huawei.hms.framework.network.restclient.hwhttp.Response response) throws IOException {
                    Response<T> result;
                    try {
                        result = toResponse(mMethod, response);
                    } catch (RuntimeException e) {
                        callback.onFailure(e);
                        return;
                    }
                    callback.onResponse(result);
                }

                @Override
                public void onFailure(com.huawei.hms.framework.network.restclient.hwhttp.Submit rawSubmit,
                        Throwable throwable) {
                    callback.onFailure(throwable);
                }
            });
        }

        @Override
        public void cancel() {
            mIsCanceled = true;
            if (mRawSubmit != null) {
                mRawSubmit.cancel();
            }
        }
    }

    public static final class Builder {
        private final List<Converter.Factory> mConverterFactories = new ArrayList<>();

        private HttpClient mClient;

        private String mBaseUrl;

        private boolean mIsValidateEagerly;

        public Builder() {
        }

        public Builder(Context context) {
            if (context != null && ContextUtil.getContext() == null) {
                ContextUtil.setContext(context.getApplicationContext());
            }
        }

        public Builder baseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder httpClient(HttpClient client) {
            mClient = client;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            mConverterFactories.add(factory);
            return this;
        }

        /**
         * Checks every method of a service when it is created rather than when it is first called.
         */
        public Builder validateEagerly(boolean isValidateEagerly) {
            mIsValidateEagerly = isValidateEagerly;
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
