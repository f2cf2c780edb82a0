/*
 * Holds one command as fastjson maps it, with the keys cmd, data, hmac, puuid and seqNum. The
 * constructor sets every field except hmac, which stays null until setHmac is called, and setHmac
 * is the only setter.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 命令实体类
 */
public class CommandEntity {
    @JSONField(name ="cmd")
    public String mCmd;

    @JSONField(name ="data")
    public String mData;

    @JSONField(name ="hmac")
    public String mHmac;

    @JSONField(name ="puuid")
    public String mPuuid;

    @JSONField(name ="seqNum")
    public long mSeqNum;

    /**
     * 构造方法
     *
     * @param cmd 命令字
     * @param puuid puuid
     * @param seqNum 序列号
     * @param data 命令内容
     */
    public CommandEntity(String cmd, String puuid, long seqNum, String data) {
        // Argument order is cmd, puuid, seqNum, data, which differs from the field order, and
        // three of them are strings, so swapped arguments still compile.
        mCmd = cmd;
        mPuuid = puuid;
        mSeqNum = seqNum;
        mData = data;
    }

    @JSONField(name ="cmd")
    public String getCmd() {
        return mCmd;
    }

    @JSONField(name ="data")
    public String getData() {
        return mData;
    }

    @JSONField(name ="hmac")
    public String getHmac() {
        return mHmac;
    }

    @JSONField(name ="puuid")
    public String getPuuid() {
        return mPuuid;
    }

    @JSONField(name ="seqNum")
    public long getSeqNum() {
        return mSeqNum;
    }

    @JSONField(name ="hmac")
    public void setHmac(String hmac) {
        mHmac = hmac;
    }
}
