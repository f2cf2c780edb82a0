/*
 * Gson type token whose generic superclass keeps List<String> at runtime, so JSON arrays can be
 * read as lists of strings.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoverySceneFragment;

import java.util.List;

/**
 * 類型令牌，用於GSON反序列化，可以將數據解析為字符串列表
 */
public class StringListTypeToken2 extends TypeToken<List<String>> {

    /**
     * 構造函數，參數未被使用
     *
     * @param discoverySceneFragment DiscoverySceneFragment的實例
     */
    public StringListTypeToken2(DiscoverySceneFragment discoverySceneFragment) {
        super();
    }
}
