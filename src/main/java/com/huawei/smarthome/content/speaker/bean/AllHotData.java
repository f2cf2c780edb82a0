/*
 * Keeps one process-wide list of hot-search skill entries. One caller can set the list and another
 * can read it back through getInstance.
 */
package com.huawei.smarthome.content.speaker.bean;

import java.util.List;

/**
 * 热点搜索全部列表数据
 */
public class AllHotData {
    public static AllHotData sAllHotData;
    public List<HotBean.SkillsEntity> mHotMoreList;

    /**
     * 获取实体实例
     * @return 实例
     */
    public static AllHotData getInstance(){
        // The holder is created on the first call and the same object is returned afterwards.
        if (sAllHotData == null){
            sAllHotData = new AllHotData();
        }
        return sAllHotData;
    }

    /**
     * 获取热点搜索所有信息
     * @return 适配器所需数据
     */

    public List<HotBean.SkillsEntity> getHotMoreList() {
        return mHotMoreList;
    }

    /**
     * 设置热点搜索所有信息
     * @param hotMoreList 适配器所需数据
     */
    public void setHotMoreList(List<HotBean.SkillsEntity> hotMoreList) {
        this.mHotMoreList = hotMoreList;
    }
}
