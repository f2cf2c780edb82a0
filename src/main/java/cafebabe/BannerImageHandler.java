package cafebabe;

import com.huawei.smarthome.R;

/**
 * How advertisement banner pictures are loaded: the banner placeholder is shown until the picture
 * arrives and when it fails (handed to the image loader as its default picture).
 */
public final class BannerImageHandler {
    public static final int INSTANCE = R.drawable.banner_placeholder;

    private BannerImageHandler() {
    }
}
