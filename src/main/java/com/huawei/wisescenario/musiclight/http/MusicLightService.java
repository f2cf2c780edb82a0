/*
 * Declares the scenario-manager REST endpoints for music-light data as an HMS restclient
 * interface. Annotations map each method to an HTTP verb and path: @Path values fill {scenarioId}
 * and {lightDataId}, @Query values become URL parameters and @Body objects become the request
 * body. Each call returns a Submit to execute. Five methods read the reply as a raw String, while
 * modifyLightMode and deleteLightMode use Void.
 */
package com.huawei.wisescenario.musiclight.http;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ServiceFactory;
import com.huawei.hms.framework.network.restclient.Submit;
import com.huawei.hms.framework.network.restclient.annotate.Body;
import com.huawei.hms.framework.network.restclient.annotate.DELETE;
import com.huawei.hms.framework.network.restclient.annotate.GET;
import com.huawei.hms.framework.network.restclient.annotate.POST;
import com.huawei.hms.framework.network.restclient.annotate.PUT;
import com.huawei.hms.framework.network.restclient.annotate.Path;
import com.huawei.hms.framework.network.restclient.annotate.Query;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

public interface MusicLightService {
    /**
     * Shared instance built by ServiceFactory when the interface is initialized.
     */
    MusicLightService NETWORK_MANAGER_NOT_INIT = ServiceFactory.create(MusicLightService.class);

    @GET("/scenario-manager/v1/lightdata?")
    Submit<String> queryLightAndMode(@Query("scenarioId") String scenarioId,
        @Query("devTypes") String devTypes,
        @Query("music") String music);

    @GET("/*query_scenario_card_record_info*/scenario-manager/v1/scenarios/{scenarioId}/resource/url?")
    Submit<String> queryCloudRecord(@Path("scenarioId") String scenarioId,
        @Query("resourceId") String resourceId);

    /**
     * Posts a JsonObject that the caller builds; the reply comes back as an unparsed string.
     */
    @POST("/scenario-manager/v1/lightdata/lightcommand")
    Submit<String> generateRhythmConf(@Body JsonObject body);

    @GET("/scenario-manager/v1/lightdata/lightcommand/{scenarioId}")
    Submit<String> queryRhythmConf(@Path("scenarioId") String scenarioId);

    @POST("/*add_scenario_lamp_pattern*/scenario-manager/v1/lightdata/{scenarioId}")
    Submit<String> addLightMode(@Path("scenarioId") String scenarioId, @Body ModeInfo modeInfo);

    @PUT("/*update_scenario_lamp_pattern_info*/scenario-manager/v1/lightdata/{scenarioId}")
    Submit<Void> modifyLightMode(@Path("scenarioId") String scenarioId, @Body ModeInfo modeInfo);

    @DELETE("/*delete_scenario_lamp_pattern*/scenario-manager/v1/lightdata/{scenarioId}/{lightDataId}")
    Submit<Void> deleteLightMode(@Path("scenarioId") String scenarioId, @Path("lightDataId") String lightDataId);
}
