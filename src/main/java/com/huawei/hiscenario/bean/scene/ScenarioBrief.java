/*
 * Scenario summary record that shows up as one entry in a list UI, with its item type taken from
 * the numeric type field. It holds card display data (icons, colours, maps of strings) and virtual
 * app references: one manual virtual app plus a list of others. Virtual app id and version lookups
 * are passed on to VirtualAppBrief's static helpers, with null-safe static wrappers for a missing
 * brief. myClone builds an independent copy that a caller can change without touching the source.
 */
package com.huawei.hiscenario.bean.scene;

import cafebabe.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lombok builds equals, hashCode and toString from every instance field, including the maps and
 * lists, so two briefs are equal only when their nested contents match too.
 */
@EqualsAndHashCode
@Getter
@Builder
@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ScenarioBrief implements ListItem {
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioBrief.class);
    /**
     * Type codes held in the type field; getItemType returns the same number for each of these.
     */
    public static final int DUMMY = -1;
    public static final int MIXED = 0;
    public static final int MANUAL = 1;
    public static final int VIEW_BOARD = 2;
    public static final int AUTO = 3;
    public static final int DIVIDER = 4;

    public String appId;
    public String showFlag;
    public String scenarioCardId;
    public String templateId;
    public String title;
    public String version;
    /**
     * Primitive boolean, so an unset status reads as false, not null.
     */
    public boolean status;
    public String tag;
    public String picture;
    public String logo;
    public String linearIcon;
    public String facetedIcon;
    public String backendIcon;
    public String darkIcon;
    public String logoDark;
    public String dynamicFacetedIcon;
    public String dynamicFacetedIconDark;
    public String gifIcon;
    public String gifDarkIcon;
    public Integer order;
    public ScenarioCardSetting settings;
    /**
     * Boxed so that a missing type can be told apart from MIXED; getItemType still maps both to 0.
     */
    public Integer type;
    public String url;
    public String backgroundColor;
    public String foreground;
    public String description;
    public Map<String, String> viewBoardMap;
    public Map<String, String> cardMap;
    /**
     * Primitive int, defaulting to 0 when not set.
     */
    public int descriptionCount;
    public String supportVersion;
    public String descriptionInfo;
    public int cardVersion;

    public VirtualAppBrief manualVa;
    /**
     * Entries may be null; myClone keeps null entries at the same positions.
     */
    public List<VirtualAppBrief> vas;

    public boolean hasAlpha;

    @Override
    public int getItemType() {
        // A null type is returned as item type 0, the same as MIXED.
        // MIXED and any value outside DUMMY to DIVIDER both map to item type 0.
        if (type == null) {
            return 0;
        }
        // Unboxing the Integer here is safe only because of the null check above. For example,
        // type 7 falls through to default and gives 0.
        switch (type) {
            case DUMMY:
                return -1;
            case MANUAL:
                return 1;
            case VIEW_BOARD:
                return 2;
            case AUTO:
                return 3;
            case DIVIDER:
                return 4;
            default:
                break;
        }

        return 0;
    }

    /**
     * Passes this brief's vas list, which may be null, to the helper; results go into the caller's
     * map rather than a new one.
     */
    public final void fetchVaIdAndVersions(Map<String, String> idAndVersions) {
        VirtualAppBrief.fetchVaIdAndVersions(vas, idAndVersions);
    }

    public static String getManualVaId(ScenarioBrief brief) {
        // A null brief gives an empty string rather than null.
        return brief == null ? "" : brief.getManualVaId();
    }

    public final String getManualVaId() {
        // With no manual virtual app set, the result is an empty string instead of a call on null.
        return manualVa == null ? "" : manualVa.getId();
    }

    public final Map<String, String> getVaIdAndVersions() {
        return VirtualAppBrief.getVaIdAndVersions(vas);
    }

    public static List<String> getVaIds(ScenarioBrief brief) {
        // Collections.emptyList is immutable, so a caller that adds to the result for a null brief
        // gets an UnsupportedOperationException.
        return brief == null ? Collections.emptyList() : brief.getVaIds();
    }

    public final List<String> getVaIds() {
        return VirtualAppBrief.getVaIds(vas);
    }

    /**
     * Deep copy: maps and lists are copied, nested settings and virtual apps are cloned.
     */
    public ScenarioBrief myClone() {
        // Fields are copied one at a time, so any field added to the class must also be added here
        // or the clone silently leaves it at its default.
        ScenarioBrief brief = new ScenarioBrief();
        brief.appId = appId;
        brief.showFlag = showFlag;
        brief.scenarioCardId = scenarioCardId;
        brief.templateId = templateId;
        brief.title = title;
        brief.version = version;
        brief.status = status;
        brief.tag = tag;
        brief.picture = picture;
        brief.logo = logo;
        brief.linearIcon = linearIcon;
        brief.facetedIcon = facetedIcon;
        brief.backendIcon = backendIcon;
        brief.darkIcon = darkIcon;
        brief.logoDark = logoDark;
        brief.dynamicFacetedIcon = dynamicFacetedIcon;
        brief.dynamicFacetedIconDark = dynamicFacetedIconDark;
        brief.gifIcon = gifIcon;
        brief.gifDarkIcon = gifDarkIcon;
        brief.order = order;
        // A null settings stays null instead of becoming a default object.
        brief.settings = settings == null ? null : settings.myClone();
        brief.type = type;
        brief.url = url;
        brief.backgroundColor = backgroundColor;
        brief.foreground = foreground;
        brief.description = description;
        // A null map stays null rather than becoming empty, so the clone keeps the difference
        // between absent and empty. Keys and values are strings and are shared.
        if (viewBoardMap == null) {
            brief.viewBoardMap = null;
        } else {
            Map<String, String> copyViewBoardMap = new HashMap<>();
            for (Map.Entry<String, String> entry : viewBoardMap.entrySet()) {
                copyViewBoardMap.put(entry.getKey(), entry.getValue());
            }
            brief.viewBoardMap = copyViewBoardMap;
        }

        if (cardMap == null) {
            brief.cardMap = null;
        } else {
            Map<String, String> copyCardMap = new HashMap<>();
            for (Map.Entry<String, String> entry : cardMap.entrySet()) {
                copyCardMap.put(entry.getKey(), entry.getValue());
            }
            brief.cardMap = copyCardMap;
        }
        brief.descriptionCount = descriptionCount;
        brief.supportVersion = supportVersion;
        brief.descriptionInfo = descriptionInfo;
        brief.cardVersion = cardVersion;
        brief.manualVa = manualVa == null ? null : manualVa.myClone();
        // The copied list has the same size and order as the original.
        if (vas == null) {
            brief.vas = null;
        } else {
            List<VirtualAppBrief> copyVas = new ArrayList<>();
            for (VirtualAppBrief virtualAppBrief : vas) {
                copyVas.add(virtualAppBrief == null ? null : virtualAppBrief.myClone());
            }
            brief.vas = copyVas;
        }
        brief.hasAlpha = hasAlpha;
        return brief;
    }

    public void setSettings(ScenarioCardSetting settings) {
        this.settings = settings;
    }

    public void setDescriptionInfo(String descriptionInfo) {
        this.descriptionInfo = descriptionInfo;
    }

    public void setSupportVersion(String supportVersion) {
        this.supportVersion = supportVersion;
    }

    public void setDescriptionCount(int descriptionCount) {
        this.descriptionCount = descriptionCount;
    }

    public void setScenarioCardId(String scenarioCardId) {
        this.scenarioCardId = scenarioCardId;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVas(List<VirtualAppBrief> vas) {
        // Keeps the caller's list itself, so later changes to that list show through this brief.
        this.vas = vas;
    }

    public void setManualVa(VirtualAppBrief manualVa) {
        this.manualVa = manualVa;
    }

    public void setHasAlpha(boolean hasAlpha) {
        this.hasAlpha = hasAlpha;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
