/*
 * Provides null-tolerant checks over lists of play status and content beans. A null or empty input
 * counts as "no problem", and null elements are skipped, so only real entries can trigger a true
 * result.
 */
package com.huawei.smarthome.content.speaker.storedisplay.utils;

import android.text.TextUtils;

import com.huawei.smarthome.content.speaker.storedisplay.bean.ContentInfosBean;
import com.huawei.smarthome.content.speaker.storedisplay.bean.UpdatePlayStatus;

import java.util.Collection;
import java.util.List;

public class UtilCollection {
    /**
     * Treats null the same as an empty collection.
     */
    public static boolean isEmpty(Collection<?> coll) {
        return coll == null || coll.isEmpty();
    }

    /**
     * 判断用户下游设备上播放歌曲是否异常
     * @param firstReportPlayStatusList 上报播放状态列表
     * @return boolean 是否功能异常
     */
    public static boolean isPlayStatusError(List<UpdatePlayStatus> firstReportPlayStatusList) {
        // Having no reports means no error is reported.
        if (firstReportPlayStatusList == null || firstReportPlayStatusList.isEmpty()) {
            return false;
        }
        for (UpdatePlayStatus status : firstReportPlayStatusList) {
            if (status == null) {
                continue;
            }
            // 有任意一个缓存失败就应该返回
            if (status.getStatus() == ConstantCarousel.CACHE_FAILURE) {
                // A single CACHE_FAILURE (102) status is enough to report the whole list as
                // failed.
                return true;
            }
        }
        return false;
    }

    /**
     * 检查数据类是否有未取到播放链接的数据
     * @param playIdList 播放id列表
     * @return boolean 该数据类是否有异常
     */
    public static boolean isPlayUrlEmpty(List<ContentInfosBean> playIdList) {
        // An empty or null list is reported as having no missing URL.
        if (playIdList == null || playIdList.isEmpty()) {
            return false;
        }
        for (ContentInfosBean bean : playIdList) {
            if (bean == null) {
                continue;
            }
            // 有任意一个播放地址为空就应该返回
            if (TextUtils.isEmpty(bean.getDownLoadUrl())) {
                // TextUtils.isEmpty matches both null and "", so either one marks the list as
                // incomplete.
                return true;
            }
        }
        return false;
    }
}
