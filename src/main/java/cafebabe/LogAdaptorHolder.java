package cafebabe;

import com.huawei.appgallery.log.LogAdaptor;

/**
 * The one AppGallery log adaptor the log wrapper writes through.
 */
public class LogAdaptorHolder {
    public static final LogAdaptor adaptor = new LogAdaptor();
}
