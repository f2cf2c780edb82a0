package cafebabe;

import android.text.TextUtils;

import java.util.List;

/**
 * Downloads the icons of a product (the addresses given) into the image cache, so the device
 * cards show them without waiting.
 */
public class IconDownloadTask implements Runnable {
    public final List<String> icons;

    public IconDownloadTask(List<String> icons) {
        this.icons = icons;
    }

    @Override
    public void run() {
        if (icons == null) {
            return;
        }
        for (String url : icons) {
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.fetch(url);
            }
        }
    }
}
