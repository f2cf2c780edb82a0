/*
 * Error body holding an int errcode and a message, plus int constants that name known codes.
 * Because errcode is already an int, it can be compared with these constants directly, with no
 * parsing as in ErrInfo.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ErrorBody {
    /**
     * -1 is the same value that ErrInfo.getIntErrorCode returns for a code it cannot parse.
     */
    public static final int UNKNOWN = -1;
    public static final int SUCCESS = 0;
    public static final int INVALID_PARAMS = 1001;
    public static final int FAILURE_ACTION_EVENT_SIZE_LIMIT = 90113;
    public static final int UPDATE_FAILURE_VERSION_NOT_SUPPORT = 90132;
    public static final int NOT_FOUND = 404;
    public static final int INTERNAL_SERVER_ERROR = 9999;
    public static final int CREATED_SCENE_MAXIMUM = 3001;
    /**
     * 2002 and 2003 have the same values as the constants of the same name in ErrInfo.
     */
    public static final int REPEAT_VOICE_COMMAND = 2002;
    public static final int REPEAT_VOICE_COMMAND_TITLE = 2003;
    public static final int CREATE_FAILURE_SCENE_NAME_DUPLICATE = 3006;
    public static final int CREATE_FAILURE_SCENE_TIME_NOT_EFFECT = 91022;
    public static final int FAILURE_ACTION_EVENT_NUMBER_LIMIT = 90413;
    public static final int NESTED_LOOP_ERROR = 90137;

    /**
     * Defaults to 0, equal to SUCCESS, when the no-arg constructor is used.
     */
    public int errcode;

    public String message;

}
