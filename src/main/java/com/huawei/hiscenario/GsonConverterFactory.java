/*
 * Gives the REST client Gson-based converters for request and response bodies. Request bodies are
 * serialized without regard to the declared type. Response bodies get a TypeAdapter resolved from
 * the declared return type, so GsonResponseConverter reads exactly that type.
 */
package com.huawei.hiscenario;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Converter;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public static GsonConverterFactory create() {
        Gson gson = GsonUtils.getGson();
        // create fails at once with NullPointerException when the shared Gson is unavailable.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    public GsonConverterFactory(Gson gson) {
        this.gson = GsonUtils.getGson();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
        Type type, Annotation[] parameterAnnotations,
        Annotation[] methodAnnotations, RestClient retrofit) {
        return new GsonRequestConverter<>(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
        Type type, Annotation[] annotations, RestClient retrofit) {
        // The adapter is resolved once, when the converter is built, rather than on each response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseConverter<>(gson, adapter);
    }
}
