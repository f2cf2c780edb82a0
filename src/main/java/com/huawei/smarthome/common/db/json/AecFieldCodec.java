/*
 * Encrypts string values with AesCryptUtils when fastjson serializes them and decrypts them when
 * it deserializes, so string fields using this codec hold ciphertext in the JSON. Values of any
 * other type pass through unchanged in both directions.
 */
package com.huawei.smarthome.common.db.json;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 字符串字段的 AES 加解密编解码器
 */
public class AecFieldCodec implements ObjectSerializer, ObjectDeserializer {
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        if (parser == null || type == null) {
            return null;
        }
        Object res = parser.parse();

        // Only a declared String target is decrypted, after castToString converts the parsed
        // value; every other target type gets the raw parsed object.
        if (Objects.equals(type, String.class)) {
            return (T) AesCryptUtils.aesDecrypt(TypeUtils.castToString(res));
        }

        return (T) res;
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        // A null object makes this codec write nothing.
        if (serializer == null || object == null) {
            return;
        }

        if (object instanceof String) {
            serializer.write(AesCryptUtils.aesEncrypt(TypeUtils.castToString(object)));
        } else {
            serializer.write(object);
        }
    }
}
