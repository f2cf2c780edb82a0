/*
 * Holds the display state of one card in a list and exposes it to Android data binding. Each
 * setter for a bound property stores the value, then calls notifyPropertyChanged with its
 * generated BR id so that bound views re-read the getter. Execute status feeds the text status,
 * and the text status feeds the new-card badge, so one setExecuteStatus call refreshes
 * executeStatus, textStatus and newCard. The list item type comes from the card type's value. When
 * built through the Lombok builder, the card type defaults to MIXED and both statuses default to
 * INITIAL unless they are set.
 */
package com.huawei.hiscenario.ui.bean.mine;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cafebabe.ListItem;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.bean.scene.VirtualAppBrief;
import com.huawei.hiscenario.scene.execute.ExecuteStatus;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Optional;

/**
 * Observable data-binding bean of a card.
 *
 */
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MineUICard extends BaseObservable implements IMineCard, ListItem {
    private String mineCardId;
    private String mineShowFlag;
    private String mineTemplateId;
    /**
     * Builder default, so getItemType can read a value when the builder never sets a type.
     */
    @Builder.Default
    private CardType mineCardType = CardType.MIXED;
    private String mineCardTitle;
    @Bindable
    private Toggle mineCardToggle;
    private String mineCardLogo;
    private String mineCardLogoDark;
    private String dynamicFacetedIcon;
    private String dynamicFacetedIconDark;
    private String dynamicText;
    private String version;
    /**
     * Read only through getNewCard, which combines it with textStatus into a visibility value.
     */
    @Bindable
    private boolean newCard;
    private int recommendedSceneTips;
    private int sceneDataSyncTipsTitle;
    private int sceneDataSyncTipsContent;
    private int cardVersion;
    private String manualVaId;
    private List<VirtualAppBrief> vas;
    /**
     * Tracks executeStatus through setExecuteStatus, but it can also be set alone through
     * setTextStatus.
     */
    @Builder.Default
    private ExecuteStatus textStatus = ExecuteStatus.INITIAL;

    @Builder.Default
    private ExecuteStatus executeStatus = ExecuteStatus.INITIAL;

    @Bindable
    public ExecuteStatus getTextStatus() {
        return textStatus;
    }

    public final int getCardVersion() {
        return cardVersion;
    }

    /**
     * Derives the ids from the vas list on each call, so the result follows the current list.
     */
    public final List<String> getVaIds() {
        return VirtualAppBrief.getVaIds(vas);
    }

    public final String getManualVaId() {
        return manualVaId;
    }

    public String getMineCardId() {
        return mineCardId;
    }

    public void setMineCardId(String mineCardId) {
        this.mineCardId = mineCardId;
    }

    public String getMineTemplateId() {
        return mineTemplateId;
    }

    public void setMineTemplateId(String mineTemplateId) {
        this.mineTemplateId = mineTemplateId;
    }

    public int getRecommendedSceneTips() {
        return recommendedSceneTips;
    }

    public void setRecommendedSceneTips(int recommendedSceneTips) {
        this.recommendedSceneTips = recommendedSceneTips;
    }

    public int getSceneDataSyncTipsContent() {
        return sceneDataSyncTipsContent;
    }

    public void setSceneDataSyncTipsContent(int sceneDataSyncTipsContent) {
        this.sceneDataSyncTipsContent = sceneDataSyncTipsContent;
    }

    public int getSceneDataSyncTipsTitle() {
        return sceneDataSyncTipsTitle;
    }

    public void setSceneDataSyncTipsTitle(int sceneDataSyncTipsTitle) {
        this.sceneDataSyncTipsTitle = sceneDataSyncTipsTitle;
    }

    @Override
    public String getDynamicFacetedIcon() {
        return dynamicFacetedIcon;
    }

    @Override
    public String getDynamicFacetedIconDark() {
        return dynamicFacetedIconDark;
    }

    @Bindable
    public String getDynamicText() {
        return dynamicText;
    }

    @Bindable
    public ExecuteStatus getExecuteStatus() {
        // Falls back to INITIAL when the field is null, for example after setExecuteStatus(null),
        // so bindings never receive null.
        return Optional.ofNullable(executeStatus).orElse(ExecuteStatus.INITIAL);
    }

    @Override
    public int getItemType() {
        // The list uses the numeric value of the card type as the view type, for example the value
        // of MIXED by default.
        return mineCardType.getValue();
    }

    /**
     * card logo
     *
     * @return icon
     */
    @Override
    @Bindable
    public String getMineCardLogo() {
        return mineCardLogo;
    }

    @Override
    public String getMineCardLogoDark() {
        return mineCardLogoDark;
    }

    /**
     * cardTitle
     *
     * @return title
     */
    @Override
    @Bindable
    public String getMineCardTitle() {
        return mineCardTitle;
    }

    /**
     * card toggle
     *
     * @return Toggle
     */
    @Override
    @Bindable
    public Toggle getMineCardToggle() {
        return mineCardToggle;
    }

    /**
     * cardtype
     *
     * @return CardType
     */
    @Bindable
    public CardType getMineCardType() {
        return mineCardType;
    }

    public int getNewCard() {
        // Returns a View visibility constant rather than a boolean, so it can be bound straight to
        // a visibility attribute. For example, newCard true with textStatus INITIAL gives VISIBLE.
        // Any other status, or newCard false, gives GONE.
        return (newCard && textStatus == ExecuteStatus.INITIAL) ? View.VISIBLE : View.GONE;
    }

    /**
     * get Showflag
     *
     * @return ShowFlag
     */
    @Bindable
    public String getShowFlag() {
        return mineShowFlag;
    }

    @Override
    public String getVersion() {
        return version;
    }

    public void setDynamicText(String text) {
        dynamicText = text;
        notifyPropertyChanged(BR.dynamicText);
    }

    public void setExecuteStatus(ExecuteStatus executeStatus) {
        // The raw value is stored, even when it is null, and the getter substitutes INITIAL on
        // read.
        this.executeStatus = executeStatus;
        notifyPropertyChanged(BR.executeStatus);
        // Runs after the executeStatus notification, so textStatus and the dependent newCard badge
        // also refresh from the same status.
        this.setTextStatus(executeStatus);
    }

    @Override
    public void setMineCardLogo(String icon) {
        mineCardLogo = icon;
        notifyPropertyChanged(BR.mineCardLogo);
    }

    @Override
    public void setMineCardTitle(String title) {
        mineCardTitle = title;
        notifyPropertyChanged(BR.mineCardTitle);
    }

    @Override
    public void setMineCardToggle(Toggle mineEditVisible) {
        mineCardToggle = mineEditVisible;
        notifyPropertyChanged(BR.mineCardToggle);
        // Also notifies executeStatus, so views bound to the execute status re-evaluate when the
        // toggle changes, even though that value itself is unchanged.
        notifyPropertyChanged(BR.executeStatus);
    }

    public void setMineCardType(CardType mineCardType) {
        this.mineCardType = mineCardType;
        notifyPropertyChanged(BR.mineCardType);
    }

    public void setNewCard(boolean newCard) {
        this.newCard = newCard;
        notifyPropertyChanged(BR.newCard);
    }

    public void setTextStatus(ExecuteStatus textStatus) {
        this.textStatus = textStatus;
        notifyPropertyChanged(BR.textStatus);
        // newCard is notified as well, because getNewCard reads textStatus, and the badge would
        // otherwise keep its old visibility.
        notifyPropertyChanged(BR.newCard);
    }
}
