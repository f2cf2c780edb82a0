/*
 * One section of the music home page: a zone, the content columns under it, and a flag marking
 * placeholder data. clone returns a copy whose zone is cloned but whose column list is the same
 * object as the original's. A column added or removed through either copy therefore appears in
 * both.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.List;

/**
 * 首页专辑
 */
public class MusicHomePageInfo implements IDataBean, Cloneable {
    /**
     * Log tag, taken from the simple class name.
     */
    public static final String TAG = MusicHomePageInfo.class.getSimpleName();

    public MusicZoneInfo zoneInfo;

    public List<MusicContentSimpleInfo> contentSimpleInfos;

    /**
     * Primitive flag, false unless set; copied by value in clone.
     */
    public boolean mIsPlaceholderData;

    public List<MusicContentSimpleInfo> getContentSimpleInfos() {
        return contentSimpleInfos;
    }

    public MusicZoneInfo getZoneInfo() {
        return zoneInfo;
    }

    public boolean isPlaceholderData() {
        return mIsPlaceholderData;
    }

    public void setContentSimpleInfos(List<MusicContentSimpleInfo> contentSimpleInfos) {
        this.contentSimpleInfos = contentSimpleInfos;
    }

    public void setPlaceholderData(boolean placeholderData) {
        mIsPlaceholderData = placeholderData;
    }

    public void setZoneInfo(MusicZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    @Override
    public MusicHomePageInfo clone() {
        // Stays null if super.clone throws or yields another type.
        MusicHomePageInfo copyedHomePageInfo = null;
        try {
            // Object.clone copies every field shallowly; the zone is then replaced below.
            Object obj = super.clone();
            if (obj instanceof MusicHomePageInfo) {
                copyedHomePageInfo = (MusicHomePageInfo) obj;
            }
        } catch (CloneNotSupportedException e) {
            // The failure is only logged, and the code goes on with a fresh instance.
            Log.error(TAG, "clone fail");
        }
        if (copyedHomePageInfo == null) {
           // The fallback is an empty instance; the setters below then fill in all three fields,
           // so both paths end with the same content.
           copyedHomePageInfo = new MusicHomePageInfo();
        }
        // A null zone stays null; only the zone is copied deeply.
        copyedHomePageInfo.setZoneInfo(zoneInfo == null ? null : zoneInfo.clone());
        // 以下为浅拷贝
        copyedHomePageInfo.setPlaceholderData(mIsPlaceholderData);
        // Same list object as the original, not a copy.
        copyedHomePageInfo.setContentSimpleInfos(contentSimpleInfos);
        return copyedHomePageInfo;
    }
}
