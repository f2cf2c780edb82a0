/*
 * Holds a Surface together with its width, height and rotation as plain public fields.
 */
package cafebabe;

import android.view.Surface;

/**
 * Surface及其参数信息
 */
public class SurfaceInfo {
    public int width;

    public int height;

    public int rotation;

    public Surface surface;
}
