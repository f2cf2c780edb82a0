package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Masks an id for the log; see Log.fuzzy.
 */
public class FuzzyUtils {
    public static String fuzzy(String text) {
        return Log.fuzzy(text);
    }
}
