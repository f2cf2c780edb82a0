// Stand-in for Glide DownsampleStrategy (not served as a jar): only what this app calls.
package com.bumptech.glide.load.resource.bitmap;

import cafebabe.Option;

public abstract class DownsampleStrategy {
    /**
     * Fit centre: the whole image fits inside the requested size, keeping its aspect ratio (the
     * app calls it by its short name).
     */
    public static final DownsampleStrategy c = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };

    public static final Option<DownsampleStrategy> OPTION =
        Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", c);

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
