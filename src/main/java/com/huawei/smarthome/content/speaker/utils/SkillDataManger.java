/*
 * Filters and adjusts a mixed list of skill beans. skillsFilter walks the input in order and keeps
 * recent and hot skill entities, renaming the one whose id matches the voice-call id. It keeps
 * recommended entities except the one whose id matches the dialogue id, and it drops any other
 * bean type.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;

import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SkillDataManger
 */
public class SkillDataManger {
    public static final String TAG = SkillDataManger.class.getSimpleName();

    /**
     * Only the starting capacity of the result list; more entries grow it.
     */
    public static final int LIST_CAPACITY = 16;

    /**
     * skillsFilter
     * @param oldData List
     * @param context Context
     * @param <T> IDataBean
     * @return List
     */
    public static <T extends IDataBean> List<T> skillsFilter(List<T> oldData, Context context) {
        Log.info(TAG, "skillsFilter filter start");
        // A new list is always returned, empty when the input or context is null, so callers never
        // get null.
        List<T> filteredList = new ArrayList<>(LIST_CAPACITY);
        if (oldData == null || context == null) {
            return filteredList;
        }
        for (T singleBean : oldData) {
            if (singleBean instanceof RecentBean.SkillsEntity) {
                RecentBean.SkillsEntity skillEntity = (RecentBean.SkillsEntity) singleBean;
                filterVoiceCallSkill(skillEntity);
                filteredList.add(singleBean);
            } else if (singleBean instanceof HotBean.SkillsEntity) {
                HotBean.SkillsEntity skillEntity = (HotBean.SkillsEntity) singleBean;
                filterVoiceCallSkill(skillEntity);
                filteredList.add(singleBean);
            } else if (singleBean instanceof RecommendBean.SkillsEntity) {
                RecommendBean.SkillsEntity skillEntity = (RecommendBean.SkillsEntity) singleBean;
                filterVoiceNoSkill(skillEntity, filteredList, singleBean);
            } else {
                Log.warn(TAG, "skillsFilter other data");
            }
        }
        return filteredList;
    }

    /**
     * Renames in place: the entity object from the caller's list is changed, so the input list
     * also shows the new name. Objects.equals makes a null id a non-match.
     */
    private static void filterVoiceCallSkill(IDataBean skillEntity) {
        if (skillEntity instanceof RecentBean.SkillsEntity) {
            RecentBean.SkillsEntity recentEntity = (RecentBean.SkillsEntity) skillEntity;
            if (Objects.equals(recentEntity.getId(), "huawei.voiceCall")) {
                recentEntity.setName("畅连通话");
            }
        } else if (skillEntity instanceof HotBean.SkillsEntity) {
            HotBean.SkillsEntity hotEntity = (HotBean.SkillsEntity) skillEntity;
            if (Objects.equals(hotEntity.getId(), "huawei.voiceCall")) {
                hotEntity.setName("畅连通话");
            }
        }
    }

    private static <T extends IDataBean> void filterVoiceNoSkill(RecommendBean.SkillsEntity recommendEntity,
            List<T> filteredList, T singleBean) {
        // An entity whose id equals the dialogue id is left out; any other id, null included, is
        // added in input order.
        if (!Objects.equals(recommendEntity.getId(), "huawei.dialogue")) {
            filteredList.add(singleBean);
        }
    }
}
