package com.huawei.hiscenario.network.service;

import com.huawei.hiscenario.ServiceFactory;
import com.huawei.hiscenario.bean.scene.CatalogInfo;
import com.huawei.hiscenario.bean.scene.RecommendCardInfo;
import com.huawei.hiscenario.bean.scene.ScenarioBatchReq;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCreateResp;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioDeviceResp;
import com.huawei.hiscenario.bean.scene.ScenarioLogResp;
import com.huawei.hiscenario.bean.scene.ScenarioOrderReq;
import com.huawei.hiscenario.bean.scene.ScenarioUpdateResp;
import com.huawei.hiscenario.network.bean.BatchCardReq;
import com.huawei.hiscenario.network.bean.VoiceItemReq;
import com.huawei.hiscenario.network.bean.discovery.CardsInfo;
import com.huawei.hiscenario.network.bean.discovery.DiscoveryInfo;
import com.huawei.hiscenario.network.bean.discovery.SceneRecommendationCards;
import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplayRecommendTips;
import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplaySceneDataSyncTips;
import com.huawei.hiscenario.network.bean.login.LoginReq;
import com.huawei.hiscenario.network.bean.login.LoginRes;
import com.huawei.hiscenario.network.bean.logout.LogoutReq;
import com.huawei.hiscenario.network.bean.logout.LogoutRes;
import com.huawei.hiscenario.network.bean.topic.TopicCards;
import com.huawei.hiscenario.ui.bean.AuthorCardBean;
import com.huawei.hiscenario.ui.bean.ScenarioIdListBean;
import com.huawei.hiscenario.ui.bean.device.DeviceEntity;
import com.huawei.hiscenario.ui.bean.discovery.LayoutInfo;
import com.huawei.hiscenario.ui.bean.permission.PermissionDescriptionInfo;
import com.huawei.hiscenario.ui.bean.permission.PermissionRequest;
import com.huawei.hiscenario.ui.bean.recyclerview.SceneAuthorInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.BriefDeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.GetAbilityInfoReqBean;
import com.huawei.hiscenario.ui.fragment.discovery.share.ShareInfo;
import com.huawei.hms.framework.network.restclient.Submit;
import com.huawei.hms.framework.network.restclient.annotate.Body;
import com.huawei.hms.framework.network.restclient.annotate.DELETE;
import com.huawei.hms.framework.network.restclient.annotate.GET;
import com.huawei.hms.framework.network.restclient.annotate.POST;
import com.huawei.hms.framework.network.restclient.annotate.PUT;
import com.huawei.hms.framework.network.restclient.annotate.Path;
import com.huawei.hms.framework.network.restclient.annotate.Query;

import java.util.List;

/**
 * REST endpoints of the scenario cloud
 */
public interface NetworkService {
    /**
     * service instance used before the network manager is initialized
     */
    NetworkService NETWORK_MANAGER_NOT_INIT = ServiceFactory.createService(NetworkService.class);

    /**
     * inquiry cloud scenario data table
     *
     * @return {@link Submit} for network operation
     */
    @GET("/scenario-manager/v3/scenarios")
    Submit<List<ScenarioBrief>> inquiryV3();

    /**
     * inquiry cloud scenario data table
     *
     * @return {@link Submit} for network operation
     */
    @GET("/scenario-manager/v2/scenarios")
    Submit<List<ScenarioBrief>> inquiry();

    /**
     * inquiry cloud scenario data table
     *
     * @param option option
     * @param type type
     *
     * @return {@link Submit} for network operation
     */
    @GET("/scenario-manager/v2/scenarios")
    Submit<List<ScenarioBrief>> inquiry(@Query("option") String option, @Query("type") int type);

    /**
     * inquiry cloud scenario data table
     *
     * @param option option
     *
     * @return {@link Submit} for network operation
     */
    @GET("/scenario-manager/v2/scenarios")
    Submit<List<ScenarioBrief>> inquiry(@Query("option") String option);

    /**
     * inquiry scenario logs
     *
     * @param cursor cursor
     * @param pageSize page size
     * @param startDate start time
     * @param endDate end time
     *
     * @return {@link Submit} for network operation
     */
    @GET("/scenario-manager/v3/scenarios/logs?")
    Submit<ScenarioLogResp> inquiryLog(@Query("cursor") String cursor, @Query("pageSize") Integer pageSize,
            @Query("startTime") String startDate, @Query("endTime") String endDate);

    /**
     * inquiry cloud scenario data table
     *
     * @param body request body
     *
     * @return {@link Submit} for network operation
     */
    @POST("/scenario-manager/v1/scenarios/cloud-inquiry")
    Submit<String> inquiry(@Body Object body);

    /**
     * get scenario detail data from cloud
     *
     * @param scenarioId scenario id
     *
     * @return {@link Submit} for network operation
     */
    @GET("/*query_my_scenario_detail_data*/scenario-manager/v1/scenarios/{scenarioId}")
    Submit<ScenarioDetail> searchDetail(@Path("scenarioId") String scenarioId);

    /**
     * get scenario detail data from cloud
     *
     * @param scenarioId
     *            scenario id
     *
     * @return {@link Submit} for network operation
     */
    @GET("/*query_my_scenario_detail_data*/scenario-manager/v2/scenarios/{scenarioId}")
    Submit<ScenarioDetail> searchDetailV2(@Path("scenarioId") String scenarioId);

    /**
     * create scenario to cloud
     *
     * @param request scenario detail data
     *
     * @return {@link Submit} for network operation
     */
    @POST("/scenario-manager/v1/scenarios")
    Submit<ScenarioCreateResp> create(@Body ScenarioDetail request);

    /**
     * create scenario to cloud
     *
     * @param request scenario detail data
     *
     * @return {@link Submit} for network operation
     */
    @POST("/scenario-manager/v2/scenarios")
    Submit<ScenarioCreateResp> createV2(@Body ScenarioDetail request);

    /**
     * create scenario to cloud
     *
     * @param request scenario detail data
     * @param scenarioId scenario id
     * @param themeId theme id
     * @param source source
     * @param tabId tab id
     *
     * @return {@link Submit} for network operation
     */
    @POST("/*add_my_scenario_from_discover*/scenario-manager/v1/scenarios/{scenarioId}")
    Submit<ScenarioCreateResp> create(@Body ScenarioDetail request, @Path("scenarioId") String scenarioId,
                                      @Query("themeId") String themeId, @Query("from") String source,
                                      @Query("tabId") String tabId);

    /**
     * create scenario to cloud
     *
     * @param request scenario detail data
     * @param scenarioId scenario id
     * @param themeId theme id
     * @param source source
     * @param tabId tab id
     *
     * @return {@link Submit} for network operation
     */
    @POST("/*add_my_scenario_from_discover*/scenario-manager/v2/scenarios/{scenarioId}")
    Submit<ScenarioCreateResp> createV2(@Body ScenarioDetail request, @Path("scenarioId") String scenarioId,
                                        @Query("themeId") String themeId, @Query("from") String source,
                                        @Query("tabId") String tabId);

    /**
     * update scenario to cloud
     *
     * @param request scenario detail data
     * @param scenarioId scenario id
     *
     * @return {@link Submit} for network operation
     */
    @PUT("/*update_scenario_info*/scenario-manager/v1/scenarios/{scenarioId}")
    Submit<ScenarioUpdateResp> update(@Body ScenarioDetail request, @Path("scenarioId") String scenarioId);

    /**
     * update scenario to cloud
     *
     * @param request scenario detail data
     * @param scenarioId scenario id
     *
     * @return ScenarioUpdateResp for network operation
     */
    @PUT("/*update_scenario_info*/scenario-manager/v2/scenarios/{scenarioId}")
    Submit<ScenarioUpdateResp> updateV2(@Body ScenarioDetail request, @Path("scenarioId") String scenarioId);

    /**
     * batch delete scenario
     *
     * @param scenarioIds scenario ids
     *
     * @return {@link Submit} for network operation
     */
    @DELETE("/scenario-manager/v1/scenarios?")
    Submit<Void> batchDelete(@Query("SID") String scenarioIds);

    /**
     * delete scenario
     *
     * @param scenarioId scenario id
     * @return {@link Submit} for network operation
     */
    @DELETE("/*delete_scenario_card*/scenario-manager/v1/scenarios/{scenarioId}")
    Submit<Void> delete(@Path("scenarioId") String scenarioId);

    /**
     * get scenario detail data from cloud
     *
     * @param request scenario ids
     *
     * @return {@link Submit} for network operation
     */
    @POST("/scenario-manager/v2/details")
    Submit<List<ScenarioDetail>> getScenariosDetails(@Body ScenarioBatchReq request);

    /**
     * login cloud with user info.
     *
     * @param data {@link LoginReq}, user info
     *
     * @return {@link Submit} for network operation
     */
    @POST("/scenario-manager/v1/user/login")
    Submit<LoginRes> login(@Body LoginReq data);

    /**
     * login cloud with user info.
     *
     * @param data {@link LoginReq}, user info
     *
     * @return {@link Submit} for network operation
     */
    @POST("/scenario-manager/v2/user/login")
    Submit<LoginRes> loginV2(@Body LoginReq data);

    /**
     * logout cloud with user info.
     *
     * @param data {@link LogoutReq}, user info
     *
     * @return {@link Submit} for network operation
     */
    @POST("/scenario-manager/v1/user/logout")
    Submit<LogoutRes> logout(@Body LogoutReq data);

    /**
     * query Action Abilities
     *
     * @param requestBody request body
     *
     * @return action detail info
     */
    @POST("/scenario-manager/v3/ability/query")
    Submit<String> queryActionV3(@Body GetAbilityInfoReqBean requestBody);

    /**
     * query Action Abilities
     *
     * @param requestBody request body
     *
     * @return action detail info
     */
    @POST("/scenario-manager/v3/ability/query")
    Submit<String> queryAction(@Body GetAbilityInfoReqBean requestBody);

    /**
     * query Abilities
     *
     * @param requestBody request body
     *
     * @return condition detail info
     */
    @POST("/scenario-manager/v3/ability/query")
    Submit<String> queryAbilitiesV3(@Body CatalogInfo requestBody);

    /**
     * query Abilities
     *
     * @param requestBody request body
     *
     * @return condition detail info
     */
    @POST("/scenario-manager/v3/ability/query")
    Submit<String> queryAbilities(@Body CatalogInfo requestBody);

    /**
     * query device list info
     *
     * @param devInfo devInfo info
     * @return void
     */
    @POST("/scenario-manager/v1/scenarios/searchDevice")
    Submit<Void> queryDevices(@Body BriefDeviceInfo devInfo);

    /**
     * save config in cloud
     *
     * @param saveConfig save config
     * @return saveConfig resp
     */
    @POST("/scenario-manager/v1/scenarios/device")
    Submit<ScenarioDeviceResp> saveConfig(@Body Object saveConfig);

    /**
     * get share detail info from server
     *
     * @param shareCode shareCode
     *
     * @return share detail info
     */
    @GET("/scenario-manager/v1/scenarios/share/detail")
    Submit<String> getShareDetailInfo(@Query("shareCode") String shareCode);

    /**
     * get shareCode from server
     *
     * @param shareInfo shareInfo
     *
     * @return shareCode
     */
    @POST("/scenario-manager/v1/scenarios/share")
    Submit<String> getShareCode(@Body ShareInfo shareInfo);

    /**
     * update order info in cloud
     *
     * @param info order info
     *
     * @return resp
     */
    @POST("/scenario-manager/v1/orders")
    Submit<Void> updateOrders(@Body ScenarioOrderReq info);

    /**
     * resource info
     *
     * @param resourceId resource id
     * @return resource info
     */
    @GET("/scenario-market/v0/resource/detail?")
    Submit<String> resourceWithoutAT(@Query("resourceId") long resourceId);

    /**
     * resource info
     *
     * @param resourceId resource id
     * @return resource info
     */
    @GET("/*query_scenario_discover_detail*/scenario-market/v1/resource/{resourceId}")
    Submit<String> resource(@Path("resourceId") long resourceId);

    /**
     * resource info
     *
     * @param resourceId resource id
     * @param tabId tab id
     * @return resource info
     */
    @GET("/*query_scenario_discover_detail*/scenario-market/v1/resource/{resourceId}?")
    Submit<String> resourceWithTab(@Path("resourceId") long resourceId, @Query("tabId") long tabId);

    /**
     * user operation like or unlike
     *
     * @param resourceId resource id
     * @param tabId tab id
     * @param operation operation type
     * @return void
     */
    @POST("/*scenario_coolplay_like_unlike*/scenario-market/v1/resource/{resourceId}?")
    Submit<Void> userOperation(@Path("resourceId") long resourceId, @Query("tabId") long tabId,
                               @Query("oprType") String operation);

    /**
     * batch add topic card to my scenario list
     *
     * @param batchCardReq batch add topic card to my scenario list
     * @return scenario info
     */
    @POST("/scenario-manager/v1/scenarios/batch/add")
    Submit<ScenarioIdListBean> batchAddDeviceRecommendScene(@Body BatchCardReq batchCardReq);

    /**
     * query scenario Content
     *
     * @param deviceId device id
     * @param eventType event type
     * @return resp scenario content
     */
    @GET("/scenario-manager/v1/scenarios/deviceGetScenario")
    Submit<ScenarioDetail> querySceneDetailByDevIdAndType(@Query("devId") String deviceId,
            @Query("type") String eventType);

    /**
     * query scenario list
     *
     * @param requestData the request data for query scenario
     * @return resp scenario list
     */
    @POST("/scenario-manager/v1/scenarios/device/query")
    Submit<String> queryScenarioByDevIdAndType(@Body Object requestData);

    /**
     * query layout information
     *
     * @param data {@link DiscoveryInfo} request entity
     * @return LayoutInfo
     */
    @POST("/scenario-market/v2/layout/query")
    Submit<LayoutInfo> queryLayout(@Body DiscoveryInfo data);

    /**
     * query layout information without user info
     *
     * @param data {@link DiscoveryInfo} request entity
     * @return LayoutInfo
     */
    @POST("/scenario-market/v0/layout/query")
    Submit<LayoutInfo> queryLayoutNullUserInfo(@Body DiscoveryInfo data);

    /**
     * remain card under the tab
     *
     * @param layoutId layout ID
     * @param tabId tabl ID
     * @param cursor cursor
     * @param size size
     * @return CardsInfo
     */
    @GET("/*scenario_discovery_tab_remain_card*/scenario-market/v2/layout/{layoutId}/tab/{tabId}?")
    Submit<CardsInfo> queryTabCards(@Path("layoutId") long layoutId, @Path("tabId") long tabId,
            @Query("cursor") int cursor, @Query("size") int size);

    /**
     * remain card under the tab
     *
     * @param layoutId layout ID
     * @param tabId tabl ID
     * @param cursor cursor
     * @param size size
     * @return CardsInfo
     */
    @GET("/*unlogin_scenario_discovery_tab_remain_card*/scenario-market/v0/layout/{layoutId}/tab/{tabId}?")
    Submit<CardsInfo> queryTabCardsNullUser(@Path("layoutId") long layoutId, @Path("tabId") long tabId,
            @Query("cursor") int cursor, @Query("size") int size);

    /**
     * query all devices
     *
     * @return device detail list info
     */
    @GET("/smart-life/v3/devices")
    Submit<List<DeviceEntity>> getAllDevices();

    /**
     * query the device details that need the permission descriptions
     *
     * @param requestData the request data for query the device details that need the permission descriptions
     * @return the device details that need the permission descriptions
     */
    @POST("/scenario-manager/v1/scenarios/cloud-inquiry")
    Submit<PermissionDescriptionInfo> queryPermissionDescription(@Body PermissionRequest requestData);

    /**
     * scene - check all commands
     *
     * @param data the request data for check all commands
     * @return the check result
     */
    @POST("/scenario-manager/v1/scenarios/voice/checkCommands")
    Submit<String> validateVoiceControl(@Body VoiceItemReq data);

    /**
     * user satisfied FA recommendation scene
     *
     * @return whether to display recommendation scene tips
     */
    @GET("/scenario-market/v1/satisfiedRecommendationScene")
    Submit<WhetherToDisplayRecommendTips> satisfiedRecommendationScene();

    /**
     * user satisfied SP recommendation scene
     *
     * @param prodId product id
     * @param suiteId suit card id
     * @return whether to display recommendation scene tips
     */
    @GET("/scenario-market/v1/satisfiedRecommendationScene")
    Submit<WhetherToDisplayRecommendTips> satisfiedRecommendationScene(@Query("prodId") String prodId,
            @Query("suiteId") String suiteId);

    /**
     * save scene data sync status
     *
     * @param sceneDataSyncStatus scene data sync status detail
     * @return void
     */
    @POST("/scenario-manager/v1/grant")
    Submit<Void> saveSceneDataSyncStatus(@Body WhetherToDisplaySceneDataSyncTips sceneDataSyncStatus);

    /**
     * get scene data sync status
     *
     * @return scene data sync status detail
     */
    @GET("/scenario-manager/v1/grant")
    Submit<WhetherToDisplaySceneDataSyncTips> getSceneDataSyncStatus();

    /**
     * search cards by scenario and theme
     *
     * @param disKey scenario key
     * @param commStatus theme
     * @return search result
     */
    @GET("/scenario-market/v1/resource?")
    Submit<String> searchCards(@Query("scenario") String disKey, @Query("theme") String commStatus);

    /**
     * update scenario log date
     *
     * @param scenarioId the scenarioId which need to update
     * @param data       request data for updating scenario
     * @return response body
     */
    @PUT("/scenario-manager/v1/scenarios/{scenarioId}/logs")
    Submit<String> updateLogDate(@Path("scenarioId") String scenarioId, @Body Object data);


    /**
     * query author
     *
     * @param authorId the author id
     * @return the author info
     */
    @GET("/*get_scenario_author_info*/scenario-manager/v1/author/{authorId}")
    Submit<SceneAuthorInfo> getAuthorInfo(@Path("authorId") String authorId);

    /**
     * device status
     *
     * @param devId device id
     * @return device status
     */
    @GET("/scenario-manager/v1/scenarios/queryDeviceNowStatus")
    Submit<String> queryDeviceNowStatus(@Query("devId") String devId);

    /*
     * query scenario suite recommend info
     *
     * @param cursor the cursor
     * @param pageSize the pageSize
     * @return recommend scene cards
     */
    @GET("/*query_scenario_suite_recommend_info*/scenario-market/v1/suitcard")
    Submit<SceneRecommendationCards> queryRecommendScene(@Query("cursor") int cursor, @Query("pageSize") int pageSize);

    /**
     * query custom fa content by faId
     *
     * @param faId the out bound fa id
     * @return fa content
     */
    @GET("/scenario-manager/v1/scenarios/queryFaScene/{faId}")
    Submit<String> queryFaContent(@Path("faId") String faId);

    /**
     * query the author's card
     *
     * @param authorId the authodId
     * @param kindId   the type of scene.
     * @param cursor   the the page number of the start page
     * @param pageSize the size of page
     * @return see the {@link AuthorCardBean}
     */
    @GET("/*get_scenario_author_info*/scenario-market/v1/author/{authorId}/cards")
    Submit<AuthorCardBean> queryAuthorCard(@Path("authorId") String authorId, @Query("kindId") int kindId,
            @Query("cursor") int cursor,
            @Query("pageSize") int pageSize);

    /**
     * query the author
     *
     * @param authorId the author id
     * @return see the {@link SceneAuthorInfo} value
     */
    @GET("/*get_scenario_author_info*/scenario-market/v1/author/{authorId}")
    Submit<SceneAuthorInfo> queryAuthorById(@Path("authorId") String authorId);

    /**
     * topics
     *
     * @param pageSize the page count
     * @return see {@link TopicCards}
     */

    @GET("/scenario-market/v1/topics?")
    Submit<TopicCards> topics(@Query("pageSize") String pageSize);

    /**
     * recommend card info
     *
     * @return {@link RecommendCardInfo}
     */
    @GET("/scenario-market/v1/assistant/recommend/cardInfo")
    Submit<RecommendCardInfo> queryRecommendCards();

    /**
     * query scenario recommend info
     *
     * @param data request entity
     * @return CardsInfo
     */
    @POST("/scenario-market/v1/recommend/cards")
    Submit<CardsInfo> queryScene(@Body Object data);
}
