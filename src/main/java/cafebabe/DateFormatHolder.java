package cafebabe;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One SimpleDateFormat per thread; callers apply their own pattern before formatting.
 */
public final class DateFormatHolder {
    public static final ThreadLocal<SimpleDateFormat> THREAD_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        }
    };

    private DateFormatHolder() {
    }
}
