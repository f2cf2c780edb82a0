/*
 * Image view that reshapes its drawing according to type. Type 1 paints the drawable's bitmap
 * through a BitmapShader as a circle whose diameter is the view's shorter side, and skips normal
 * drawing. Types 2 to 5 clip the canvas to a rounded rectangle with a type-specific radius set,
 * then let the parent class draw the image inside that clip. Any other type draws normally. The
 * shader is cached between frames and rebuilt only when the bitmap changes. setType does not
 * itself request a redraw.
 */
package com.huawei.hiscenario.ui.fragment.discovery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public class ImageViewRids extends HwImageView {
    public Paint paint;
    public BitmapShader mShader;
    public Matrix mMatrix;
    public Bitmap lastBitmap;

    /**
     * In addition to the listed values, 4 rounds only the top corners by 24dp and 5 rounds all
     * four corners by 24dp. Unknown values behave like 0.
     */
    public int type;//0:默认 1:圆形 2:当前只有顶部圆角（上下尺寸不固定）  3:模板四个角都要实现圆形角度

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each array holds eight values as x/y radius pairs for top-left, top-right, bottom-right and
     * bottom-left, the order Path.addRoundRect expects. The first two arrays are raw pixels, while
     * the 24dp arrays are converted to pixels once per instance.
     */
    public float topRoundRadii[] = {100,100,100,100, 0, 0,   0,   0};
    public float roundRadii30[] = {30,30,30,30, 30, 30,   30,   30};
    public float topCornerRadii24[] = {ScenarioUtils.dpToPx(24),ScenarioUtils.dpToPx(24),ScenarioUtils.dpToPx(24),ScenarioUtils.dpToPx(24), 0, 0,   0,   0};
    public float allCornerRadii24[] = {ScenarioUtils.dpToPx(24),ScenarioUtils.dpToPx(24),ScenarioUtils.dpToPx(24),ScenarioUtils.dpToPx(24), ScenarioUtils.dpToPx(24), ScenarioUtils.dpToPx(24),   ScenarioUtils.dpToPx(24),   ScenarioUtils.dpToPx(24)};

    @Override
    public void onDraw(Canvas canvas) {

        // 圆形
        if(type==1) {
            Drawable drawable = getDrawable();
            Bitmap mBitmap = null;
            // 实例化自带的Bitmap
            if (drawable instanceof BitmapDrawable) {
                // A BitmapDrawable's bitmap is used directly, without copying.
                mBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof ColorDrawable) {
                // A ColorDrawable is rendered into a new bitmap the size of its bounds, filled
                // with its colour. The bounds must be non-empty, because Bitmap.createBitmap
                // rejects a zero width or height.
                Rect mRect = drawable.getBounds();
                int mWidth = mRect.right - mRect.left;
                int mHeight = mRect.bottom - mRect.top;
                int mColor = ((ColorDrawable) drawable).getColor();
                mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
                Canvas mCanvas = new Canvas(mBitmap);
                mCanvas.drawARGB(Color.alpha(mColor), Color.red(mColor), Color.green(mColor), Color.blue(mColor));
            }

            // Any other drawable type, or no drawable at all, falls back to the parent's normal
            // drawing with no circular shape.
            if (mBitmap == null) {
                super.onDraw(canvas);
                return;
            }

            // 取小的边为直径
            int banJing = Math.min(getWidth(), getHeight());
            // The shader is reused while the drawable still yields an equal bitmap, which avoids
            // allocating a new one on every frame.
            if (mShader == null || !mBitmap.equals(lastBitmap)) {
                lastBitmap = mBitmap;
                mShader = new BitmapShader(lastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }

            // 设置缩放比例
            mMatrix.setScale(banJing / (float) mBitmap.getWidth(), banJing / (float) mBitmap.getHeight());
            // The scale maps the whole bitmap onto a square of the shorter side, and each axis is
            // scaled separately. For example, a 200x300 view with a 400x100 bitmap gives a
            // diameter of 200 and scales of 0.5 and 2.0, so the aspect ratio is not kept.
            mShader.setLocalMatrix(mMatrix);

            paint.setShader(mShader);

            // 注意radiu半径必须要 小的边/2
            float radius = (float) (banJing / 2d);
            // The circle is centred at (radius, radius), so in a non-square view it sits in the
            // top-left square. A 200x300 view fills only its top 200x200 area.
            canvas.drawCircle(radius, radius, radius, paint);
            return;
        } else if(type==2){
            Path clippingPath = new Path();
            int w = getWidth();
            int h = getHeight();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas
            // afterwards, including the image drawn by the parent class.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

            RectF roundRect = new RectF(0, 0, w, h);



            clippingPath.addRoundRect(
                    roundRect,
                    topRoundRadii,
                    Path.Direction.CW);
            // The clip stays in effect for the super.onDraw call at the end, so the image is cut
            // to the top-rounded shape.
            canvas.clipPath(clippingPath);
        } else if(type==3){
            Path clippingPath = new Path();
            int w = getWidth();
            int h = getHeight();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

            RectF roundRect = new RectF(0, 0, w, h);

            clippingPath.addRoundRect(
                    roundRect,
                    roundRadii30,
                    Path.Direction.CW);
            canvas.clipPath(clippingPath);
        } else if(type==4){
            // Unlike types 2 and 3, types 4 and 5 do not set a draw filter on the canvas.
            Path clippingPath = new Path();
            int w = getWidth();
            int h = getHeight();
            RectF roundRect = new RectF(0, 0, w, h);
            clippingPath.addRoundRect(
                    roundRect,
                    topCornerRadii24,
                Path.Direction.CW);
            canvas.clipPath(clippingPath);
        } else if(type==5){
            Path clippingPath = new Path();
            int w = getWidth();
            int h = getHeight();
            RectF roundRect = new RectF(0, 0, w, h);
            clippingPath.addRoundRect(
                    roundRect,
                    allCornerRadii24,
                    Path.Direction.CW);
            canvas.clipPath(clippingPath);
        }

        // Reached by every type except 1, after any clip has been applied.
        super.onDraw(canvas);
    }

    /**
     * The shared paint and matrix are only used by type 1. This is the two-argument constructor
     * used when the view is inflated from XML.
     */
    public ImageViewRids(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMatrix = new Matrix();
        type = 0;

    }
}
