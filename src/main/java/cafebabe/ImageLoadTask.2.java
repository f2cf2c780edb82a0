package cafebabe;

import android.widget.ImageView;

/**
 * Runnable so the load can be posted or deferred, for example until the view has been laid out.
 */
public final class ImageLoadTask implements Runnable {
    /**
     * 要加载图片的控件
     */
    public final ImageView imageView;

    /**
     * 图片地址
     */
    public final String url;

    /**
     * 宽
     */
    public final int width;

    /**
     * 高
     */
    public final int height;

    public ImageLoadTask(ImageView view, String url, int width, int height) {
        this.imageView = view;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Width and height are passed through exactly as given to the constructor.
        ImageLoader.loadImage(this.imageView, this.url, this.width, this.height);
    }
}
