/*
 * Instances hold no fields; construction only allocates three short-lived lists.
 */
package cafebabe;

import java.util.ArrayList;

/**
 * 构造时创建三个列表，但不保存
 */
public class ListHolder {
    public ListHolder() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
