package cafebabe;

import android.graphics.Bitmap;

/**
 * The frames of a GIF drawable; the drawable shows the first frame.
 */
public class FrameLoader {
    public Bitmap firstFrame;
}
