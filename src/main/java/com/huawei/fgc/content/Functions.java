/*
 * Names FGC capabilities and their parameter keys as dotted strings. Function names start with
 * com.huawei.fgc.function and cover these areas: auto-event subscription; deploying,
 * pre-deploying, querying, executing, stopping and deleting scenarios and virtual cards;
 * second-confirmation choices; action results and progress; device and service information; and
 * setting app locale, version and connect domain. Parameter keys start with com.huawei.fgc.param
 * and name the values sent with a call, and FGC_RESULT names the returned result. Names ending in
 * VA or VAs are the virtual-card counterparts of the scenario or business-card names.
 */
package com.huawei.fgc.content;

/**
 * fgc 能力列表
 */
public interface Functions {

    /**
     * 能力--订阅自动事件
     */
    String FGC_FUNCTION_REGISTER_AUTO_EVENTS = "com.huawei.fgc.function.registerAutoEvents";

    /**
     * 能力--取消订阅自动事件
     */
    String FGC_FUNCTION_UNREGISTER_AUTO_EVENTS = "com.huawei.fgc.function.unRegisterAutoEvents";

    /**
     * 能力--部署场景卡法
     */
    String FGC_FUNCTION_DEPLOY_SCENARIO = "com.huawei.fgc.function.deployScenario";

    /**
     * 能力--部署并执行场景卡法
     */
    String FGC_FUNCTION_DEPLOY_AND_EXECUTE_SCENARIO = "com.huawei.fgc.function.deployAndExecuteScenario";

    /**
     * 能力--预部署场景卡法
     */
    String FGC_FUNCTION_PRE_DEPLOY_SCENARIO = "com.huawei.fgc.function.preDeployScenario";


    /**
     * 能力--批量部署虚拟卡片
     */
    String FGC_FUNCTION_DEPLOY_VAS = "com.huawei.fgc.function.deployVAs";

    /**
     * 能力--批量预部署虚拟卡片
     */
    String FGC_FUNCTION_PRE_DEPLOY_VAS = "com.huawei.fgc.function.preDeployVAs";


    /**
     * 能力--所有场景展示
     */
    String FGC_FUNCTION_QUERY_ALL_SCENARIOS = "com.huawei.fgc.function.queryAllScenarios";


    /**
     * 能力--所有虚拟卡片展示
     */
    String FGC_FUNCTION_QUERY_ALL_VAS = "com.huawei.fgc.function.queryAllVAs";

    /**
     * 能力--从云端查询所有虚拟卡片
     */
    String FGC_FUNCTION_QUERY_ALL_VAS_FROM_CLOUD = "com.huawei.fgc.function.queryAllVAsFromCloud";

    /**
     * Asks whether a virtual card is deployed. It pairs with FGC_FUNCTION_IS_DEPLOYED for business
     * cards, as FGC_FUNCTION_IS_DEPLOYING_VA pairs with FGC_FUNCTION_IS_DEPLOYING.
     */
    String FGC_FUNCTION_IS_DEPLOYED_VA = "com.huawei.fgc.function.isDeployedVA";


    /**
     * 能力--从云端查询所有场景
     */
    String FGC_FUNCTION_QUERY_ALL_SCENARIOS_FROM_CLOUD = "com.huawei.fgc.function.queryAllScenariosFromCloud";


    /**
     * 能力--业务卡片是否处于正在部署场景卡法
     */
    String FGC_FUNCTION_IS_DEPLOYING = "com.huawei.fgc.function.isDeploying";


    /**
     * 能力--虚拟卡片是否处于正在部署场景卡法
     */
    String FGC_FUNCTION_IS_DEPLOYING_VA = "com.huawei.fgc.function.isDeployingVA";

    /**
     * 能力--业务卡片是否处于部署成功状态
     */
    String FGC_FUNCTION_IS_DEPLOYED = "com.huawei.fgc.function.isDeployed";


    /**
     * 能力--虚拟卡片是否正在执行
     */
    String FGC_FUNCTION_IS_EXECUTING_VA = "com.huawei.fgc.function.isExecutingVA";
    /**
     * 能力--卡片是否在一键执行
     */
    String FGC_FUNCTION_IS_EXECUTING = "com.huawei.fgc.function.isExecuting";

    /**
     * 能力--删除一批虚拟卡片
     */
    String FGC_FUNCTION_DELETE_VAS = "com.huawei.fgc.function.deleteVAs";


    /**
     * 能力--删除一批场景卡法
     */
    String FGC_FUNCTION_DELETE_SCENARIOS = "com.huawei.fgc.function.deleteScenarios";


    /**
     * 能力--删除一个场景卡法
     */
    String FGC_FUNCTION_DELETE_SCENARIO = "com.huawei.fgc.function.deleteScenario";

    /**
     * 能力--执行一个场景卡法
     */
    String FGC_FUNCTION_EXECUTE_SCENARIO = "com.huawei.fgc.function.executeScenario";


    /**
     * 能力--执行一个虚拟卡片
     */
    String FGC_FUNCTION_EXECUTE_VA = "com.huawei.fgc.function.executeVA";

    /**
     * 能力--查询业务卡片部署及执行状态
     */
    String FGC_FUNCTION_QUERY_BATCH_STATUS = "com.huawei.fgc.function.queryBatchStatus";

    /**
     * 能力--查询虚拟卡片部署及执行状态
     */
    String FGC_FUNCTION_QUERY_BATCH_STATUS_VA = "com.huawei.fgc.function.queryBatchStatusVA";

    /**
     * 能力--二次确认倒计时后执行
     */
    String FGC_FUNCTION_CONFIRM_TIMEOUT = "com.huawei.fgc.function.confirmTimeout";

    /**
     * 能力--二次确认执行
     */
    String FGC_FUNCTION_CONFIRM_EXECUTION = "com.huawei.fgc.function.confirmExecution";

    /**
     * 能力--二次确认忽略
     */
    String FGC_FUNCTION_CONFIRM_IGNORE = "com.huawei.fgc.function.confirmIgnore";

    /**
     * 能力--二次确认不再提醒
     */
    String FGC_FUNCTION_CONFIRM_NO_NOTIFICATION = "com.huawei.fgc.function.confirmNoNotification";


    /**
     * 能力--停止执行
     */
    String FGC_FUNCTION_STOP_EXECUTING = "com.huawei.fgc.function.stopExecuting";


    /**
     * 能力--停止执行虚拟卡片
     */
    String FGC_FUNCTION_STOP_EXECUTE_VAS = "com.huawei.fgc.function.stopExecuteVAs";

    /**
     * 能力--清除卡片动作结果
     */
    String FGC_FUNCTION_CLEAR_CARD_ACTION_RESULT = "com.huawei.fgc.function.clearActionResult";

    /**
     * 能力--获取卡片动作结果
     */
    String FGC_FUNCTION_GET_CARD_ACTION_RESULT = "com.huawei.fgc.function.getActionResult";

    /**
     * 能力--查询当前执行卡法的进度
     */
    String FGC_FUNCTION_QUERY_EXECUTE_PROGRESS = "com.huawei.fgc.function.queryExecuteProgress";
    /**
     * 能力--查询场景
     */
    String FGC_FUNCTION_QUERY_FA_SCENE = "com.huawei.fgc.function.queryFaScene";

    /**
     * 能力--查询能力兼容
     */
    String FGC_FUNCTION_GET_CA_ABILITY = "com.huawei.fgc.function.getCAAbility";

    /**
     * 能力--接收通知
     */
    String FGC_FUNCTION_NOTIFY_PUSH_MESSAGE = "com.huawei.fgc.function.notifyPushMessage";



    /**
     * 获取设备Id
     */
    String FGC_FUNCTION_GET_DEVICE_ID = "com.huawei.fgc.function.getDeviceId";

    /**
     * 获取服务版本号
     */
    String FGC_FUNCTION_GET_SERVICE_VERSION = "com.huawei.fgc.function.getServiceVersion";


    /**
     * 获取服务版本名称
     */
    String FGC_FUNCTION_GET_SERVICE_VERSION_NAME = "com.huawei.fgc.function.getServiceVersionName";


    /**
     * FGC_FUNCTION_SET_APP_LOCALE 上传多语言地区数据参数
     */
    String FGC_FUNCTION_SET_APP_LOCALE = "com.huawei.fgc.function.setAppLocale";

    /**
     * FGC_FUNCTION_SET_APP_VERSION 上传应用版本号数据参数
     */
    String FGC_FUNCTION_SET_APP_VERSION = "com.huawei.fgc.function.setAppVersion";

    /**
     * FGC_FUNCTION_SET_ACTION_CONNECT_DOMAIN 上传连接域名参数
     */
    String FGC_FUNCTION_SET_ACTION_CONNECT_DOMAIN = "com.huawei.fgc.function.setActionConnectDomain";
    /**
     * code 参数
     */
    String FGC_PARAM_CODE = "com.huawei.fgc.param.code";

    /**
     * 卡片调用返回结果
     */
    String FGC_RESULT = "com.huawei.fgc.result";

    /**
     * 自动事件
     */
    String FGC_PARAM_AUTO_EVENT = "com.huawei.fgc.param.autoEvent";

    /**
     * FGC 类型
     */
    String FGC_PARAM_TYPE = "com.huawei.fgc.param.type";

    /**
     * fgc 方法
     */
    String FGC_PARAM_METHOD = "com.huawei.fgc.param.method";

    /***
     * 版本号
     */
    String FGC_PARAM_VERSION = "com.huawei.fgc.param.version";

    /**
     * 虚拟卡片id
     */
    String FGC_PARAM_VIRTUAL_APP_ID = "com.huawei.fgc.param.virtualAppId";


    /**
     * 类名
     */
    String FGC_PARAM_CLASS = "com.huawei.fgc.param.class";

    /**
     * 来源
     */
    String FGC_PARAM_FROM = "com.huawei.fgc.param.from";

    /**
     * 是否部署
     */
    String FGC_PARAM_SHOULD_DEPLOY = "com.huawei.fgc.param.shouldDeploy";

    /**
     * 留作拓展
     */
    String FGC_PARAM_EXTENSION = "com.huawei.fgc.param.extension";

    /**
     * 卡片包名
     */
    String FGC_PARAM_PKG = "com.huawei.fgc.param.pkg";

    /**
     * 事件参数
     */
    String FGC_PARAM_EVENT_PARA = "com.huawei.fgc.param.eventPara";

    /**
     * 消息拓展
     */
    String FGC_PARAM_MESSAGE = "com.huawei.fgc.param.message";

    /**
     * 国家码
     */
    String FGC_PARAM_COUNTRY = "com.huawei.fgc.param.country";

    /**
     * 语言码
     */
    String FGC_PARAM_LANGUAGE = "com.huawei.fgc.param.language";

    /**
     * 手动事件
     */
    String FGC_PARAM_MANUAL_EVENT = "com.huawei.fgc.param.manualEvent";

    /**
     * 触发原因
     */
    String FGC_PARAM_REASON = "com.huawei.fgc.param.reason";

    /**
     * 是场景卡法id
     */
    String FGC_PARAM_SCENARIO_ID = "com.huawei.fgc.param.scenarioId";
    /**
     * 参数
     */
    String FGC_PARAM_PARAMS = "com.huawei.fgc.param.params";
}
