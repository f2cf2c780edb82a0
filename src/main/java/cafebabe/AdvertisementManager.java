package cafebabe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * The launch page's advertisements: each picture is kept in the app's files under
 * "advertisement/", named after the last segment of its URL.
 */
public class AdvertisementManager {
    private static final String AD_DIR = "advertisement";

    private static final float CORNER_RADIUS_DP = 16.0f;

    private static final AdvertisementManager INSTANCE = new AdvertisementManager();

    public static AdvertisementManager getInstance() {
        return INSTANCE;
    }

    /**
     * The local file of the picture at this URL, or null without a context or a file name in the URL.
     */
    public static String getLocalPicturePath(String pictureUrl) {
        Context context = AppContextHelper.getAppContext();
        if (context == null || TextUtils.isEmpty(pictureUrl)) {
            return null;
        }
        String fileName = Uri.parse(pictureUrl).getLastPathSegment();
        if (TextUtils.isEmpty(fileName) || fileName.contains(File.separator) || fileName.contains("/")
                || ".".equals(fileName) || "..".equals(fileName)) {
            return null;
        }
        return new File(new File(context.getFilesDir(), AD_DIR), fileName).getPath();
    }

    public static String resolveAdUrl(String pictureUrl) {
        return getLocalPicturePath(pictureUrl);
    }

    /**
     * A copy of the bitmap with rounded corners.
     */
    public Bitmap toRoundCornerBitmap(Context context, Bitmap bitmap) {
        float radius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return output;
    }
}
