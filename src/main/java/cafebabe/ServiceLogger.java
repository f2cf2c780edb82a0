package cafebabe;

import com.huawei.hilink.framework.kit.log.LogInterface;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The log sink AiLifeCoreServiceAdapter hands to the AI life service: each line goes to the app
 * log at its level, the first text as the tag.
 */
public class ServiceLogger implements LogInterface {
    @Override
    public void debug(boolean wrap, String format, Object... args) {
        Log.debug(wrap, format, args);
    }

    @Override
    public void info(boolean wrap, String format, Object... args) {
        Log.info(wrap, format, args);
    }

    @Override
    public void warn(boolean wrap, String format, Object... args) {
        Log.warn(wrap, format, args);
    }

    @Override
    public void error(boolean wrap, String format, Object... args) {
        Log.error(wrap, format, args);
    }
}
