/*
 * Holds one author's profile for a recycler-view item. It carries identity and display strings
 * plus counters for follows, fans, popularity, works, views and content counts. Lombok's @Data
 * adds accessors, equals, hashCode and toString over every field, and @Builder adds fluent
 * construction alongside the two explicit constructors.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import lombok.Builder;
import lombok.Data;

/**
 * Scene Author Info
 *
 */
@Builder
@Data
public class SceneAuthorInfo {
    public String authorId;

    public String authorName;

    public String authorLogo;

    public String title;

    public String medal;

    public String tag;

    public String signature;

    public long follows;

    public long fans;

    public long popularity;

    public int works;

    public long essayViews;

    public long scenarioViews;

    public long subscription;

    public long scenarioCount;

    public long essayCount;

    public SceneAuthorInfo() {
    }

    public SceneAuthorInfo(String authorId, String authorName, String authorLogo, String title, String medal, String tag, String signature, long follows, long fans, long popularity, int works, long essayViews, long scenarioViews, long subscription, long scenarioCount, long essayCount) {
        this.authorId = authorId;
        this.authorName = authorName;
        this.authorLogo = authorLogo;
        this.title = title;
        this.medal = medal;
        this.tag = tag;
        this.signature = signature;
        this.follows = follows;
        this.fans = fans;
        this.popularity = popularity;
        this.works = works;
        this.essayViews = essayViews;
        this.scenarioViews = scenarioViews;
        this.subscription = subscription;
        this.scenarioCount = scenarioCount;
        this.essayCount = essayCount;
    }
}
