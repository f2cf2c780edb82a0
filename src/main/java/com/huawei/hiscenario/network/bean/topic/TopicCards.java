/*
 * One page of topics returned by NetworkService.topics, holding paging counters and the TopicCard
 * list, with Lombok accessors.
 */
package com.huawei.hiscenario.network.bean.topic;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class TopicCards {
    public Integer total;
    public Integer cursor;
    public Integer pageNo;
    public Integer pageSize;
    public List<TopicCard> topics;

    /**
     * topics prints through List.toString, which calls each TopicCard.toString.
     */
    @Override
    public String toString() {
        return "DiscoveryCard{"
            + "total=" + total
            + ", cursor=" + cursor
            + ", pageNo=" + pageNo
            + ", pageSize=" + pageSize
            + ", topics=" + topics
            + '}';
    }
}
