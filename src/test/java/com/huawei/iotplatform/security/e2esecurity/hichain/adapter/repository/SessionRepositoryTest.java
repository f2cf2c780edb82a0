package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.repository;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.Session;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SessionRepositoryTest {
    private static Session session(String id, String uuid, long send) {
        Session session = new Session();
        session.setAuthId("auth-" + id);
        session.setContactId("contact-" + id);
        session.setUuid(uuid);
        session.setSessionId(id);
        session.setShareKey(new byte[] {1, 2, (byte) 0xfe});
        session.setCreateTime(1700000000000L);
        session.setSendSequenceNumber(send);
        session.setReceiveSequenceNumber(send + 1);
        return session;
    }

    @Test
    public void storedSessionsReadBackWithKeysTimesAndSequenceNumbers() throws Exception {
        String json = SessionRepository.sessionsToJson(Arrays.asList(session("s1", "uu-1", 5), session("s2", null, 9)));

        List<Session> sessions = SessionRepository.jsonToSessions(json);

        assertEquals(2, sessions.size());
        Session first = sessions.get(0);
        assertEquals("auth-s1", first.getAuthId());
        assertEquals("contact-s1", first.getContactId());
        assertEquals("uu-1", first.getUuid());
        assertEquals("s1", first.getSessionId());
        assertArrayEquals(new byte[] {1, 2, (byte) 0xfe}, first.getShareKey());
        assertEquals(1700000000000L, first.getCreateTime());
        assertEquals(5, first.getSendSequenceNumber());
        assertEquals(6, first.getReceiveSequenceNumber());
        assertEquals("", sessions.get(1).getUuid());
        assertEquals(9, sessions.get(1).getSendSequenceNumber());
    }

    @Test
    public void anOlderSessionWithoutSequenceNumbersStartsThemAtZero() throws Exception {
        JSONObject json = new JSONObject(SessionRepository.sessionToJson(session("s1", "u", 5)));
        json.remove(SessionRepository.SESSION_JSON_SEND_SEQUENCE_NUMBER);
        json.remove(SessionRepository.SESSION_JSON_RECEIVE_SEQUENCE_NUMBER);

        Session old = SessionRepository.jsonToSession(json);

        assertEquals(0, old.getSendSequenceNumber());
        assertEquals(0, old.getReceiveSequenceNumber());
        assertEquals("s1", old.getSessionId());
    }
}
