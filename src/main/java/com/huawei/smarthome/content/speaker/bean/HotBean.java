/*
 * Holds a list of skills. Each SkillsEntity carries two ids, a name, a description, a category, an
 * icon address, a visibility flag, a status and three separate order values. Every value is a
 * public field with a getter and setter and no validation or conversion.
 */
package com.huawei.smarthome.content.speaker.bean;

import java.util.List;

/**
 * Skill model class
 */
public class HotBean implements IDataBean {
    /**
     * Kept by reference with no copy; null until set.
     */
    public List<SkillsEntity> skills;

    public List<SkillsEntity> getSkills() {
        return skills;
    }

    public void setSkills(List<SkillsEntity> skills) {
        this.skills = skills;
    }

    /**
     * Skill model entity class
     */
    public static class SkillsEntity implements IDataBean {
        public String category;

        public String description;

        /**
         * The order values are strings. A text comparison puts "10" before "9", so a numeric sort
         * must parse them first.
         */
        public String hotOrder;

        public String iconUrl;

        /**
         * id and skillId are two independent fields; nothing here links or checks one against the
         * other.
         */
        public String id;

        /**
         * Primitive, so it is false unless set.
         */
        public boolean isVisible;

        public String name;

        public String newOrder;

        public String scrollerOrder;

        public String skillId;

        /**
         * Free text; no allowed values are enforced in this class.
         */
        public String skillStatus;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getHotOrder() {
            return hotOrder;
        }

        public void setHotOrder(String hotOrder) {
            this.hotOrder = hotOrder;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named getIsVisible rather than isVisible, so bean-style tooling sees a property called
         * isVisible.
         */
        public boolean getIsVisible() {
            return isVisible;
        }

        /**
         * Matches getIsVisible, giving the isVisible property both a reader and a writer.
         */
        public void setIsVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNewOrder() {
            return newOrder;
        }

        public void setNewOrder(String newOrder) {
            this.newOrder = newOrder;
        }

        public String getScrollerOrder() {
            return scrollerOrder;
        }

        public void setScrollerOrder(String scrollerOrder) {
            this.scrollerOrder = scrollerOrder;
        }

        public String getSkillId() {
            return skillId;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public String getSkillStatus() {
            return skillStatus;
        }

        public void setSkillStatus(String skillStatus) {
            this.skillStatus = skillStatus;
        }
    }
}
