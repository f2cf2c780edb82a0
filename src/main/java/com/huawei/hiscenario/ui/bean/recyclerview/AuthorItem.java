/*
 * Holds the display data for one author entry in a recycler view list. Lombok generates accessors,
 * equals, hashCode and toString, and the builder fills these public fields through the explicit
 * all-args constructor.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Author item
 */
@Data
@NoArgsConstructor
@Builder(builderClassName = "AuthorItemBuilder")
public class AuthorItem {
    public String tag;
    public String authorName;
    public String title;
    public String authorLogo;
    public String medal;
    public int bottomMargin;

    /**
     * Lombok's builder calls this constructor, so its parameter order must match the field order.
     */
    public AuthorItem(String tag, String authorName, String title, String authorLogo, String medal,
        int bottomMargin) {
        this.tag = tag;
        this.authorName = authorName;
        this.title = title;
        this.authorLogo = authorLogo;
        this.medal = medal;
        this.bottomMargin = bottomMargin;
    }

    public static class AuthorItemBuilder {
        public AuthorItemBuilder() {
        }
    }
}
