package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SessionTest {
    @Test
    public void sendNumbersCountUpFromOneAndWrapAfterTheMaximum() {
        Session session = new Session();
        assertEquals(1, session.getNextSendSequenceNumber());
        assertEquals(2, session.getNextSendSequenceNumber());
        assertEquals(2, session.getSendSequenceNumber());

        session.setSendSequenceNumber(Session.MAX_SEQUENCE_NUMBER - 1);
        assertEquals(Session.MAX_SEQUENCE_NUMBER, session.getNextSendSequenceNumber());
        assertEquals(0, session.getNextSendSequenceNumber());
        assertEquals(1, session.getNextSendSequenceNumber());
    }
}
