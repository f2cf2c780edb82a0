/*
 * Plain bean for one entry in the discovery ranking response, with hand-written getters and
 * setters that store values without checks. It does not implement IDiscoveryCard, so its values
 * must be copied into a card to be shown. Unset strings stay null and unset numbers stay zero.
 */
package com.huawei.hiscenario.ui.bean.discovery;

/**
 * 用途：发现-排行-接口
 */
public class RankviewCard {
    private String authorId;

    private String background;

    /**
     * likes and usages are int here but long on IDiscoveryCard, so copying them across widens
     * without loss.
     */
    private int likes;

    private String logo;

    private String logoBackground;

    private int status;
    private String subTitle;
    private int supportVersion;
    /**
     * The template id is long, the same type as getTemplateId on IDiscoveryCard.
     */
    private long templateId;
    private String title;
    private int usages;

    /**
     * Each getter returns the stored field as is, so a missing value reads as null or zero rather
     * than failing.
     */
    public String getAuthorId() {
        return this.authorId;
    }

    public String getBackground() {
        return this.background;
    }

    public int getLikes() {
        return this.likes;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getLogoBackground() {
        return this.logoBackground;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public int getSupportVersion() {
        return this.supportVersion;
    }

    public long getTemplateId() {
        return this.templateId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getUsages() {
        return this.usages;
    }

    /**
     * Setters accept null and any number, including negative counts.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoBackground(String logoBackground) {
        this.logoBackground = logoBackground;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSupportVersion(int supportVersion) {
        this.supportVersion = supportVersion;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsages(int usages) {
        this.usages = usages;
    }
}
