package com.huawei.wisescenario.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Objects;

/**
 * One option of the device filter (house, room or category). Type 0 marks the "all" option.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FilterItem {
    public String value;
    public int type;
    public int id;
    public String tag;
    public boolean checked;

    /**
     * Whether the option shows the given name.
     *
     * @param name house, room or category name
     * @return true when the name equals the option's value
     */
    public boolean isSameName(String name) {
        return Objects.equals(value, name);
    }

    public static class FilterItemBuilder {
        public FilterItemBuilder() {
        }
    }
}
