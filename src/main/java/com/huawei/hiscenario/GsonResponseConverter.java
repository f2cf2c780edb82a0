/*
 * Reads a response body into T with a prebuilt TypeAdapter, and requires the whole body to be
 * exactly one JSON value.
 */
package com.huawei.hiscenario;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.huawei.hms.framework.network.restclient.Converter;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;

import java.io.IOException;

public final class GsonResponseConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the value, such as {"a":1}{"b":2}, raises JsonIOException
            // instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed in every case, including parse failures, so its stream is
            // released.
            responseBody.close();
        }
    }
}
