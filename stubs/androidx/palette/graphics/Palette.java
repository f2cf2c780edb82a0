// Stand-in for AndroidX Palette (not served as a jar): picks the main colours of a bitmap by counting
// quantised pixels, then sorts them into dominant / light, dark, muted and vibrant swatches.
package androidx.palette.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.core.graphics.ColorUtils;

import java.util.HashMap;
import java.util.Map;

public final class Palette {
    private static final int MAX_SIDE = 100;

    private Swatch mDominant;
    private Swatch mLightVibrant;
    private Swatch mDarkVibrant;
    private Swatch mLightMuted;
    private Swatch mDarkMuted;

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public Swatch getDominantSwatch() {
        return mDominant;
    }

    public Swatch getLightVibrantSwatch() {
        return mLightVibrant;
    }

    public Swatch getDarkVibrantSwatch() {
        return mDarkVibrant;
    }

    public Swatch getLightMutedSwatch() {
        return mLightMuted;
    }

    public Swatch getDarkMutedSwatch() {
        return mDarkMuted;
    }

    private void add(Swatch swatch) {
        // Each target takes the most populous swatch in its band. AndroidX Palette instead scores
        // candidates by lightness, saturation and population, and never gives two targets the same
        // swatch.
        if (mDominant == null || swatch.mPopulation > mDominant.mPopulation) {
            mDominant = swatch;
        }
        float saturation = swatch.mHsl[1];
        float lightness = swatch.mHsl[2];
        boolean vibrant = saturation >= 0.35f;
        if (lightness >= 0.55f) {
            if (vibrant) {
                mLightVibrant = larger(mLightVibrant, swatch);
            } else {
                mLightMuted = larger(mLightMuted, swatch);
            }
        } else if (lightness <= 0.45f) {
            if (vibrant) {
                mDarkVibrant = larger(mDarkVibrant, swatch);
            } else {
                mDarkMuted = larger(mDarkMuted, swatch);
            }
        }
    }

    private static Swatch larger(Swatch current, Swatch candidate) {
        return current == null || candidate.mPopulation > current.mPopulation ? candidate : current;
    }

    public static final class Builder {
        private final Bitmap mBitmap;

        Builder(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public Palette generate() {
            Bitmap bitmap = mBitmap;
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Scales so the longer side is at most 100 px. AndroidX Palette instead scales by
            // area, by default to about 112 × 112 pixels.
            if (side > MAX_SIDE) {
                float scale = (float) MAX_SIDE / side;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), false);
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            Map<Integer, Integer> counts = new HashMap<>();
            for (int pixel : pixels) {
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                // five bits per channel
                int key = Color.rgb(Color.red(pixel) & 0xF8, Color.green(pixel) & 0xF8, Color.blue(pixel) & 0xF8);
                Integer count = counts.get(key);
                counts.put(key, count == null ? 1 : count + 1);
            }
            // Each distinct 5-bit colour becomes its own swatch. AndroidX Palette instead merges
            // colours into at most 16 by default and filters out near-black and near-white ones.
            Palette palette = new Palette();
            for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
                palette.add(new Swatch(entry.getKey(), entry.getValue()));
            }
            return palette;
        }

        @SuppressWarnings("deprecation")
        public AsyncTask<Bitmap, Void, Palette> generate(PaletteAsyncListener listener) {
            return new AsyncTask<Bitmap, Void, Palette>() {
                @Override
                protected Palette doInBackground(Bitmap... bitmaps) {
                    return generate();
                }

                @Override
                protected void onPostExecute(Palette palette) {
                    listener.onGenerated(palette);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mBitmap);
        }
    }

    public static final class Swatch {
        private final int mRgb;
        private final int mPopulation;
        private final float[] mHsl = new float[3];

        public Swatch(int rgb, int population) {
            mRgb = rgb;
            mPopulation = population;
            ColorUtils.colorToHSL(rgb, mHsl);
        }

        public int getRgb() {
            return mRgb;
        }

        public float[] getHsl() {
            return mHsl;
        }
    }
}
