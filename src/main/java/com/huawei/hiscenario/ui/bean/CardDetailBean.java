/*
 * Holds the details of one card template as plain public fields, filled either through the
 * builder-annotated all-arguments constructor or through the empty constructor followed by setters
 * or direct field writes. Lombok's @Data adds getters, setters, equals, hashCode and toString over
 * all fields.
 */
package com.huawei.hiscenario.ui.bean;

import lombok.Builder;
import lombok.Data;

@Data
public class CardDetailBean {
    /**
     * Boxed so it can be null, unlike the primitive counters and ids below, which read 0 when
     * unset.
     */
    public Long templateId;
    public String title;
    public String subTitle;
    public String description;
    /**
     * Also boxed, so a missing status stays null rather than becoming 0.
     */
    public Integer status;
    public String version;
    /**
     * 热度
     */
    public long usages;

    /**
     * 点赞量
     */
    public long likes;


    /**
     * 背景图片
     */
    public String background;

    /**
     * logo
     */
    public String logo;

    /**
     * 使用的设备
     */
    public String devices;

    /**
     * 相关推荐
     */
    public String recommendDevices;

    public String authorId;

    /**
     * 创建者
     */
    public String creator;

    /**
     * 创建者ID
     */
    public String creatorUid;

    /**
     * 审核人
     */
    public String auditor;

    /**
     * 支持的版本
     */
    public int supportVersion;

    /**
     * 推荐级别
     */
    public int candidate;

    /**
     * 卡片描述
     */
    public String detail;

    /**
     * 背景色
     */
    public String logoBackground;

    /**
     * 分类ID
     */
    public int kindId;

    /**
     * 数据源
     */
    public String dataSource;

    public String faId;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 订阅数
     */
    public long subscription;

    /**
     * Lombok generates a builder from this constructor's parameters; any value not set on the
     * builder arrives as null for objects and 0 for the long and int parameters.
     */
    @Builder
    public CardDetailBean(final Long templateId, final String title, final String subTitle, final String description,
        final Integer status, final String version, final long usages, final long likes, final String background,
        final String logo, final String devices, final String recommendDevices, final String authorId,
        final String creator, final String creatorUid, final String auditor, final int supportVersion,
        final int candidate, final String detail, final String logoBackground, final int kindId,
        final String dataSource, final String faId, final String createTime, final String updateTime,
        final long subscription) {
        this.templateId = templateId;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.status = status;
        this.version = version;
        this.usages = usages;
        this.likes = likes;
        this.background = background;
        this.logo = logo;
        this.devices = devices;
        this.recommendDevices = recommendDevices;
        this.authorId = authorId;
        this.creator = creator;
        this.creatorUid = creatorUid;
        this.auditor = auditor;
        this.supportVersion = supportVersion;
        this.candidate = candidate;
        this.detail = detail;
        this.logoBackground = logoBackground;
        this.kindId = kindId;
        this.dataSource = dataSource;
        this.faId = faId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.subscription = subscription;
    }

    /**
     * Declaring the constructor above removes Java's implicit no-argument one, so this restores
     * it; it leaves every reference field null and every primitive field 0.
     */
    public CardDetailBean() {}
}
