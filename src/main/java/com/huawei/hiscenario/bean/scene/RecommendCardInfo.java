package com.huawei.hiscenario.bean.scene;

import java.util.LinkedHashMap;

/**
 * The recommended scene cards for the voice assistant, kept as the cloud sends them (key to JSON
 * value, in order) so they can be handed on unchanged.
 */
public class RecommendCardInfo extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
