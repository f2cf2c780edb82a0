/*
 * Read and write contract that discovery views use on a card. It exposes display data, like state
 * and selection-button flags as ObservableField objects, so bindings can observe them. It also
 * exposes image load tags that callers store back on the card.
 */
package com.huawei.hiscenario.ui.bean.discovery;

import androidx.databinding.ObservableField;

import com.huawei.hiscenario.ui.bean.ICard;

public interface IDiscoveryCard extends ICard {
    boolean isShowDivider();

    String getTitle();

    String getSubTitle();

    String getBackground();

    /**
     * backgroundUp and backgroundDown are read-only here; no setter is declared for them.
     */
    String getBackgroundUp();

    String getBackgroundDown();

    String getLogo();

    String getLogoBackground();

    long getLikes();

    long getUsages();

    long getTabId();

    boolean isLiked();

    long getTemplateId();

    int getViewId();

    String getAuthorAvatar();

    String getAuthorName();

    String getDescription();

    String getBackgroundLoadTag();

    String getAuthorAvatarLoadTag();

    void setBackgroundLoadTag(String backgroundLoadTag);

    void setAuthorAvatarLoadTag(String authorAvatarLoadTag);

    void setLiked(boolean isLiked);

    void setLikes(long number);

    /**
     * Returns the field object itself, so a binding can observe it directly.
     */
    ObservableField<Boolean> isSelectedButtonVisible();

    ObservableField<Boolean> isSelectedButtonChecked();

    /**
     * rebind swaps the field object, while the set methods below only write a value into the
     * current one.
     */
    void rebindSelectedButtonVisible(ObservableField<Boolean> booleanField);

    void rebindSelectedButtonChecked(ObservableField<Boolean> booleanField);

    void setSelectedButtonVisible(boolean value);

    void setSelectedButtonChecked(boolean value);

    void setShowDivider(boolean isShowDivider);

    void setLogoBackground(String logoBackground);
}
