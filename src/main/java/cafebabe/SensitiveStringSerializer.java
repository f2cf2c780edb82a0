package cafebabe;

import com.huawei.smarthome.common.db.json.AecFieldCodec;

/**
 * JSON codec of sensitive string fields (token, uid): they are written in their AES-encrypted form,
 * as AecFieldCodec does.
 */
public class SensitiveStringSerializer extends AecFieldCodec {
}
