/*
 * Rewrites scenario action titles into placeholder templates that point each placeholder at a
 * child action's capability. Every entry point deserializes the JSON action bean afresh with
 * GsonUtils, so each action it produces is a separate object. collectTitles and
 * collectTitlesFromTitle build one title per flag or name and pick the matching child actions.
 * They pass the assembled string to addTitleAction, which puts the title on either the matched
 * child or the parent copy and appends that action to the caller's output list. splitPart, partAt
 * and resolveAbility are shared bounds-checked helpers.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;
import android.util.ArrayMap;

import cafebabe.SharedHelpers;
import cafebabe.StringSlicer;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionTitleBuilder {
    public static final Logger LOG = LoggerFactory.getLogger(ActionTitleBuilder.class);
    public final List<String> actionTypes = new ArrayList<>();

    /**
     * Maps an upper-cased capability id to the ability name placed after "ui.huawei." in a title;
     * resolveAbility falls back to selectIoTDeviceAbilities for any id not listed here.
     */
    public final Map<String, String> titleMap = new ArrayMap<>();

    /**
     * Seeds the type list and the single PLAYTEXT mapping, so a playText capability resolves to
     * selectTextInput.
     */
    public ActionTitleBuilder() {
        actionTypes.add("ONOFF");
        actionTypes.add("ALLONOFF");
        titleMap.put("PLAYTEXT", "selectTextInput");
    }

    /**
     * Rewrite Title For ActionBean
     *
     * @param actionBean actionBean
     * @return ScenarioAction ScenarioAction
     * @throws ScenarioException ScenarioException
     */
    public final ScenarioAction rewriteTitle(final JsonObject actionBean) throws ScenarioException {
        // Works on a fresh copy of the bean and handles the title one "}"-terminated placeholder
        // at a time; for example "${a:x:y}" becomes
        // "${actions[capabilityId|cap].a:ui.huawei.selectIoTDeviceAbilities:y}", where cap is the
        // first child's capability id.
        ScenarioAction actionTmp = GsonUtils.fromJson(actionBean, ScenarioAction.class);

        // String.split drops trailing empty pieces, so a closing "}" at the end is lost here and
        // restored by the append after each part.
        String[] parts = actionTmp.getTitle().split("\\}");

        StringBuffer strBuffer = new StringBuffer();

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            // Parts that already reference actions[ are kept verbatim; any other part needs at
            // least one child action, since its capability id is read from getActions().get(0).
            if (!part.contains("actions[")) {
                String[] innerList = part.split(":");

                // Only the first and third ":"-fields survive: the first gets the capability
                // prefix inserted after "${", and the second is dropped in favour of the fixed
                // ability segment appended below.
                part = StringSlicer.replace(partAt(innerList, 0), "${",
                    StringUtils2.builderOf("${actions[capabilityId|").append(
                            actionTmp.getActions().get(0).getCapabilityId()).append("].").toString()
                        + "");

                strBuffer.append(part);

                strBuffer.append(":ui.huawei.selectIoTDeviceAbilities:");

                // partAt yields "" when the part has fewer than three fields, so such a part ends
                // right after the ability segment's colon.
                strBuffer.append(partAt(innerList, 2));

                if (parts[i].split("\\}").length > 2) {
                    strBuffer.append(splitPart(parts[i], "\\}", 2));
                }
            } else {
                strBuffer.append(part);
            }

            // Appended after every part, so a title whose last part had no closing brace gains
            // one.
            strBuffer.append("}");
        }

        actionTmp.setTitle(strBuffer.toString());

        return actionTmp;
    }

    /**
     * Produces one action per entry of actionsTitleName and appends it to finalActionStuList. Each
     * entry gathers every child whose title contains that name; children whose first field is
     * longer than two characters become comma-separated actions[capabilityId|id].field query
     * items, which replace the head of the template taken from actionsTitleNameAll.
     */
    public final void collectTitlesFromTitle(List<String> actionsTitleName,
        final String actionsTitleNameAll, final JsonObject actionBean, final String path,
        final String actionId, final List<ScenarioAction> finalActionStuList)
        throws ScenarioException {
        String strBuf;

        StringBuffer strBuffer;

        for (int i = 0; i < actionsTitleName.size(); i++) {
            // The template head is the text before the first ":" of actionsTitleNameAll, rebuilt
            // for each name because strBuf is overwritten inside the loop.
            String actionsTitleNameAllHead = splitPart(actionsTitleNameAll, ":", 0);

            strBuf = actionsTitleNameAllHead + ":ui.huawei.selectIoTDeviceAbilities:";

            // Deserialized anew per name so each output action is a separate object; a null child
            // list becomes empty so the inner loop runs zero times.
            ScenarioAction actionTmp = GsonUtils.fromJson(actionBean, ScenarioAction.class);

            if (actionTmp.getActions() == null) {
                actionTmp.setActions(new ArrayList<ScenarioAction>());
            }

            List<ScenarioAction> returnActionsTmp = new ArrayList<>();

            strBuffer = new StringBuffer();

            ScenarioAction actionStuTmp = null;

            for (int j = 0; j < actionTmp.getActions().size(); j++) {
                if (!actionTmp.getActions().get(j).getTitle().contains(actionsTitleName.get(i))) {
                    continue;
                }

                // Two-level means the child's first ":"-field has at most two characters, such as
                // "ab" or "${"; then the name itself becomes the template and nothing is added to
                // the query.
                boolean isTwoLevel =
                    splitPart(actionTmp.getActions().get(j).getTitle(), ":", 0).length() <= 2;

                if (isTwoLevel) {
                    strBuf = actionsTitleName.get(i);
                } else {
                    strBuffer.append("actions[capabilityId|");

                    strBuffer.append(actionTmp.getActions().get(j).getCapabilityId());

                    strBuffer.append("].");

                    strBuffer.append(StringSlicer.replace(
                        splitPart(actionTmp.getActions().get(j).getTitle(), ":", 0), "${", ""));

                    strBuffer.append(",");

                    // Swaps in the ability resolved from this child's capability; once it has
                    // become another name such as selectTextInput, later matches no longer find
                    // the placeholder to replace.
                    strBuf = StringSlicer.replace(strBuf, "selectIoTDeviceAbilities",
                        resolveAbility(actionTmp.getActions().get(j).getCapabilityId()));
                }

                // Every match is kept among the output children, but only the last one is
                // remembered for addTitleAction.
                actionStuTmp = actionTmp.getActions().get(j);

                returnActionsTmp.add(actionStuTmp);
            }

            // Drops the trailing comma left by the last appended query item.
            String querys = cafebabe.StringUtils2.safeSubstring(strBuffer.toString(), 0,
                strBuffer.toString().length() - 1);

            actionTmp.setActions(returnActionsTmp);

            strBuffer = new StringBuffer();

            boolean stringEmpty = TextUtils.isEmpty(querys);

            strBuffer.append(path);

            // With an empty query the title is path plus the template as it stands.
            if (stringEmpty) {
                strBuffer.append(strBuf);
            } else {
                // Otherwise the template head is replaced by "${" plus the query, then "=" is
                // added and the name, actionId and "}" are passed in that order to
                // SharedHelpers.appendBufferStrings.
                strBuffer.append(StringSlicer.replace(strBuf, splitPart(strBuf, ":", 0),
                    "${" + querys));
                strBuffer.append("=");
                SharedHelpers.appendBufferStrings(strBuffer, actionsTitleName.get(i),
                    actionId, "}");
            }

            // A match hands the title to addTitleAction; without one, the parent copy, now holding
            // an empty child list, takes the title directly.
            if (actionStuTmp != null) {
                addTitleAction(strBuffer, actionStuTmp, finalActionStuList, actionTmp);
            } else {
                actionTmp.setTitle(strBuffer.toString());

                finalActionStuList.add(actionTmp);
            }
        }
    }

    /**
     * Collect Titles from ActionBean Title
     *
     * @param staticFlagnew staticFlagnew
     * @param actionBean actionBean
     * @param actionStuTmp actionStuTmp
     * @param path path
     * @param actionId actionId
     * @param finalActionStuList finalActionStuList
     * @throws ScenarioException ScenarioException
     */
    public final void collectTitles(final List<String> staticFlagnew, final JsonObject actionBean,
        final ScenarioAction actionStuTmp, final String path, final String actionId,
        final List<ScenarioAction> finalActionStuList) throws ScenarioException {
        // Flags containing "=" are skipped and yield no output action; every other flag yields
        // exactly one, since both branches at the end add one.
        for (int i = 0; i < staticFlagnew.size(); i++) {
            boolean isFlag = staticFlagnew.get(i).contains("=");

            if (!isFlag) {
                ScenarioAction actionStuTmpTmp = GsonUtils.fromJson(actionBean, ScenarioAction.class);

                if (actionStuTmpTmp.getActions() == null) {
                    actionStuTmpTmp.setActions(new ArrayList<>());
                }

                List<ScenarioAction> returnActionsTmp = new ArrayList<>();

                // The supplied actionStuTmp, when present, comes first in the child list of every
                // output action, ahead of the matched child.
                if (actionStuTmp != null) {
                    returnActionsTmp.add(actionStuTmp);
                }

                ScenarioAction returnActionsTmpTmp = null;

                String actionsTitle = "";

                String capabilityId = "";

                // only the first child action whose title contains the flag is used
                for (int j = 0; j < actionStuTmpTmp.getActions().size(); j++) {
                    if (actionStuTmpTmp.getActions().get(j).getTitle().contains(staticFlagnew.get(i))) {
                        boolean isTwoLevel =
                            splitPart(actionStuTmpTmp.getActions().get(j).getTitle(), ":", 0)
                                .length() <= 2;

                        // With a two-level match the flag itself becomes the title and
                        // capabilityId stays empty.
                        if (isTwoLevel) {
                            actionsTitle = staticFlagnew.get(i);
                        } else {
                            actionsTitle = splitPart(actionStuTmpTmp.getActions().get(j).getTitle(),
                                ":", 0);

                            // Otherwise the title is the child's first field plus
                            // ":ui.huawei.<ability>:", e.g. "${in" with capability playText gives
                            // "${in:ui.huawei.selectTextInput:".
                            actionsTitle =
                                StringUtils2.concat(actionsTitle, ":ui.huawei.selectIoTDeviceAbilities:");

                            capabilityId = actionStuTmpTmp.getActions().get(j).getCapabilityId();

                            actionsTitle =
                                StringSlicer.replace(actionsTitle, "selectIoTDeviceAbilities",
                                    resolveAbility(actionStuTmpTmp.getActions().get(j).getCapabilityId()));
                        }

                        returnActionsTmpTmp = actionStuTmpTmp.getActions().get(j);

                        returnActionsTmp.add(actionStuTmpTmp.getActions().get(j));
                        break;
                    }
                }

                actionStuTmpTmp.setActions(returnActionsTmp);

                StringBuffer strBuffer = new StringBuffer();

                strBuffer.append(path);
                // Only the non-two-level case puts a ":" here unless the flag has one, so this
                // branch inserts the capability path after "${" and then passes the flag, "}" and
                // actionId, in that order, after "=".
                if (actionsTitle.contains(":")) {
                    strBuffer.append(StringSlicer.replace(actionsTitle, "${",
                        "${" + "actions[capabilityId|" + capabilityId + "]."));
                    strBuffer.append("=");

                    SharedHelpers.appendBufferStrings(strBuffer, staticFlagnew.get(i),
                        "}", actionId);

                } else {
                    // A two-level match leaves the bare flag after path, and no match leaves path
                    // alone.
                    strBuffer.append(actionsTitle);
                }

                if (returnActionsTmpTmp != null) {
                    addTitleAction(strBuffer, returnActionsTmpTmp, finalActionStuList,
                        actionStuTmpTmp);
                } else {
                    actionStuTmpTmp.setTitle(strBuffer.toString());

                    finalActionStuList.add(actionStuTmpTmp);
                }
            }
        }
    }

    /**
     * Stores the finished title and appends exactly one action to actionStuListTmp: titles
     * containing "|playText" go on returnActionTmp, the matched child; all others go on
     * actionStuTmp, the parent copy.
     */
    public final void addTitleAction(StringBuffer titleRet, ScenarioAction returnActionTmp,
        List<ScenarioAction> actionStuListTmp, ScenarioAction actionStuTmp) {
        String strBufferPlayTextKey = "|playText";

        if (titleRet.toString().contains(strBufferPlayTextKey)) {
            StringBuffer strBuffer = new StringBuffer();
            String propertyName = "actions[capabilityId|playText].input.";

            String strBuf = titleRet.toString();

            // Strips the playText input path so the placeholder names the field directly.
            String strBufferPlayText = StringSlicer.replace(strBuf, propertyName, "");
            String contents[] = strBufferPlayText.split("=");
            // Fewer than two "=" means at most one assignment, so there is no second segment to
            // reshape and the stripped title is kept.
            if (contents.length <= 2) {
                returnActionTmp.setTitle(strBufferPlayText);
                actionStuListTmp.add(returnActionTmp);
                return;
            }
            // contentStr is the text between the first and second "}", the assignment whose value
            // may be a range.
            String contentStr = splitPart(strBufferPlayText, "\\}", 1);

            String caseContent = "";

            // Only a value containing "-", taken as a start-end range, is rewritten.
            boolean isTime = contentStr.contains("-");
            if (!isTime) {
                returnActionTmp.setTitle(strBufferPlayText);
                actionStuListTmp.add(returnActionTmp);
                return;
            }
            // For a comma list the second item is taken, e.g. "k=a,8-10" gives caseContent "8-10".
            if (splitPart(contentStr, "=", 1).contains(",")) {
                caseContent = partAt(splitPart(contentStr, "=", 1).split(","), 1);
            } else {
                caseContent = splitPart(contentStr, "=", 1);
            }

            String starthours = splitPart(caseContent, "-", 0);

            String endhours = splitPart(caseContent, "-", 1);

            // Rebuilds the title as the first segment minus "actions[*].input.", then "}", start,
            // key, "=", end and "}"; tracing the stripped title "head=x}k=a,8-10" gives start "8",
            // end "10" and result "head=x}8k=10}".
            strBufferPlayText = strBuffer
                .append(StringSlicer.replace(splitPart(strBufferPlayText, "\\}", 0), "actions[*].input.", ""))
                .append("}").append(starthours)
                .append(splitPart(contentStr, "=", 0)).append("=").append(endhours).append("}")
                .toString();

            returnActionTmp.setTitle(strBufferPlayText);

            actionStuListTmp.add(returnActionTmp);
        } else {
            // Non-playText titles land on the parent copy, which already holds the matched
            // children.
            actionStuTmp.setTitle(titleRet.toString());

            actionStuListTmp.add(actionStuTmp);
        }
    }

    /**
     * Returns the index-th piece of content split by the regex, or "" when content is null or
     * empty (logged as an error) or the index is out of range; because split takes a regex,
     * callers escape "}" as "\\}".
     */
    public final String splitPart(String content, String regex, int index) {
        if (!TextUtils.isEmpty(content)) {
            String[] list = content.split(regex);
            if (index >= 0 && index < list.length) {
                return list[index];
            } else {
                return "";
            }
        }
        LOG.error("title is null");
        return "";

    }

    /**
     * Bounds-checked array read returning "" for a negative or too-large index.
     */
    public final String partAt(String[] strBuffer, int index) {
        return index >= 0 && index < strBuffer.length ? strBuffer[index] : "";
    }

    /**
     * capabilityId must be non-null; upper-casing with Locale.ROOT makes the lookup ignore case,
     * so "playText" maps to selectTextInput, while an unmapped id or one mapped to "" yields
     * selectIoTDeviceAbilities.
     */
    public final String resolveAbility(String capabilityId) {
        String key = capabilityId.toUpperCase(Locale.ROOT);
        return TextUtils.isEmpty(titleMap.get(key))
            ? "selectIoTDeviceAbilities"
            : titleMap.get(key);
    }
}
