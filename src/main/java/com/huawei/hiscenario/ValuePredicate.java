package com.huawei.hiscenario;

/**
 * ValuePredicate
 */
public interface ValuePredicate<T> {
    /**
     * 满足时获取结果
     *
     * @param t t
     * @return boolean
     */
    boolean test(T t);

}
