/*
 * Carries a list of scenario log entries together with the paging fields cursor, pageSize and
 * hasMore, as a Lombok data bean.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Scene Logs resp
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ScenarioLogResp
{
    public String cursor;

    public int pageSize;

    public boolean hasMore;

    public List<ScenarioLogRespBean> logs;
}
