/*
 * Holds fields that describe one configured action, reports the action as editable by default, and
 * offers a static parser that extracts the back-fill path from a placeholder in an action title.
 */
package com.huawei.hiscenario;

import cafebabe.StringSlicer;

import com.google.gson.JsonObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 解析场景json文件中,用户配置动作
 */
public class ScenarioActionBase {
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioActionBase.class);
    public String mDevId;
    public String mProdId;
    public String mDevNickName;
    public String mDevType;
    public JsonObject mResult;
    public boolean needsBackFill;
    public String titleText;
    public String backFillPath;
    public JsonObject actionInput;
    public TitleBarOps mTitleView;
    public String actionType;
    public String recordName;


    /**
     * 是否支持编辑
     *
     * @return 是否支持编辑
     */
    public boolean isSupported() {
        return true;
    }

    // Parse the path from title: "${inputs.foo:'Have ${n} oranges'}"
    public static String parseBackFillPath(String title, boolean leftBrace) {
        if (title == null) {
            LOG.error("No title for action");
            return null;
        }
        int start, end;
        if (leftBrace) { // inputs.foo
            // With leftBrace true the first "${" is used. In the example, start is 2 and the first
            // '}' after it closes "${n", so the slice is "inputs.foo:'Have ${n" and the part
            // before ':' is "inputs.foo".
            start = title.indexOf("${") + 2;
        } else { // n
            start = title.lastIndexOf("${") + 2;
        }
        // indexOf returns -1 when "${" is absent, which makes start 1, hence the check against 2.
        if (start < 2) {
            LOG.error("${ not found in title");
            return null;
        }
        end = title.indexOf('}', start);
        if (end < 0) {
            LOG.error("} not found in title");
            return null;
        }
        String fcn = StringSlicer.slice(title, start, end);
        String[] fcnAndPath = fcn.split(":");
        if (fcnAndPath.length <= 0 || fcnAndPath[0].isEmpty()) {
            LOG.error("No back-fill path in title");
            return null;
        }
        return fcnAndPath[0];
    }
}
