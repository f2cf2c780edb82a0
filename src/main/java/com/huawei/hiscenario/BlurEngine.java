package com.huawei.hiscenario;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 毛玻璃算法实现.
 */
public class BlurEngine implements BlurAlgorithm {
    /**
     * The RenderScript objects are created once and reused across calls until release() destroys
     * them.
     */
    public static final Logger LOG = LoggerFactory.getLogger(BlurEngine.class);

    public RenderScript renderScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public ScriptIntrinsicBlur blurScript;

    /**
     * prepares the blur script and the allocations for the bitmap.
     */
    public boolean blur(Context context, Bitmap bitmap, float radius) {
        // RenderScript is only created on the first call. If creation throws, the field stays
        // null, so the next call tries again.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                if (renderScript != null) {
                    blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                }
            } catch (RSRuntimeException exception) {
                LOG.error("Exception Occurred. Cannot prepare the blur engine.");
            }
        }
        // A failed creation leaves blurScript null here, so nothing is prepared.
        if (blurScript == null) {
            return false;
        }
        blurScript.setRadius(radius);
        if (renderScript != null) {
            // The input and output allocations are rebuilt on every call. Earlier ones are
            // destroyed first, and the latest pair is freed by release().
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        }
        return true;
    }

    /**
     * releases the RenderScript resources.
     */
    public void release() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
