/*
 * Pairs an enableScene string with a nullable Boolean selection flag and gives the pair value
 * semantics. Values come from the two-argument constructor, from the builder's build, or from
 * setters on an empty instance.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

public class EnableSceneBean {
    public String enableScene;
    /**
     * This is a boxed Boolean, so it has three states: true, false, or null when never set.
     * Unboxing it while null throws NullPointerException.
     */
    public Boolean isSelected;

    public EnableSceneBean(final String enableScene, final Boolean isSelected) {
        this.enableScene = enableScene;
        this.isSelected = isSelected;
    }

    public EnableSceneBean() {
    }

    public static EnableSceneBeanBuilder builder() {
        return new EnableSceneBeanBuilder();
    }

    public boolean canEqual(final Object other) {
         return other instanceof EnableSceneBean;
     }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EnableSceneBean)) {
            return false;
        }
        final EnableSceneBean other2 = (EnableSceneBean) other;
        if (!other2.canEqual(this)) {
            return false;
        }
        final Object enableScene = getEnableScene();
        final Object other$enableScene = other2.getEnableScene();
        if (enableScene == null ? other$enableScene != null : !enableScene.equals(other$enableScene)) {
            return false;
        }
        final Object this$isSelected = getIsSelected();
        final Object other$isSelected = other2.getIsSelected();
        // Uses Boolean.equals, so null and FALSE are unequal, and two beans that differ only in
        // that way are not equal.
        if (this$isSelected == null ? other$isSelected != null : !this$isSelected.equals(other$isSelected)) {
            return false;
        }
        return true;
    }

    public String getEnableScene() {
        return enableScene;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final Object enableScene = getEnableScene();
        // With both fields null the hash is (1 * 59 + 43) * 59 + 43 = 6061. When the flag is set,
        // the second step adds Boolean's own hash instead of 43.
        result = result * 59 + (enableScene == null ? 43 : enableScene.hashCode());
        final Object $isSelected = getIsSelected();
        result = result * 59 + ($isSelected == null ? 43 : $isSelected.hashCode());
        return result;
    }

    public void setEnableScene(final String enableScene) {
        this.enableScene = enableScene;
    }

    public void setIsSelected(final Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "EnableSceneBean(enableScene=" + getEnableScene() + ", isSelected=" + getIsSelected() + ")";
    }

    public static class EnableSceneBeanBuilder {
        public String enableScene;
        public Boolean isSelected;

        /**
         * A new builder leaves both fields null, so calling build without any setters gives a bean
         * whose isSelected is null, not false.
         */
        public EnableSceneBeanBuilder() { }

        public EnableSceneBean build() {
            return new EnableSceneBean(this.enableScene, this.isSelected);
        }

        /**
         * Returns the same builder so that calls can be chained; calling it again overwrites the
         * earlier value.
         */
        public EnableSceneBean.EnableSceneBeanBuilder enableScene(final String enableScene) {
            this.enableScene = enableScene;
            return this;
        }

        public EnableSceneBean.EnableSceneBeanBuilder isSelected(final Boolean isSelected) {
            this.isSelected = isSelected;
            return this;
        }

        @Override
        public String toString() {
            return "EnableSceneBean.EnableSceneBeanBuilder(enableScene=" + this.enableScene + ", isSelected=" + this.isSelected + ")";
        }
    }
}
