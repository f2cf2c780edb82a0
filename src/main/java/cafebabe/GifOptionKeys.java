/*
 * Options for GIF decoding, both made with Option.memory: a decode format that defaults to
 * DecodeFormat.DEFAULT, and a disable-animation flag that defaults to false.
 */
package cafebabe;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptionKeys {
    public static final Option<DecodeFormat> decodeFormat = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    public static final Option<Boolean> disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
