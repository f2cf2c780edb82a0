/*
 * Holds a titled block of grid content: a title, a ButtonInteraction under moreInfoLink and a list
 * of ImageGridContentItem entries under gridContent, each of which nests text, auxiliary and image
 * data. fastjson fills the public fields through the annotated setters and writes them back under
 * the same keys.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.hag.bean.ButtonInteraction;

import java.util.List;

public class HagContent {
    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "moreInfoLink")
    public ButtonInteraction mMoreInfoLink;

    /**
     * The JSON key gridContent differs from the field name, so the key comes only from these
     * annotations. The getter and setter repeat the same value.
     */
    @JSONField(name = "gridContent")
    public List<ImageGridContentItem> mGridContentList;

    @JSONField(name = "gridContent")
    public List<ImageGridContentItem> getGridContentList() {
        return mGridContentList;
    }

    @JSONField(name = "moreInfoLink")
    public ButtonInteraction getMoreInfoLink() {
        return mMoreInfoLink;
    }

    @JSONField(name = "title")
    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "gridContent")
    public void setGridContentList(List<ImageGridContentItem> gridContentList) {
        mGridContentList = gridContentList;
    }

    @JSONField(name = "moreInfoLink")
    public void setMoreInfoLink(ButtonInteraction moreInfoLink) {
        mMoreInfoLink = moreInfoLink;
    }

    @JSONField(name = "title")
    public void setTitle(String title) {
        mTitle = title;
    }

    @NonNull
    @Override
    public String toString() {
        return "HagContent{" + "mTitle='" + mTitle + '\'' + ", mMoreInfoLink='" + mMoreInfoLink + '\''
            + ", mGridContentList='" + mGridContentList + '\'' + '}';
    }
}
