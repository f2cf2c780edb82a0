// Stand-in for the HMS REST client Converter (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient;

import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Turns a value of one type into another, e.g. a bean into a request body.
 */
public interface Converter<F, T> {
    T convert(F value) throws IOException;

    /**
     * Offers converters for the types it knows; null for the others.
     */
    abstract class Factory {
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                RestClient restClient) {
            return null;
        }

        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, RestClient restClient) {
            return null;
        }
    }
}
