/*
 * Data-binding model for one discovery card that implements IDiscoveryCard, with Lombok generating
 * the builder, both constructors, toString and most accessors. Plain fields hold display data such
 * as images, title, counts and author. Two ObservableField flags drive a selection button and are
 * reached only through the hand-written methods below.
 */
package com.huawei.hiscenario.ui.bean.discovery;

import androidx.databinding.ObservableField;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Builder.Default;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * backgroundUp and backgroundDown opt out of the class-wide setter, so they can be set only
 * through the builder or the all-args constructor.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class DiscoveryCardInfo implements IDiscoveryCard {
    /**
     * getViewId dereferences this without a null check, so it must be set before the card is
     * shown.
     */
    private ViewType viewType;
    private long templateId;
    private long tabId;

    // 背景图
    private String background;

    // 背景图（上半部分）
    @Setter(AccessLevel.NONE)
    private String backgroundUp;

    // 背景图（下半部分）
    @Setter(AccessLevel.NONE)
    private String backgroundDown;

    // logo背景图
    private String logoBackground;

    // 标题
    private String title;

    // 副标题
    private String subTitle;

    // logo图标
    private String logo;

    // 欢迎数
    private long likes;

    // 使用数
    private long usages;

    // 作者头像
    private String authorAvatar;

    // 作者名字
    private String authorName;

    // 描述
    private String description;

    // 版本号
    private String version;

    // 标签
    private String tag;

    private boolean showDivider;

    // 是否点赞
    private boolean liked;

    // 卡片详情
    private String detail;

    // 推荐图片链接list
    private List<String> recommendUrlList;

    // 背景图加载标记
    private String backgroundLoadTag;

    // 作者头像加载标记
    private String authorAvatarLoadTag;

    /**
     * Lombok's getter is turned off and the hand-written isSelectedButtonVisible is used instead;
     * Lombok also skips its setter because a one-argument setSelectedButtonVisible already exists.
     */
    @Getter(AccessLevel.NONE)
    @Default
    private ObservableField<Boolean> selectedButtonVisible = OBSERVABLE_FIELD_BOOLEAN_FALSE;

    @Getter(AccessLevel.NONE)
    @Default
    private ObservableField<Boolean> selectedButtonChecked = OBSERVABLE_FIELD_BOOLEAN_FALSE;

    /**
     * The builder uses this one shared instance as the default for both flags. Until a card is
     * rebound, setSelectedButtonVisible or setSelectedButtonChecked writes to a field that every
     * other default-built card also holds.
     */
    private static final ObservableField<Boolean> OBSERVABLE_FIELD_BOOLEAN_FALSE =
            new ObservableField<>(false);

    @Override
    public ObservableField<Boolean> isSelectedButtonVisible() {
        return this.selectedButtonVisible;
    }

    @Override
    public ObservableField<Boolean> isSelectedButtonChecked() {
        return this.selectedButtonChecked;
    }

    /**
     * Replaces the field object itself rather than its value; bindings still observing the old
     * object do not see later writes.
     */
    @Override
    public void rebindSelectedButtonVisible(final ObservableField<Boolean> booleanField) {
        this.selectedButtonVisible = booleanField;
    }

    @Override
    public void rebindSelectedButtonChecked(final ObservableField<Boolean> booleanField) {
        this.selectedButtonChecked = booleanField;
    }

    /**
     * Writes into whichever field is currently bound, so that field's observers are notified of
     * the change.
     */
    @Override
    public void setSelectedButtonVisible(final boolean value) {
        this.selectedButtonVisible.set(value);
    }

    @Override
    public void setSelectedButtonChecked(final boolean value) {
        this.selectedButtonChecked.set(value);
    }

    @Override
    public int getViewId() {
        return viewType.getViewId();
    }
}
