package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

/**
 * Session Message
 */

public class SessionMessage {
    /**
     * Plain holder that ties a session to a message ID and a state. Fields stay null or 0 until
     * set.
     */
    public Session mSession;
    public int mMessageId;
    /**
     * SessionEnum {link to {@link SessionEnum} }
     */
    public SessionEnum mSessionEnum;

    /**
     * MessageId int
     *
     * @return messageId type of int
     */
    public int getMessageId() {
        return mMessageId;
    }

    /**
     * Session session
     *
     * @return get session {link to {@link Session} }
     */
    public Session getSession() {
        return mSession;
    }

    /**
     * SessionEnum  {link to {@link SessionEnum} }
     *
     * @return get session state
     */
    public SessionEnum getSessionEnum() {
        return mSessionEnum;
    }

    /**
     * set message id
     *
     * @param messageId message id
     */
    public void setMessageId(int messageId) {
        this.mMessageId = messageId;
    }

    /**
     * set Session
     *
     * @param session {link to {@link Session} }
     */
    public void setSession(Session session) {
        // Stores the reference, not a copy. Later changes to the Session, including clear(), show
        // through this message.
        this.mSession = session;
    }

    /**
     * set Session state
     *
     * @param sessionEnum {link to {@link SessionEnum} }
     */
    public void setSessionEnum(SessionEnum sessionEnum) {
        this.mSessionEnum = sessionEnum;
    }
}
