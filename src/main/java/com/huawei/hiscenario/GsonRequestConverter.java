/*
 * Serializes any request value to JSON with Gson and wraps the bytes in a RequestBody labelled
 * application/json with UTF-8.
 */
package com.huawei.hiscenario;

import com.google.gson.Gson;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Converter;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;

import java.nio.charset.Charset;

public final class GsonRequestConverter<T> implements Converter {
    /** UTF-8 charset */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    /** mediaType:json/utf-8*/
    private static final String MEDIA_TYPE = "application/json; charset=UTF-8";

    public GsonRequestConverter(Gson gson) {
        this.gson = GsonUtils.getGson();
    }

    @Override
    public Object convert(Object value) {
        // Encoding explicitly as UTF-8 keeps the bytes consistent with the charset named in
        // MEDIA_TYPE, whatever the platform default.
        return RequestBody.create(MEDIA_TYPE,
            gson.toJson(value).getBytes(UTF_8));
    }

}
