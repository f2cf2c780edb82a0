/*
 * Wraps a list of skill entries as a data bean, with the same field layout as the recent-play
 * bean. Callers fill the public fields directly or through setters and read them back through
 * getters that only return the field. Its SkillsEntity is a separate nested type, so entries from
 * the two beans cannot be passed for one another.
 */
package com.huawei.smarthome.content.speaker.bean;

import java.util.List;

/**
 * 推荐骨架屏Bean类
 *
 */
public class RecommendBean implements IDataBean {
    /**
     * Null until set; the setter stores the caller's list reference, not a copy.
     */
    public List<SkillsEntity> skills;

    public List<SkillsEntity> getSkills() {
        return skills;
    }

    public void setSkills(List<SkillsEntity> skills) {
        this.skills = skills;
    }

    /**
     * Static nested class, so entries can be created without a RecommendBean instance.
     */
    public static class SkillsEntity implements IDataBean {

        public String category;
        public String description;
        /**
         * hotOrder, newOrder and scrollerOrder are Strings, so ordering on them is textual unless
         * callers convert them to numbers.
         */
        public String hotOrder;
        public String iconUrl;
        public String id;
        /**
         * Starts false; exposed through getIsVisible/setIsVisible rather than
         * isVisible/setVisible.
         */
        public boolean isVisible;
        public String name;
        public String newOrder;
        public String scrollerOrder;
        public String skillId;
        public String skillStatus;

        public String getCategory() {
            return category;
        }

        public String getDescription() {
            return description;
        }

        public String getHotOrder() {
            return hotOrder;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        /**
         * Boolean getter using the get prefix, matching setIsVisible below.
         */
        public boolean getIsVisible() {
            return isVisible;
        }

        public String getName() {
            return name;
        }

        public String getNewOrder() {
            return newOrder;
        }

        public String getScrollerOrder() {
            return scrollerOrder;
        }

        public String getSkillId() {
            return skillId;
        }

        public String getSkillStatus() {
            return skillStatus;
        }

        /**
         * Each setter assigns through this because its parameter shadows the field of the same
         * name.
         */
        public void setCategory(String category) {
            this.category = category;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHotOrder(String hotOrder) {
            this.hotOrder = hotOrder;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewOrder(String newOrder) {
            this.newOrder = newOrder;
        }

        public void setScrollerOrder(String scrollerOrder) {
            this.scrollerOrder = scrollerOrder;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public void setSkillStatus(String skillStatus) {
            this.skillStatus = skillStatus;
        }
    }
}
