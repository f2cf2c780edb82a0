// Stand-in for the Alipay device service's log upload (not served as a jar): only what this app calls.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String uploadMetaInfo);
}
