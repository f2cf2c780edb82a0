package com.huawei.wisescenario.aidl;

/**
 * 接口调用参数返回值key
 */
public class HiscenarioConstants {
    /**
     * 接口调用参数返回值key
     */
    public interface ServiceConfig {
        /**
         * AudioPlugin
         */
        String AUDIO_PLUGIN = "AudioPlugin";
        /**
         * hiscenario service
         */
        String HISCENARIO_SERVICE_CLASS_NAME = "com.huawei.wisescenario.aidl.HiscenarioService";
        /**
         * bind service
         */
        String BIND_SERVICE_ACTION = "android.intent.action.RESPOND_AIDL_MESSAGE";
        /**
         * command
         */
        String COMMAND = "command";
        /**
         * queryChannelInfo
         */
        String QUERY_CHANNELINFO = "queryChannelInfo";
        /**
         * enableTextToSpeech
         */
        String ENABLE_TEXT_TO_SPEECH = "enableTextToSpeech";
        /**
         * updateScenario
         */
        String UPDATE_SCENARIO = "updateScenario";
        /**
         * queryScenario
         */
        String QUERY_SCENARIO = "queryScenario";
        /**
         * queryCity
         */
        String QUERY_CITY = "queryCity";
        /**
         * code
         */
        String CODE = "code";
        /**
         * args
         */
        String ARGS = "args";
        /**
         * code 402
         */
        String CODE_402 = "402";
        /**
         * default not connected
         */
        String DEFAULT_NOT_CONNECTED = "default not connected";
        /**
         * code 404
         */
        String CODE_404 = "404";
        /**
         * service not found
         */
        String SERVICE_NOT_FOUND = "service not found";
        /**
         * callback failed
         */
        String CALLBACK_FAILED = "callback failed";
        /**
         * callback result
         */
        String CALLBACK_RESULT = "result";
        /**
         * code 403
         */
        String CODE_403 = "403";
        /**
         * command not exist
         */
        String COMMAND_NOT_EXIST = "command not exist";
        /**
         * action is empty
         */
        String ACTION_IS_EMPTY = "action is empty";
        /**
         * code 401
         */
        String CODE_401 = "401";
        /**
         * AIDL certificate failed
         */
        String AIDL_CERTIFICATE_FAILED = "AIDL certificate failed";
        /**
         * scenarioId
         */
        String SCENARIO_ID = "scenarioId";
        /**
         * message
         */
        String MESSAGE = "message";
        /**
         * content
         */
        String CONTENT = "content";
    }
}
