/*
 * Resolves strings, dimensions, drawables and asset text through a single lazily created instance
 * that holds one Context and its display density. getInstance builds that instance once from
 * CommonLibUtil.getMatchedActivity(), and every later call reuses the same context. When no
 * context is found, the lookups return empty strings or zero instead of throwing. getAwakenTip,
 * getQualityDrawable and getVipDrawable combine these lookups with current speaker or song data to
 * choose a tip string or a badge drawable whose size is already set.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Objects;

/**
 * 获取Resource中目录的相关资源
 *
 */
public class ResUtil {
    public static final String TAG = ResUtil.class.getSimpleName();
    /**
     * Guards the one-time creation in getInstance; because sInstance is volatile, a thread that
     * sees it non-null also sees its finished fields.
     */
    public static final Object LOCK = new Object();
    public static volatile ResUtil sInstance;

    public Context mContext;
    /**
     * Stays 1.0 when no context is available, so dp2px and px2Dp then return the input unchanged
     * apart from truncation.
     */
    public float mDensity = 1.0F;

    public ResUtil(Context context) {
        // A null context falls back to the application-level context; if that is also null,
        // mContext stays null and every context lookup below takes its default path.
        if (context == null) {
            Log.warn("ResUtil context is null");
            context = AarApp.getContext();
        }

        if (context == null) {
            Log.warn("ResUtil get aar app context is null");
            return;
        }
        mContext = context;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取ResUtil
     *
     * @return ResUtil类
     */
    public static ResUtil getInstance() {
        // Double-checked locking: the unsynchronized read is the fast path, and the second check
        // under LOCK stops two threads from both creating an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    // The static instance holds the context captured here for as long as the
                    // instance lives.
                    sInstance = new ResUtil(CommonLibUtil.getMatchedActivity());
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取字符串资源
     *
     * @param resId 字符串id
     * @return 字符串
     */
    public String getString(@StringRes int resId) {
        // Returns an empty string rather than null both when there is no context and when the id
        // is unknown, so callers can use the result directly.
        if (mContext == null) {
            Log.warn(TAG, "getString mContext is null");
            return "";
        }
        try {
            return mContext.getResources().getString(resId);
        } catch (Resources.NotFoundException error) {
            Log.error(TAG, "not found string id");
            return "";
        }
    }

    /**
     * 获取字符串资源
     *
     * @param resId 字符串id
     * @param params 格式化字符串的参数
     * @return 字符串
     */
    public String getString(@StringRes int resId, Object... params) {
        if (mContext == null) {
            Log.warn(TAG, "getString mContext is null");
            return "";
        }
        // Only an explicit null array reaches this branch; a call with no format arguments passes
        // an empty array and goes on to the formatting getString.
        if (params == null) {
            return getString(resId);
        }
        try {
            return mContext.getResources().getString(resId, params);
        } catch (Resources.NotFoundException error) {
            Log.error(TAG, "not found string id");
            return "";
        }
    }

    /**
     * 获取Dimension
     *
     * @param resId 尺寸id
     * @return 尺寸
     */
    public float getDimension(@DimenRes int resId) {
        // Returns the dimension in pixels as a float, or 0 without a context.
        if (mContext == null || mContext.getResources() == null) {
            return 0;
        }
        return mContext.getResources().getDimension(resId);
    }

    /**
     * 获取尺寸
     *
     * @param resId 尺寸id
     * @return 尺寸
     */
    public int getDimensionPixelOffset(@DimenRes int resId) {
        // Truncates the pixel value, so 10.7 becomes 10.
        if (mContext == null || mContext.getResources() == null) {
            return 0;
        }
        return mContext.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * 获取尺寸
     *
     * @param resId 尺寸id
     * @return 尺寸
     */
    public int getDimensionPixelSize(@DimenRes int resId) {
        // Rounds the pixel value, so 10.7 becomes 11, and a nonzero size never becomes 0.
        if (mContext == null || mContext.getResources() == null) {
            return 0;
        }
        return mContext.getResources().getDimensionPixelSize(resId);
    }

    /**
     * dp转px
     *
     * @param dp density pixel
     * @return 像素值
     */
    public int dp2px(float dp) {
        // The cast truncates toward zero: 10.5 dp at density 3.0 gives 31.5 and returns 31.
        return (int) (dp * mDensity);
    }

    /**
     * px转dp
     *
     * @param px pixel value
     * @return density pixel
     */
    public float px2Dp(float px) {
        // A zero density is treated as 1.0 so the division cannot give infinity or NaN; 90 px at
        // density 3.0 gives 30 dp.
        return px / (mDensity == 0 ? 1.0f : mDensity);
    }

    /**
     * 获取唤醒提示语
     *
     * @return 唤醒提示语
     */
    public String getAwakenTip() {
        DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        // Without a current speaker or a device id, the default tip is used.
        if (currentSpeaker == null || ObjectUtils.isEmpty(currentSpeaker.getDeviceId())) {
            Log.warn(TAG, "getAwakenTip currentSpeaker is null");
            return getString(R.string.xiaoyi_awaken_tip);
        }
        int roleService = DeviceListSingleton.getInstance().getRoleService(currentSpeaker.getDeviceId());
        // Role service 1 selects the yoyo_awaken_tip string; any other value keeps the default
        // tip.
        return roleService == 1 ? getString(R.string.yoyo_awaken_tip) : getString(R.string.xiaoyi_awaken_tip);
    }

    /**
     * 获取音质Icon
     *
     * @param programInfo 歌曲信息
     * @return 音质Icon
     */
    public Drawable getQualityDrawable(ProgramInfo programInfo) {
        Drawable drawable = null;
        // Null song info or an empty quality returns null without loading a drawable.
        if (programInfo == null || ObjectUtils.isEmpty(programInfo.getHighestQuality())) {
            String tip = programInfo == null ? "song info is null" : "highest quality is empty";
            Log.warn(TAG, tip);
            return drawable;
        }

        String quality = programInfo.getHighestQuality();
        // Width and height are read before the quality check so the HQ and SQ badges share one
        // size; only HI_RES swaps in its own width.
        int width = (int) getDimension(R.dimen.item_play_list_image_quality_width);
        int height = (int) getDimension(R.dimen.item_play_list_image_quality_height);
        // Matching is exact and case-sensitive, so hq or an unlisted value such as LQ loads no
        // drawable and the method returns null.
        if (Objects.equals("HQ", quality)) {
            drawable = mContext.getDrawable(R.drawable.ic_quality_hq);
        } else if (Objects.equals("SQ", quality)) {
            drawable = mContext.getDrawable(R.drawable.ic_quality_sq);
        } else if (Objects.equals("HI_RES", quality)) {
            drawable = mContext.getDrawable(R.drawable.ic_quality_hi_res);
            width = (int) getDimension(R.dimen.item_play_list_image_quality_hi_res_width);
        } else {
            Log.warn(TAG, "not support quality: " + quality);
        }

        if (drawable != null) {
            // Bounds run from the top-left to width by height so the drawable reaches the caller
            // with its size set; a 0 from getDimension gives empty bounds.
            drawable.setBounds(0, 0, width, height);
        } else {
            Log.warn(TAG, "quality drawable is null: " + quality);
        }
        return drawable;
    }

    /**
     * 获取会员Icon
     *
     * @param programInfo 歌曲信息
     * @return 会员Icon
     */
    public Drawable getVipDrawable(ProgramInfo programInfo) {
        Drawable drawable = null;
        // A song not marked VIP returns null, so the type checks below run only for VIP songs.
        if (programInfo == null || !programInfo.isVipSong()) {
            String tip = programInfo == null ? "song info is null" : "not vip song: " + programInfo.getProgramName();
            Log.warn(TAG, tip);
            return drawable;
        }

        int width = (int) getDimension(R.dimen.item_play_list_image_vip_width);
        int height = (int) getDimension(R.dimen.item_play_list_image_vip_height);
        // Types 5 and 6 ignore the member type; type 7 needs member type "1" or "2", and any other
        // combination, such as type 7 with member type "3", returns null.
        if (programInfo.getType() == 5) {
            drawable = mContext.getDrawable(R.drawable.ic_vip_kugou);
            width = (int) getDimension(R.dimen.item_play_list_image_vip_kugou_width);
        } else if (programInfo.getType() == 6) {
            drawable = mContext.getDrawable(R.drawable.ic_vip_hw);
        } else if (programInfo.getType() == 7
                && Objects.equals("1", programInfo.getMemberType())) {
            drawable = mContext.getDrawable(R.drawable.ic_vip_hi_res_on);
        }  else if (programInfo.getType() == 7
                && Objects.equals("2", programInfo.getMemberType())) {
            drawable = mContext.getDrawable(R.drawable.ic_vip_hi_res_plus_on);
            width = (int) getDimension(R.dimen.item_play_list_image_vip_hi_res_width);
        } else {
            Log.warn(TAG, "not support vip type: " + programInfo.getType());
        }

        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        } else {
            Log.warn(TAG, "vip drawable is null: " + programInfo.getType());
        }
        return drawable;
    }

    /**
     * Closes quietly: a null argument is ignored and an IOException is only logged, so callers can
     * use it inside a finally block.
     */
    public static void closeStream(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException error) {
            Log.error(TAG, "closeStream IOException");
        }
    }

    /**
     * 读取Assets中的文件
     *
     * @param id 文件名
     * @return 文件内容
     */
    public String readAssetsFile(String id) {
        // The builder is created before the context check so that path can return an empty string.
        StringBuilder content = new StringBuilder();
        InputStream is = null;
        BufferedReader bufferedReader = null;
        if (mContext == null) {
            Log.warn(TAG, "readAssetsFile mContext is null");
            return content.toString();
        }
        try {
            is = mContext.getAssets().open(id);
            bufferedReader = new BufferedReader(new InputStreamReader(is, Charset.defaultCharset()));
            String line;
            while (true) {
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Line separators are dropped, so a file with lines a and b comes back as ab.
                content.append(line);
            }
        } catch (IOException error) {
            // On a read failure, the lines read so far are still returned.
            Log.error(TAG, "readAssetsFile IOException");
        } finally {
            // Both are closed in finally on every path; closing the reader also closes the wrapped
            // stream, and the second call covers the case where the reader was never created.
            closeStream(bufferedReader);
            closeStream(is);
        }
        return content.toString();
    }
}
