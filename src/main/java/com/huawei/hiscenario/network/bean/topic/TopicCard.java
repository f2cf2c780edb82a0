/*
 * One topic entry inside a TopicCards page returned by NetworkService.topics, with public fields
 * and Lombok getters and setters.
 */
package com.huawei.hiscenario.network.bean.topic;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TopicCard {
    public String id;
    public String title;
    /**
     * The boxed Integer fields type, used and hot stay null when the response omits them, and
     * toString then prints null.
     */
    public Integer type;
    public String version;
    public String tag;
    public String url;
    public String author;
    public Integer used;
    public Integer hot;
    public String description;
    public String cardId;

    /**
     * String fields are wrapped in single quotes while numbers print bare, for example type=3.
     */
    @Override
    public String toString() {
        return "DiscoveryCardDetail{"
            + "id='" + id + '\''
            + ", title='" + title + '\''
            + ", type=" + type
            + ", version='" + version + '\''
            + ", tag='" + tag + '\''
            + ", url='" + url + '\''
            + ", author='" + author + '\''
            + ", used=" + used
            + ", hot=" + hot
            + ", description='" + description + '\''
            + ", cardId='" + cardId + '\''
            + '}';
    }
}
