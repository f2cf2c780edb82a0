/*
 * Builds a horizontal strip that shows a small icon followed by a one-line play count, laid over a
 * gradient background and pinned to the bottom edge. Every constructor runs init, which reads
 * optional XML attributes into resource-id fields and then applies them to the image and the text
 * before nesting both in an inner row. setTimes formats the count and hides the whole view when
 * the count is not positive, and onMeasure forces a fixed height whatever the children need.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utils;

/**
 *
 * 专辑听歌次数
 *
 */
public class AlbumTimesView extends LinearLayout {
    public static final String TAG = AlbumTimesView.class.getSimpleName();

    public ImageView mImageView;

    public TextView mTextView;

    /**
     * A value of -1 marks a resource id as unset, and each apply step skips its property while the
     * field holds -1; a view built without XML attributes keeps every id at -1, so no icon, size,
     * margin, tint, color or text size is applied.
     */
    public int mImageResId = -1;

    public int mImageWidthResId = -1;

    public int mImageHeightResId = -1;

    public int mImageMarginRightResId = -1;

    public int mImageTintColorResId = -1;

    public int mImageMarginLeftResId = -1;

    public int mTimesColorResId = -1;

    public int mTimesSizeResId = -1;

    /**
     * The count read from XML defaults to 0, which leaves the view hidden until setTimes receives
     * a positive value.
     */
    public int mTimes;

    public AlbumTimesView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AlbumTimesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AlbumTimesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        // With a null context no child views are created, so setTimes later finds a null text view
        // and returns without doing anything.
        if (context == null) {
            return;
        }
        mImageView = new ImageView(context);
        mTextView = new TextView(context);
        mTextView.setMaxLines(1);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        mTextView.setTextDirection(TEXT_DIRECTION_LOCALE);
        // When an attribute is absent from the XML its field takes the named default resource,
        // except the tint, which stays -1 so tinting is skipped.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlbumTimesView);
            mImageResId = typedArray.getResourceId(
                R.styleable.AlbumTimesView_imageSrc, R.drawable.ic_listen);
            mImageWidthResId = typedArray.getResourceId(
                R.styleable.AlbumTimesView_imageWidth, R.dimen.width_12);
            mImageHeightResId = typedArray.getResourceId(
                R.styleable.AlbumTimesView_imageHeight, R.dimen.item_height12);
            mImageTintColorResId = typedArray.getResourceId(
                R.styleable.AlbumTimesView_imageTintColor, -1);
            mImageMarginLeftResId = typedArray.getResourceId(
                R.styleable.AlbumTimesView_imageMarginLeft, R.dimen.zero);
            mImageMarginRightResId = typedArray.getResourceId(
                R.styleable.AlbumTimesView_imageMarginRight, R.dimen.item_margin4);
            mTimes = typedArray.getInt(R.styleable.AlbumTimesView_times, 0);
            mTimesColorResId
                = typedArray.getResourceId(R.styleable.AlbumTimesView_timesColor, R.color.text_album_times);
            mTimesSizeResId = typedArray.getResourceId(R.styleable.AlbumTimesView_timesSize, R.dimen.sp_10);
            // Recycling must come after the last read, because a recycled TypedArray cannot be
            // queried again.
            typedArray.recycle();
        }

        // The image is configured before the text, and setTextViewProperty calls setTimes, so
        // visibility is settled during construction.
        setImageViewProperty();
        setTextViewProperty();
        int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.item_margin8);
        int paddingBottom = getResources().getDimensionPixelOffset(R.dimen.item_margin8);
        // In right-to-left layouts the leading inset moves to the right edge, so the icon keeps
        // its gap on the side where the row starts; the bottom inset is the same in both
        // directions.
        if (DensityUtils.isRtl()) {
            setPadding(0, 0, paddingLeft, paddingBottom);
        } else {
            setPadding(paddingLeft, 0, 0, paddingBottom);
        }
        setBackgroundResource(R.drawable.shape_album_times_gradation_veil);
        setGravity(Gravity.BOTTOM);
        // MATCH_PARENT with weight 1 gives the text all the width left after the icon, so a long
        // count is cut off with an ellipsis instead of pushing the icon out.
        LayoutParams textViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.weight = 1;

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(mImageView);
        linearLayout.addView(mTextView, textViewLayoutParams);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(linearLayout, layoutParams);
    }

    private void setImageViewProperty() {
        if (mImageView == null) {
            Log.warn(TAG, "listener image view is null");
            return;
        }
        if (mImageResId != -1) {
            mImageView.setImageResource(mImageResId);
        }
        // Before the image has a parent it usually has no layout params, so fresh 0 by 0 params
        // are made; a width or height id of -1 then leaves that side at 0.
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        LinearLayout.LayoutParams linearLayoutParams;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        } else {
            linearLayoutParams = new LinearLayout.LayoutParams(0, 0);
        }
        if (mImageWidthResId != -1) {
            linearLayoutParams.width = getResources().getDimensionPixelOffset(mImageWidthResId);
        }
        if (mImageHeightResId != -1) {
            linearLayoutParams.height = getResources().getDimensionPixelOffset(mImageHeightResId);
        }
        if (mImageTintColorResId != -1) {
            // Tinting needs a drawable already set; mutate gives this view its own drawable state
            // so the tint does not carry over to other users of the same image resource.
            Drawable drawable = mImageView.getDrawable();
            if (drawable != null) {
                drawable.mutate().setTint(getResources().getColor(mImageTintColorResId));
            }
        }
        if (mImageMarginLeftResId != -1) {
            // The start margin is set to the same value, and once it is resolved it places this
            // gap on the leading side in either layout direction.
            linearLayoutParams.leftMargin = getResources().getDimensionPixelOffset(mImageMarginLeftResId);
            linearLayoutParams.setMarginStart(linearLayoutParams.leftMargin);
        }
        if (mImageMarginRightResId != -1) {
            linearLayoutParams.rightMargin = getResources().getDimensionPixelOffset(mImageMarginRightResId);
            linearLayoutParams.setMarginEnd(linearLayoutParams.rightMargin);
        }
        mImageView.setLayoutParams(linearLayoutParams);
    }

    private void setTextViewProperty() {
        if (mTextView == null) {
            Log.warn(TAG, "album times text view is null");
            return;
        }
        setTimes(mTimes);
        if (mTimesColorResId != -1) {
            mTextView.setTextColor(ContextCompat.getColor(getContext(), mTimesColorResId));
        }
        if (mTimesSizeResId != -1) {
            // The dimension is already converted to pixels, so the PX unit stops the size from
            // being scaled a second time.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(mTimesSizeResId));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the normal measure, but the height is always the item_height30
        // dimension, whatever the children measured.
        setMeasuredDimension(getMeasuredWidth(), getResources().getDimensionPixelOffset(R.dimen.item_height30));

    }

    /**
     * 设置展示的听歌数
     *
     * @param times 听歌数
     */
    public void setTimes(int times) {
        if (mTextView == null) {
            return;
        }
        // A count of zero or less uses GONE, so the view takes no space; a positive count is
        // passed through Utils.calculateTimes and placed into the album_times string.
        if (times <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            mTextView.setText(getResources().getString(R.string.album_times, Utils.calculateTimes(times)));
        }
    }
}
