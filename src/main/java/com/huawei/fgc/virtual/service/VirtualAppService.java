package com.huawei.fgc.virtual.service;

import com.huawei.fgc.virtual.bean.EdgeRequest;
import com.huawei.hms.framework.network.restclient.Submit;

/**
 * Edge calls of virtual apps (method and path wrapped in the request's inputParameter); the answer
 * body is the JSON string the flow beans parse. The request paths are not in the tree (see
 * NetworkManager: no client creates this service).
 */
public interface VirtualAppService {
    Submit<String> edge(String vaId, EdgeRequest request);

    Submit<String> edge(EdgeRequest request);
}
