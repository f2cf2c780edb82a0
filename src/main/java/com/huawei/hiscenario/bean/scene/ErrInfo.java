/*
 * Standard response status of an interface call. errorCode arrives as a string, and
 * getIntErrorCode parses it so it can be compared with the int constants such as SUCCESS (0) and
 * PARTIAL_SUCCESS (1000).
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 接口调用标准响应数据
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ErrInfo {
    public static final Logger LOG = LoggerFactory.getLogger(ErrInfo.class);
    /**
     * 成功后的code
     */
    public static final int SUCCESS = 0;

    public static final int REPEAT_VOICE_COMMAND = 2002;

    public static final int REPEAT_VOICE_COMMAND_TITLE = 2003;
    /**
     * 部分成功code
     */
    public static final int PARTIAL_SUCCESS = 1000;

    /**
     * 返回statusCode
     */
    public String errorCode;

    /**
     * 错误信息
     */
    public String errorMsg;

    /**
     * 返回statusCode值转为int型
     *
     * @return int型错误码
     */
    public int getIntErrorCode() {
        try {
            // Parses decimal text: for example "2002" becomes 2002, which equals
            // REPEAT_VOICE_COMMAND.
            return Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
            LOG.error("Invalid errorCode {}", errorCode);
            // -1 stands for a null or non-numeric code such as "abc", and it matches none of the
            // constants in this class.
            return -1;
        }
    }
}
