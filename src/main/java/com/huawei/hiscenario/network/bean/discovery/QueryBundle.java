/*
 * Paging parameters holding a page size and a cursor, both primitive ints that default to 0 when
 * unset.
 */
package com.huawei.hiscenario.network.bean.discovery;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Query bundle
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QueryBundle {
    public int size;
    public int cursor;

    public static class QueryBundleBuilder {
        public QueryBundleBuilder() {
        }
    }
}
