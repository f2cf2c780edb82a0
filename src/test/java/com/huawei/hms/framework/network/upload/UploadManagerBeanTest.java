package com.huawei.hms.framework.network.upload;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UploadManagerBeanTest {
    @Test
    public void pingIntervalKeepsValuesThatFitAnIntAndResetsTheRestToZero() {
        UploadManagerBean bean = new UploadManagerBean();
        bean.setPingInterval(1000L);
        assertEquals(1000L, bean.getPingInterval());
        bean.setPingInterval(Integer.MAX_VALUE);
        assertEquals(Integer.MAX_VALUE, bean.getPingInterval());
        bean.setPingInterval(Integer.MAX_VALUE + 1L);
        assertEquals(0L, bean.getPingInterval());
        bean.setPingInterval(500L);
        bean.setPingInterval(-1L);
        assertEquals(0L, bean.getPingInterval());
    }
}
