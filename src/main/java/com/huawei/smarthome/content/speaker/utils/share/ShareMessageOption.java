package com.huawei.smarthome.content.speaker.utils.share;

import android.content.Context;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;
import com.huawei.smarthome.content.speaker.utils.codec.utils.RawJsonUtils;

import java.util.Map;

/**
 * Function of parameters required for message sharing
 *
 */
public class ShareMessageOption {
    public static final String TAG = "ShareMessageOption";

    public static final String APP_ID_SIGN = "app_id";

    public String mType;

    public String mDescription;

    public String mText;

    public String mTitle;

    /**
     * Thumbnail width and height start at THUMB_SIZE, used only when mIsNeedThumbBitmap is true.
     */
    public int mWidth = 150;

    public int mHeight = 150;

    public static final int THUMB_SIZE = 150;

    // Share control parameters determine whether the thumbnail is carried when sharing pictures
    public boolean mIsNeedThumbBitmap = false;

    // Sharing target scene
    public int mTargetScene;

    /**
     * Raw resource holding a JSON object whose "app_id" entry is stored encoded and decoded in
     * getAppId.
     */
    public static final int APP_ID = R.raw.app_id;

    /**
     * Get ShareMessageOption instance.
     *
     * @return ShareMessageOption instance
     */
    public static ShareMessageOption from() {
        return new ShareMessageOption();
    }

    /**
     * Get wx api app id.
     *
     * @return app id
     */
    public static String getAppId() {
        String info = "";
        Context context = BaseUtil.getAppContext();
        try {
            Map<String, String> mapJson = RawJsonUtils.getMapFromRawJson(context, APP_ID);
            if(mapJson != null) {
                // A missing "app_id" key yields null here, which is passed on to decrypt
                // unchanged.
                String appId = mapJson.get(APP_ID_SIGN);
                info = ByteUtils.getString(MultiLayerCodecSingleton.getInstance().getStaticCipherCodec().decrypt(appId));
            }else {
                Log.warn(TAG,"getAppId() mapJson is null");
            }
        }catch (ServiceException exp) {
            Log.error(TAG,"getAppId occur exception..");
        }
        return info;
    }

    /**
     * Get the description.
     *
     * @return description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Get the height of the thumbnail.
     *
     * @return height
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * Get the flag whether to set the thumbnail bitmap.
     *
     * @return flag
     */
    public boolean getNeedThumbBitmap() {
        return mIsNeedThumbBitmap;
    }

    /**
     * Get target scene of the share.
     *
     * @return target scene
     */
    public int getTargetScene() {
        return mTargetScene;
    }

    /**
     * Get the text.
     *
     * @return text
     */
    public String getText() {
        return mText;
    }

    /**
     * Get the title.
     *
     * @return title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Get the type of the share.
     *
     * @return type
     */
    @WeChatShareContentType
    public String getType() {
        return mType;
    }

    /**
     * Get the width of the thumbnail.
     *
     * @return width
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * Set the description.
     *
     * @param description description
     */
    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * Set the height of the thumbnail.
     *
     * @param height height of the thumbnail
     */
    public void setHeight(int height) {
        this.mHeight = height;
    }

    /**
     * Set the flag whether to set the thumbnail bitmap.
     *
     * @param needThumbBitmap the flag whether to set the thumbnail bitmap
     */
    public void setIsNeedThumbBitmap(boolean needThumbBitmap) {
        this.mIsNeedThumbBitmap = needThumbBitmap;
    }

    /**
     * Set the target scene of the share.
     *
     * @param targetScene target scene of the share
     */
    public void setTargetScene(int targetScene) {
        this.mTargetScene = targetScene;
    }

    /**
     * Set the text.
     *
     * @param text text
     */
    public void setText(String text) {
        this.mText = text;
    }

    /**
     * Set the title.
     *
     * @param title title
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Set the type of the share.
     *
     * @param type type of the share
     */
    public void setType(@WeChatShareContentType String type) {
        this.mType = type;
    }

    /**
     * Set the width of thumbnail.
     *
     * @param width width of thumbnail
     */
    public void setWidth(int width) {
        this.mWidth = width;
    }
}
