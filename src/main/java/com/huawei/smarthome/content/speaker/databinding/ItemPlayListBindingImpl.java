/*
 * Binds one play-list row to eight variables: a ProgramInfo song, a PlayListType view type,
 * big-font, show-quality, show-VIP and round-cover flags, a position and a click listener. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies the property and asks for a
 * rebind. executeBindings later copies and clears the dirty words under the lock, derives texts,
 * colors, dimensions and visibilities from that copy, and pushes each group of results only into
 * the views whose inputs changed. The view type picks among normal, cover, hi-res and VIP-hot-song
 * styling, while the song drives the texts, the quality and VIP badges and the network cover
 * image. Bit 0x100 stands for "everything", so the pass after construction updates every view.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;
import com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.Utils;
import java.util.Objects;

/**
 * The view references and the m-prefixed variable fields used here are declared in
 * ItemPlayListBinding. This class adds the dirty-bit bookkeeping and the logic that turns the
 * variables into view properties.
 */
public class ItemPlayListBindingImpl extends ItemPlayListBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that are located by id rather than
     * by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The song-name container has no expressions of its own, so it is found by id and stored
        // in slot 14, the last of the 15 slots.
        sViewsWithIds.put(R.id.item_play_list_ll_song_name, 14);
    }

    /**
     * mapBindings walks the root view and returns an array of 15 views, indexed 0 to 14. The order
     * must match the casts in the next constructor, or a view would be cast to the wrong widget
     * type.
     */
    public ItemPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the count of observable local fields; none are bound, which fits onFieldChange
     * always returning false. Slot 0 is the root ConstraintLayout, slot 14 the song-name
     * LinearLayout, and the rest are the row's images, Lottie view and texts.
     */
    public ItemPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[14]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other code. Slot 14 is not cleared here because it was found by id.
        this.itemLayout.setTag(null);
        this.itemPlayListHiResLl.setTag(null);
        this.itemPlayListImageCover.setTag(null);
        this.itemPlayListImageHiRes.setTag(null);
        this.itemPlayListImageHiResVipType.setTag(null);
        this.itemPlayListImageMore.setTag(null);
        this.itemPlayListImagePlayStatus.setTag(null);
        this.itemPlayListLottiePlayStatus.setTag(null);
        this.itemPlayListTextArtistName.setTag(null);
        this.itemPlayListTextBit.setTag(null);
        this.itemPlayListTextFlac.setTag(null);
        this.itemPlayListTextHz.setTag(null);
        this.itemPlayListTextIndex.setTag(null);
        this.itemPlayListTextSongName.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so every view gets its initial
        // state even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone is enough, because every group mask tested in executeBindings
                // (0x121, 0x106, 0x102, 0x101, 0x109, 0x111, 0x140, 0x180 and 0x100) includes it.
                mDirtyFlags = 0x100L;
                // The second and third words hold only markers derived inside executeBindings. The
                // setters never set them, so the full rebind starts them at zero.
                mDirtyFlags_1 = 0x0L;
                mDirtyFlags_2 = 0x0L;
        }
        // Schedules executeBindings instead of binding at once, so several setter calls in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            if (mDirtyFlags_2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.songInfo == variableId) {
            setSongInfo((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
        }
        else if (BR.viewType == variableId) {
            setViewType((com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType) variable);
        }
        else if (BR.isBigFont == variableId) {
            setIsBigFont((Boolean) variable);
        }
        else if (BR.isShowQuality == variableId) {
            setIsShowQuality((Boolean) variable);
        }
        else if (BR.isShowVip == variableId) {
            setIsShowVip((Boolean) variable);
        }
        else if (BR.isRoundCover == variableId) {
            setIsRoundCover((Boolean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // True only when one of the eight ids matched.
            return variableSet;
    }

    @Override
    public void setSongInfo(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.songInfo);
        super.requestRebind();
    }
    @Override
    public void setViewType(@Nullable com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType ViewType) {
        this.mViewType = ViewType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewType);
        super.requestRebind();
    }
    @Override
    public void setIsBigFont(@Nullable Boolean IsBigFont) {
        this.mIsBigFont = IsBigFont;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBigFont);
        super.requestRebind();
    }
    @Override
    public void setIsShowQuality(@Nullable Boolean IsShowQuality) {
        this.mIsShowQuality = IsShowQuality;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowQuality);
        super.requestRebind();
    }
    @Override
    public void setIsShowVip(@Nullable Boolean IsShowVip) {
        this.mIsShowVip = IsShowVip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowVip);
        super.requestRebind();
    }
    @Override
    public void setIsRoundCover(@Nullable Boolean IsRoundCover) {
        this.mIsRoundCover = IsRoundCover;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isRoundCover);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        long dirtyFlags_2 = 0;
        // The fields are copied and zeroed together under the lock. A setter that runs during the
        // pass then sets a fresh bit and triggers another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
            dirtyFlags_2 = mDirtyFlags_2;
            mDirtyFlags_2 = 0;
        }
        // Reads each variable once, so the whole pass works on one consistent set of values.
        ProgramInfo songInfo = mSongInfo;
        PlayListType viewType = mViewType;
        Boolean isBigFont = mIsBigFont;
        Boolean isShowQuality = mIsShowQuality;
        Boolean isShowVip = mIsShowVip;
        Boolean isRoundCover = mIsRoundCover;
        Integer position = mPosition;
        View.OnClickListener onItemClickListener = mOnItemClickListener;
        String programName;
        boolean isVipMember;
        String sampleRateText;
        String memberType;
        int flacVisibility;
        String mediaFileTypeUpper;
        int vipTypeVisibility;
        int hiResVisibility;
        String bitrateText;
        String artistName;
        float coverRadius;
        String url;
        int qualityTextVisibility;
        // Group 0x121 covers the song, the round-cover flag and the full rebind, the inputs of the
        // cover-image load at the end.
        if ((dirtyFlags & 0x121L) != 0L) {
            // The song-only part (0x101) computes the texts, badge visibilities and format
            // strings. A round-cover-only change skips it.
            long songInfoFlags = dirtyFlags & 0x101L;
            if (songInfoFlags != 0L) {
                String sampleRate;
                String bitrate;
                String hiResType;
                String mediaFileType;
                // A null song makes every string null, which empties the texts and hides the
                // badges that depend on them.
                if (songInfo != null) {
                    programName = songInfo.getProgramName();
                    sampleRate = songInfo.getSampleRate();
                    memberType = songInfo.getMemberType();
                    artistName = songInfo.getArtistName();
                    bitrate = songInfo.getBitrate();
                    mediaFileType = songInfo.getMediaFileType();
                    hiResType = songInfo.getHiResType();
                } else {
                    hiResType = null;
                    memberType = null;
                    programName = null;
                    sampleRate = null;
                    artistName = null;
                    bitrate = null;
                    mediaFileType = null;
                }
                // The sample-rate and bitrate templates come from string resources and are
                // formatted with the raw song values. Whether these texts show is decided
                // separately by qualityTextVisibility.
                sampleRateText = String.format(itemPlayListTextHz.getResources()
                        .getString(R.string.item_play_list_hi_res_sample_rate), sampleRate);
                // Member type "1" selects the plain VIP badge at the later step; "2" is handled as
                // the plus badge further down.
                isVipMember = Objects.equals("1", memberType);
                // The VIP-type badge is visible for member type "1" or "2", tested through
                // isInArray. Any other value, null included, gives GONE.
                boolean isVipMemberType = ObjectUtils.isInArray(memberType, "1", "2");
                bitrateText = String.format(itemPlayListTextBit.getResources().getString(R.string.item_play_list_hi_res_bitrate),
                        bitrate);
                // An empty media file type hides both the bitrate and the sample-rate texts.
                boolean mediaFileTypeEmpty = ObjectUtils.isEmpty(mediaFileType);
                // The match is exact and case-sensitive. For example, "flac" leaves flacVisibility
                // at 8, while the text shown at the same time is upper-cased to "FLAC".
                boolean isFlac = Objects.equals(mediaFileType, "FLAC");
                boolean isHiResType = ObjectUtils.isInArray(hiResType, "1", "2");
                // Records the VIP branch as markers. The non-VIP markers (0x20000000000 here and
                // two bits in the second word) enable the plus-VIP block further down.
                if (songInfoFlags != 0L) {
                    if (isVipMember) {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags_1 = dirtyFlags_1 | 0x1000000000000000L | 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags_1 = dirtyFlags_1 | 0x800000000000000L | 0x2000000000000000L;
                    }
                }
                // These markers record the VIP-type, empty-file-type, FLAC and hi-res-type
                // results. Only the marker words change here; the visible values are the plain
                // ints computed below.
                if ((0x101L & dirtyFlags) != 0L) {
                    dirtyFlags |= isVipMemberType ? 4503599627370496L : 2251799813685248L;
                }
                long songInfoFlags1 = 0x101L & dirtyFlags;
                if (songInfoFlags1 != 0L) {
                    dirtyFlags_1 |= mediaFileTypeEmpty ? 4194304L : 2097152L;
                }
                if (songInfoFlags1 != 0L) {
                    dirtyFlags |= isFlac ? 1073741824L : 536870912L;
                }
                if ((0x101L & dirtyFlags) != 0L) {
                    dirtyFlags |= isHiResType ? 18014398509481984L : 9007199254740992L;
                }
                // Upper-cases the media type for display; a null type stays null and leaves the
                // text empty.
                mediaFileTypeUpper = mediaFileType != null ? mediaFileType.toUpperCase() : null;
                // The values 0 and 8 are View.VISIBLE and View.GONE.
                vipTypeVisibility = isVipMemberType ? 0 : 8;
                qualityTextVisibility = mediaFileTypeEmpty ? 8 : 0;
                flacVisibility = isFlac ? 0 : 8;
                // The hi-res badge shows for hi-res type "1" or "2"; anything else, null included,
                // hides it.
                if (isHiResType) {
                    hiResVisibility = 0;
                } else {
                    hiResVisibility = 8;
                }
            } else {
                hiResVisibility = 0;
                memberType = null;
                flacVisibility = 0;
                mediaFileTypeUpper = null;
                vipTypeVisibility = 0;
                qualityTextVisibility = 0;
                isVipMember = false;
                programName = null;
                sampleRateText = null;
                artistName = null;
                bitrateText = null;
            }
            // The url is read whenever group 0x121 runs. A round-cover-only change therefore
            // reloads the same url with the new radius.
            if (songInfo != null) {
                url = songInfo.getUrl();
            } else {
                url = null;
            }
            // A null flag unboxes to false and gives the radius_0 dimension; true gives radius_8.
            boolean roundCover = ViewDataBinding.safeUnbox(isRoundCover);
            if ((dirtyFlags & 0x121L) != 0L) {
                dirtyFlags |= roundCover ? 4194304L : 2097152L;
            }
            if (roundCover) {
                coverRadius = this.itemPlayListImageCover.getResources().getDimension(R.dimen.radius_8);
            } else {
                coverRadius = this.itemPlayListImageCover.getResources().getDimension(R.dimen.radius_0);
            }
        } else {
            coverRadius = 0.0F;
            hiResVisibility = 0;
            memberType = null;
            bitrateText = null;
            mediaFileTypeUpper = null;
            vipTypeVisibility = 0;
            qualityTextVisibility = 0;
            url = null;
            artistName = null;
            isVipMember = false;
            programName = null;
            sampleRateText = null;
            flacVisibility = 0;
        }
        int hiResLlVisibility;
        boolean isNormal;
        int songItemImageSize;
        int indexTextColor;
        Drawable itemBackground;
        boolean isHiRes;
        int moreVisibility;
        Drawable coverPlaceholder;
        boolean isCover;
        float itemHorizontalPadding;
        float indexTextSize;
        // Group 0x106 covers the view type and big font; the inner 0x102 part needs the view type
        // only.
        if ((dirtyFlags & 0x106L) != 0L) {
            if ((dirtyFlags & 0x102L) != 0L) {
                // The same size is used below for both the width and the height of the cover, so
                // the cover stays square.
                songItemImageSize = Utils.getSongItemImageSize(viewType);
                // A null view type makes every type check false, so the row gets non-normal,
                // non-cover, non-hi-res styling.
                if (viewType != null) {
                    isNormal = viewType.isEquals(PlayListType.NORMAL);
                    isCover = viewType.isEquals(PlayListType.COVER);
                } else {
                    isNormal = false;
                    isCover = false;
                }
                // Each of these tests reads a marker an earlier step may have set and adds the
                // marker for the branch taken. The results only decide which resource lookups run
                // further on. The same chains are repeated in later blocks, so markers added after
                // an earlier copy ran are still followed.
                if ((dirtyFlags_1 & 0x20000000L) != 0L) {
                    dirtyFlags |= isNormal ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    dirtyFlags |= isNormal ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x102L) != 0L) {
                    if (isNormal) {
                        dirtyFlags_1 |= 0x100L;
                    } else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    dirtyFlags_1 |= isNormal ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    if (isCover) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x8000000000L) != 0L) {
                    dirtyFlags |= isCover ? 16384L : 8192L;
                }
                if ((dirtyFlags_2 & 0x200L) != 0L) {
                    dirtyFlags |= isCover ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x102L) != 0L) {
                    if (isCover) {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L | 0x400000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L | 0x200000000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x20000000000L) != 0L) {
                    if (isCover) {
                        dirtyFlags_1 |= 4L;
                    } else {
                        dirtyFlags_1 |= 2L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    if (isCover) {
                        dirtyFlags_1 |= 0x40000L;
                    } else {
                        dirtyFlags_1 |= 0x20000L;
                    }
                }
                if ((dirtyFlags_1 & 0x8000L) != 0L) {
                    if (isCover) {
                        dirtyFlags_1 |= 0x10000000L;
                    } else {
                        dirtyFlags_1 |= 0x8000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x8000000000000000L) != 0L) {
                    if (isCover) {
                        dirtyFlags_1 |= 0x1000000000000L;
                    } else {
                        dirtyFlags_1 |= 0x800000000000L;
                    }
                }
                // The "more" button is visible only for the NORMAL type.
                moreVisibility = isNormal ? 0 : 8;
                // The COVER type gets the click selector background and item_padding8 on both
                // sides. Every other type gets no background and zero horizontal padding.
                if (isCover) {
                    itemBackground = ViewDataBinding.getDrawableFromResource(itemLayout,
                            R.drawable.item_click_selector);
                } else {
                    itemBackground = null;
                }
                if (isCover) {
                    itemHorizontalPadding = itemLayout.getResources().getDimension(R.dimen.item_padding8);
                } else {
                    itemHorizontalPadding = itemLayout.getResources().getDimension(R.dimen.item_play_list_zero);
                }
            } else {
                itemHorizontalPadding = 0.0F;
                moreVisibility = 0;
                isNormal = false;
                songItemImageSize = 0;
                isCover = false;
                itemBackground = null;
            }
            // isHiRes is evaluated even when only big font changed. The padding and text-size
            // block later in the pass needs it under the same 0x106 mask.
            if (viewType != null) {
                isHiRes = viewType.isEquals(PlayListType.HI_RES);
            } else {
                isHiRes = false;
            }
            // Records the hi-res branch in all three marker words. The non-hi-res markers (0x20000
            // and 0x2000000000 in the first word, 0x20000000 in the second) gate the normal index
            // margin, width and height lookups below.
            if ((dirtyFlags & 0x102L) != 0L) {
                long hiResFlags;
                if (isHiRes) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x4000000000L | 0x10000000000L | 0x1000000000000L
                            | 0x4000000000000L | 0x1000000000000000L;
                    dirtyFlags_1 = dirtyFlags_1 | 0x400L | 0x40000000L | 0x400000000000L | 0x100000000000000L
                            | 0x400000000000000L;
                    hiResFlags = 64L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x2000000000L | 0x8000000000L | 0x800000000000L
                            | 0x2000000000000L | 0x800000000000000L;
                    dirtyFlags_1 = dirtyFlags_1 | 0x200L | 0x20000000L | 0x200000000000L | 0x80000000000000L
                            | 0x200000000000000L;
                    hiResFlags = 32L;
                }
                dirtyFlags_2 |= hiResFlags;
            }
            // For every non-hi-res type, 0x2000000000000000 enables the big-font block.
            // 0x800000000 lets a cover padding replace the bottom padding. 0x8000, 0x20000000000
            // and the top bit of the second word let the normal song size, top padding and artist
            // size be picked.
            if ((dirtyFlags & 0x106L) != 0L) {
                if (isHiRes) {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 0x4000000000000000L;
                    dirtyFlags_1 = dirtyFlags_1 | 0x10000L | 0x40000000000L;
                    dirtyFlags_2 |= 1L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x2000000000000000L;
                    dirtyFlags_1 = dirtyFlags_1 | 0x8000L | 0x20000000000L | 0x8000000000000000L;
                }
            }
            // Hi-res rows get a hi-res placeholder, index color, index text size and a visible
            // hi-res container. Other types get the normal resources and a hidden container.
            if ((dirtyFlags & 0x102L) != 0L) {
                coverPlaceholder = ViewDataBinding.getDrawableFromResource(this.itemPlayListImageCover,
                        isHiRes ? R.drawable.ic_hi_res_placeholder : R.drawable.ic_placeholder);
                if (isHiRes) {
                    indexTextColor = ViewDataBinding.getColorFromResource(itemPlayListTextIndex,
                            R.color.item_play_list_hi_res_index);
                } else {
                    indexTextColor = ViewDataBinding.getColorFromResource(itemPlayListTextIndex,
                            R.color.item_play_list_normal_index);
                }
                if (isHiRes) {
                    indexTextSize = itemPlayListTextIndex.getResources()
                            .getDimension(R.dimen.item_play_list_hi_res_text_index_size);
                } else {
                    indexTextSize = itemPlayListTextIndex.getResources()
                            .getDimension(R.dimen.item_play_list_normal_text_index_size);
                }
                hiResLlVisibility = isHiRes ? 0 : 8;
            } else {
                indexTextSize = 0.0F;
                indexTextColor = 0;
                hiResLlVisibility = 0;
                coverPlaceholder = null;
            }
        } else {
            itemBackground = null;
            indexTextSize = 0.0F;
            coverPlaceholder = null;
            indexTextColor = 0;
            songItemImageSize = 0;
            hiResLlVisibility = 0;
            isHiRes = false;
            isNormal = false;
            isCover = false;
            itemHorizontalPadding = 0.0F;
            moreVisibility = 0;
        }
        // Group 0x109 covers the song, the show-quality flag and the full rebind.
        long showQualityFlags = dirtyFlags & 0x109L;
        boolean showQuality;
        if (showQualityFlags != 0L) {
            // A null flag unboxes to false, which makes qualityInfo null further down.
            showQuality = ViewDataBinding.safeUnbox(isShowQuality);
            if (showQualityFlags != 0L) {
                if (showQuality) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            showQuality = false;
        }
        long showVipFlags = dirtyFlags & 0x111L;
        boolean showVip;
        if (showVipFlags != 0L) {
            showVip = ViewDataBinding.safeUnbox(isShowVip);
            if (showVipFlags != 0L) {
                dirtyFlags_1 |= showVip ? 1125899906842624L : 562949953421312L;
            }
        } else {
            showVip = false;
        }
        // The index is the position plus one. For example, position 4 shows "5" and a null
        // position shows "1". Because this is int arithmetic, Integer.MAX_VALUE wraps to
        // "-2147483648".
        String indexText = (dirtyFlags & 0x140L) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(position) + 1) : null;
        float plusVipHeight;
        float vipTypeWidth;
        Drawable vipTypeDrawable;
        // Runs only when a non-VIP marker was set, that is, when member type is not "1". It
        // prepares the plus-VIP look for type "2". For example, type "2" gives the
        // ic_vip_hi_res_plus_on drawable with the plus width and height. Any other type gives a
        // null drawable and zero-dimension size.
        if ((dirtyFlags & 0x20000000000L) == 0L && (dirtyFlags_1 & 0x2800000000000000L) == 0L) {
            vipTypeDrawable = null;
            vipTypeWidth = 0.0F;
            plusVipHeight = 0.0F;
        } else {
            // An exact match on "2"; the plain VIP type "1" is handled later and replaces these
            // values.
            boolean isPlusVipMember = Objects.equals("2", memberType);
            if ((dirtyFlags_1 & 0x2000000000000000L) != 0L) {
                if (isPlusVipMember) {
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags_1 & 0x800000000000000L) != 0L) {
                dirtyFlags_1 |= isPlusVipMember ? 17592186044416L : 8796093022208L;
            }
            long vipDrawableFlags = dirtyFlags & 0x20000000000L;
            if (vipDrawableFlags != 0L) {
                dirtyFlags_1 |= isPlusVipMember ? 18014398509481984L : 9007199254740992L;
            }
            if ((dirtyFlags_1 & 0x2000000000000000L) != 0L) {
                plusVipHeight = itemPlayListImageHiResVipType.getResources()
                        .getDimension(isPlusVipMember ? R.dimen.item_play_list_hi_res_image_hi_res_plus_vip_height
                        : R.dimen.item_play_list_zero);
            } else {
                plusVipHeight = 0.0F;
            }
            if ((dirtyFlags_1 & 0x800000000000000L) != 0L) {
                if (isPlusVipMember) {
                    vipTypeWidth = itemPlayListImageHiResVipType.getResources()
                            .getDimension(R.dimen.item_play_list_hi_res_image_hi_res_plus_vip_width);
                } else {
                    vipTypeWidth = itemPlayListImageHiResVipType.getResources().getDimension(R.dimen.item_play_list_zero);
                }
            } else {
                vipTypeWidth = 0.0F;
            }
            if (vipDrawableFlags != 0L) {
                if (isPlusVipMember) {
                    vipTypeDrawable = ViewDataBinding.getDrawableFromResource(itemPlayListImageHiResVipType,
                            R.drawable.ic_vip_hi_res_plus_on);
                } else {
                    vipTypeDrawable = null;
                }
            } else {
                vipTypeDrawable = null;
            }
        }
        long showQualityBit = dirtyFlags & 0x400000000L;
        int showQualityState = showQualityBit < 0L ? -1 : showQualityBit == 0L ? 0 : 1;
        // Re-reads the COVER check when cover-related markers are present and reruns its marker
        // chain. Markers added by earlier steps, such as 0x8000 in the second word, are then
        // followed.
        long coverFlags = dirtyFlags & 0x2008800000000L;
        boolean isVipHotSong;
        if (coverFlags != 0L || (dirtyFlags_1 & 0x8200220000008000L) != 0L) {
            if (coverFlags != 0L || (dirtyFlags_1 & 0x8200020000008000L) != 0L) {
                if (viewType != null) {
                    isCover = viewType.isEquals(PlayListType.COVER);
                }
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    if (isCover) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x8000000000L) != 0L) {
                    dirtyFlags |= isCover ? 16384L : 8192L;
                }
                if ((dirtyFlags_2 & 0x200L) != 0L) {
                    dirtyFlags |= isCover ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x102L) != 0L) {
                    if (isCover) {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L | 0x400000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L | 0x200000000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x20000000000L) != 0L) {
                    if (isCover) {
                        dirtyFlags_1 |= 4L;
                    } else {
                        dirtyFlags_1 |= 2L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    if (isCover) {
                        dirtyFlags_1 |= 0x40000L;
                    } else {
                        dirtyFlags_1 |= 0x20000L;
                    }
                }
                if ((dirtyFlags_1 & 0x8000L) != 0L) {
                    if (isCover) {
                        dirtyFlags_1 |= 0x10000000L;
                    } else {
                        dirtyFlags_1 |= 0x8000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x8000000000000000L) != 0L) {
                    if (isCover) {
                        dirtyFlags_1 |= 0x1000000000000L;
                    } else {
                        dirtyFlags_1 |= 0x800000000000L;
                    }
                }
            }
            // For every non-hi-res type the marker 0x200000000000 is set, so VIP_HOT_SONG is
            // checked here. The chain that follows routes the padding, color and size choices for
            // that type.
            if ((dirtyFlags_1 & 0x200000000000L) != 0L) {
                if (viewType != null) {
                    isVipHotSong = viewType.isEquals(PlayListType.VIP_HOT_SONG);
                } else {
                    isVipHotSong = false;
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    if (isVipHotSong) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x20000L) != 0L) {
                    dirtyFlags |= isVipHotSong ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags_1 & 0x8000000L) != 0L) {
                    if (isVipHotSong) {
                        dirtyFlags_1 |= 0x1000000L;
                    } else {
                        dirtyFlags_1 |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x2000L) != 0L) {
                    dirtyFlags_1 |= isVipHotSong ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags_1 & 0x800000000000L) != 0L) {
                    if (isVipHotSong) {
                        dirtyFlags_1 |= 0x400000000L;
                    } else {
                        dirtyFlags_1 |= 0x200000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x10000000000L) != 0L) {
                    dirtyFlags_2 |= isVipHotSong ? 16L : 8L;
                }
                if ((dirtyFlags_1 & 2L) != 0L) {
                    if (isVipHotSong) {
                        dirtyFlags_2 |= 0x100L;
                    } else {
                        dirtyFlags_2 |= 0x80L;
                    }
                }
                if ((dirtyFlags_1 & 0x200000000000L) != 0L) {
                    if (isVipHotSong) {
                        dirtyFlags_2 |= 0x400L;
                    } else {
                        dirtyFlags_2 |= 0x200L;
                    }
                }
            } else {
                isVipHotSong = false;
            }
        } else {
            isVipHotSong = false;
        }
        boolean bigFont;
        // Entered only for non-hi-res types, which set the top bit of the first word. The big-font
        // choice then selects between the large and regular size and padding variants.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            bigFont = ViewDataBinding.safeUnbox(isBigFont);
            if ((dirtyFlags_1 & 0x400000000L) != 0L) {
                dirtyFlags |= bigFont ? 4096L : 2048L;
            }
            if ((dirtyFlags_2 & 0x100L) != 0L) {
                dirtyFlags |= bigFont ? 72057594037927936L : 36028797018963968L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags_1 |= bigFont ? 16L : 8L;
            }
            if ((dirtyFlags_1 & 4L) != 0L) {
                dirtyFlags_1 |= bigFont ? 1048576L : 524288L;
            }
            if ((dirtyFlags_1 & 0x1000000L) != 0L) {
                dirtyFlags_1 |= bigFont ? 67108864L : 33554432L;
            }
            if ((dirtyFlags_1 & 0x1000000000000L) != 0L) {
                dirtyFlags_1 |= bigFont ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                if (bigFont) {
                    // Big font sets 0x10000000000 in the second word. That marker enables the
                    // artist-name top padding lookup further down; without big font that padding
                    // becomes the zero dimension.
                    dirtyFlags_1 |= 0x10000000000L;
                } else {
                    dirtyFlags_1 |= 0x8000000000L;
                }
            }
            if ((dirtyFlags_1 & 0x10000000L) != 0L) {
                if (bigFont) {
                    dirtyFlags_2 |= 4L;
                } else {
                    dirtyFlags_2 |= 2L;
                }
            }
        } else {
            bigFont = false;
        }
        float indexHeight;
        // The normal index height is used for the NORMAL type, and the zero dimension for other
        // non-hi-res types. Hi-res rows overwrite it below.
        if ((dirtyFlags_1 & 0x20000000L) != 0L) {
            Resources resources;
            int indexHeightRes;
            if (isNormal) {
                resources = itemPlayListTextIndex.getResources();
                indexHeightRes = R.dimen.item_play_list_normal_text_index_height;
            } else {
                resources = itemPlayListTextIndex.getResources();
                indexHeightRes = R.dimen.item_play_list_zero;
            }
            indexHeight = resources.getDimension(indexHeightRes);
        } else {
            indexHeight = 0.0F;
        }
        float indexMarginRight;
        // The same split as the height: the normal margin for NORMAL, zero for other non-hi-res
        // types.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (isNormal) {
                indexMarginRight = itemPlayListTextIndex.getResources()
                        .getDimension(R.dimen.item_play_list_normal_text_index_margin_right);
            } else {
                indexMarginRight = itemPlayListTextIndex.getResources().getDimension(R.dimen.item_play_list_zero);
            }
        } else {
            indexMarginRight = 0.0F;
        }
        // The index text shows for HI_RES or NORMAL and is GONE for the others; COVER, for
        // example, gives 8.
        long indexFlags = dirtyFlags & 0x102L;
        int indexVisibility;
        if (indexFlags != 0L) {
            boolean showIndex;
            if (isHiRes) {
                showIndex = true;
            } else {
                showIndex = isNormal;
            }
            if (indexFlags != 0L) {
                dirtyFlags |= showIndex ? 65536L : 32768L;
            }
            if (!showIndex) {
                indexVisibility = 8;
            } else {
                indexVisibility = 0;
            }
        } else {
            indexVisibility = 0;
        }
        float indexWidth;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            Resources resources;
            int indexWidthRes;
            if (isNormal) {
                resources = itemPlayListTextIndex.getResources();
                indexWidthRes = R.dimen.item_play_list_normal_text_index_width;
            } else {
                resources = itemPlayListTextIndex.getResources();
                indexWidthRes = R.dimen.item_play_list_zero;
            }
            indexWidth = resources.getDimension(indexWidthRes);
        } else {
            indexWidth = 0.0F;
        }
        // For hi-res rows, the index margin, width and height are replaced by hi-res dimensions.
        // When the type is clean these become zero, but they are then not applied, because the
        // setters run under the same 0x102 mask.
        long hiResIndexFlags = dirtyFlags & 0x102L;
        boolean isHiResOrCover;
        if (hiResIndexFlags != 0L) {
            if (isHiRes) {
                indexMarginRight = itemPlayListTextIndex.getResources()
                        .getDimension(R.dimen.item_play_list_hi_res_text_index_margin_right);
            }
            if (isHiRes) {
                indexWidth = itemPlayListTextIndex.getResources()
                        .getDimension(R.dimen.item_play_list_hi_res_text_index_width);
            }
            if (isHiRes) {
                indexHeight = itemPlayListTextIndex.getResources()
                        .getDimension(R.dimen.item_play_list_hi_res_text_index_height);
            }
            // HI_RES or COVER. When this is false the marker 0x8000000000000 in the second word is
            // set, which triggers the VIP_HOT_SONG check that decides whether the cover shows.
            if (isHiRes) {
                isHiResOrCover = true;
            } else {
                isHiResOrCover = isCover;
            }
            dirtyFlags_1 = hiResIndexFlags != 0L ? dirtyFlags_1 | (isHiResOrCover ? 4503599627370496L : 2251799813685248L) : dirtyFlags_1;
        } else {
            indexHeight = 0.0F;
            indexMarginRight = 0.0F;
            indexWidth = 0.0F;
            isHiResOrCover = false;
        }
        // The song is passed to the quality drawable only when show-quality is true; otherwise
        // null is passed.
        ProgramInfo qualityInfo = (dirtyFlags & 0x109L) != 0L ? showQuality ? songInfo : null : null;
        float vipTypeHeight;
        // Member type "1" replaces the plus-VIP results with the plain VIP drawable, width and
        // height. Other types keep the values from the plus-VIP block, where the plus look applies
        // only to "2".
        if ((dirtyFlags & 0x101L) != 0L) {
            if (isVipMember) {
                vipTypeDrawable = ViewDataBinding.getDrawableFromResource(itemPlayListImageHiResVipType,
                        R.drawable.ic_vip_hi_res_on);
            }
            if (isVipMember) {
                vipTypeWidth = itemPlayListImageHiResVipType.getResources()
                        .getDimension(R.dimen.item_play_list_hi_res_image_hi_res_vip_width);
            }
            vipTypeHeight = isVipMember
                    ? itemPlayListImageHiResVipType.getResources()
                    .getDimension(R.dimen.item_play_list_hi_res_image_hi_res_vip_height) : plusVipHeight;
        } else {
            vipTypeWidth = 0.0F;
            vipTypeDrawable = null;
            vipTypeHeight = 0.0F;
        }
        // The song is passed to the VIP drawable only when show-VIP is true; otherwise null is
        // passed.
        ProgramInfo vipInfo = (dirtyFlags & 0x111L) != 0L ? !showVip ? null : songInfo : null;
        // Re-checks VIP_HOT_SONG for rows that are neither hi-res nor cover, so the cover
        // visibility below can use it.
        if ((dirtyFlags_1 & 0x8000000000000L) != 0L) {
            if (viewType != null) {
                isVipHotSong = viewType.isEquals(PlayListType.VIP_HOT_SONG);
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags_1 & 0x20000L) != 0L) {
                dirtyFlags |= isVipHotSong ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags_1 & 0x8000000L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags_1 |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                dirtyFlags_1 |= isVipHotSong ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags_1 & 0x800000000000L) != 0L) {
                dirtyFlags_1 = isVipHotSong ? dirtyFlags_1 | 0x400000000L : dirtyFlags_1 | 0x200000000L;
            }
            if ((dirtyFlags_1 & 0x10000000000L) != 0L) {
                dirtyFlags_2 |= isVipHotSong ? 16L : 8L;
            }
            if ((dirtyFlags_1 & 2L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags_2 |= 0x100L;
                } else {
                    dirtyFlags_2 |= 0x80L;
                }
            }
            if ((dirtyFlags_1 & 0x200000000000L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags_2 |= 0x400L;
                } else {
                    dirtyFlags_2 |= 0x200L;
                }
            }
        }
        // The cover image shows for HI_RES, COVER or VIP_HOT_SONG. For example, NORMAL gives both
        // checks false and visibility 8.
        long coverVisibilityFlags = dirtyFlags & 0x102L;
        int coverVisibility;
        if (coverVisibilityFlags != 0L) {
            boolean showCover;
            if (isHiResOrCover) {
                showCover = true;
            } else {
                showCover = isVipHotSong;
            }
            if (coverVisibilityFlags != 0L) {
                dirtyFlags_1 |= showCover ? 68719476736L : 34359738368L;
            }
            if (!showCover) {
                coverVisibility = 8;
            } else {
                coverVisibility = 0;
            }
        } else {
            coverVisibility = 0;
        }
        // The non-hot-song marker 0x200 in the third word picks the artist color: the cover color
        // for COVER, the normal color otherwise.
        long artistColorFlags = dirtyFlags_2 & 0x200L;
        int artistNameColor;
        if (artistColorFlags != 0L) {
            if (viewType != null) {
                isCover = viewType.isEquals(PlayListType.COVER);
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                if (isCover) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                dirtyFlags |= isCover ? 16384L : 8192L;
            }
            if (artistColorFlags != 0L) {
                dirtyFlags |= isCover ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x102L) != 0L) {
                if (isCover) {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L | 0x400000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L | 0x200000000000L;
                }
            }
            if ((dirtyFlags_1 & 0x20000000000L) != 0L) {
                if (isCover) {
                    dirtyFlags_1 |= 4L;
                } else {
                    dirtyFlags_1 |= 2L;
                }
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (isCover) {
                    dirtyFlags_1 |= 0x40000L;
                } else {
                    dirtyFlags_1 |= 0x20000L;
                }
            }
            if ((dirtyFlags_1 & 0x8000L) != 0L) {
                if (isCover) {
                    dirtyFlags_1 |= 0x10000000L;
                } else {
                    dirtyFlags_1 |= 0x8000000L;
                }
            }
            if ((dirtyFlags_1 & 0x8000000000000000L) != 0L) {
                dirtyFlags_1 = isCover ? dirtyFlags_1 | 0x1000000000000L : dirtyFlags_1 | 0x800000000000L;
            }
            if (isCover) {
                artistNameColor = ViewDataBinding.getColorFromResource(this.itemPlayListTextArtistName,
                        R.color.item_play_list_cover_artist_name);
            } else {
                artistNameColor = ViewDataBinding.getColorFromResource(this.itemPlayListTextArtistName,
                        R.color.item_play_list_normal_artist_name);
            }
        } else {
            artistNameColor = 0;
        }
        float coverMarginRight;
        int songNameColor;
        float paddingBottom;
        // Entered when the non-cover, VIP-hot-song or song-color markers are present. It fixes the
        // VIP_HOT_SONG choices for the bottom padding, song color and cover margin.
        if ((dirtyFlags & 0x2002200L) == 0L && (dirtyFlags_1 & 0x800008020002L) == 0L) {
            songNameColor = 0;
            paddingBottom = 0.0F;
            coverMarginRight = 0.0F;
        } else {
            if (viewType != null) {
                isVipHotSong = viewType.isEquals(PlayListType.VIP_HOT_SONG);
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags_1 & 0x20000L) != 0L) {
                dirtyFlags |= isVipHotSong ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags_1 & 0x8000000L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags_1 |= 0x800000L;
                }
            }
            long coverMarginFlags = dirtyFlags & 0x2000L;
            if (coverMarginFlags != 0L) {
                dirtyFlags_1 |= isVipHotSong ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags_1 & 0x800000000000L) != 0L) {
                dirtyFlags_1 = isVipHotSong ? dirtyFlags_1 | 0x400000000L : dirtyFlags_1 | 0x200000000L;
            }
            if ((dirtyFlags_1 & 0x10000000000L) != 0L) {
                dirtyFlags_2 |= isVipHotSong ? 16L : 8L;
            }
            if ((dirtyFlags_1 & 2L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags_2 |= 0x100L;
                } else {
                    dirtyFlags_2 |= 0x80L;
                }
            }
            if ((dirtyFlags_1 & 0x200000000000L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags_2 |= 0x400L;
                } else {
                    dirtyFlags_2 |= 0x200L;
                }
            }
            // For non-cover rows, VIP_HOT_SONG gets item_margin4 as bottom padding; the others get
            // the normal bottom padding.
            if ((dirtyFlags & 0x200L) != 0L) {
                paddingBottom = itemLayout.getResources()
                        .getDimension(isVipHotSong ? R.dimen.item_margin4 : R.dimen.item_play_list_normal_padding_bottom);
            } else {
                paddingBottom = 0.0F;
            }
            // VIP_HOT_SONG uses the 90% white song color; the other non-cover, non-hi-res types
            // use the normal song color.
            if ((dirtyFlags_1 & 0x20000L) != 0L) {
                if (isVipHotSong) {
                    songNameColor = ViewDataBinding.getColorFromResource(this.itemPlayListTextSongName, R.color.color_white_t90p);
                } else {
                    songNameColor = ViewDataBinding.getColorFromResource(this.itemPlayListTextSongName,
                            R.color.item_play_list_normal_song_name);
                }
            } else {
                songNameColor = 0;
            }
            // Only VIP_HOT_SONG gets a right margin on the cover (item_margin12); the others get
            // the zero dimension.
            if (coverMarginFlags != 0L) {
                coverMarginRight = this.itemPlayListImageCover.getResources()
                        .getDimension(isVipHotSong ? R.dimen.item_margin12 : R.dimen.item_play_list_zero);
            } else {
                coverMarginRight = 0.0F;
            }
        }
        float coverPaddingBottom;
        float songNameSizeBase;
        float paddingTop;
        float artistNameSize;
        // Computes the COVER-type values. Big font gives item_margin4 bottom, dp_20 top, sp_14
        // artist and sp_16 song sizes; otherwise the cover-specific dimensions are used.
        if ((dirtyFlags & 0x400L) == 0L && (dirtyFlags_1 & 0x1000010000004L) == 0L) {
            coverPaddingBottom = 0.0F;
            artistNameSize = 0.0F;
            paddingTop = 0.0F;
            songNameSizeBase = 0.0F;
        } else {
            bigFont = ViewDataBinding.safeUnbox(isBigFont);
            if ((dirtyFlags_1 & 0x400000000L) != 0L) {
                dirtyFlags |= bigFont ? 4096L : 2048L;
            }
            if ((dirtyFlags_2 & 0x100L) != 0L) {
                dirtyFlags |= bigFont ? 72057594037927936L : 36028797018963968L;
            }
            long coverPaddingFlags = dirtyFlags & 0x400L;
            if (coverPaddingFlags != 0L) {
                dirtyFlags_1 |= bigFont ? 16L : 8L;
            }
            if ((dirtyFlags_1 & 4L) != 0L) {
                dirtyFlags_1 |= bigFont ? 1048576L : 524288L;
            }
            if ((dirtyFlags_1 & 0x1000000L) != 0L) {
                dirtyFlags_1 |= bigFont ? 67108864L : 33554432L;
            }
            if ((dirtyFlags_1 & 0x1000000000000L) != 0L) {
                dirtyFlags_1 |= bigFont ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                if (bigFont) {
                    dirtyFlags_1 |= 0x10000000000L;
                } else {
                    dirtyFlags_1 |= 0x8000000000L;
                }
            }
            long coverSongNameFlags = dirtyFlags_1 & 0x10000000L;
            if (coverSongNameFlags != 0L) {
                if (bigFont) {
                    dirtyFlags_2 |= 4L;
                } else {
                    dirtyFlags_2 |= 2L;
                }
            }
            if (coverPaddingFlags != 0L) {
                coverPaddingBottom = itemLayout.getResources()
                        .getDimension(bigFont ? R.dimen.item_margin4 : R.dimen.item_play_list_cover_padding_bottom);
            } else {
                coverPaddingBottom = 0.0F;
            }
            if ((dirtyFlags_1 & 4L) != 0L) {
                if (bigFont) {
                    paddingTop = itemLayout.getResources().getDimension(R.dimen.dp_20);
                } else {
                    paddingTop = itemLayout.getResources().getDimension(R.dimen.item_play_list_cover_padding_top);
                }
            } else {
                paddingTop = 0.0F;
            }
            if ((dirtyFlags_1 & 0x1000000000000L) != 0L) {
                if (bigFont) {
                    artistNameSize = this.itemPlayListTextArtistName.getResources().getDimension(R.dimen.sp_14);
                } else {
                    artistNameSize = this.itemPlayListTextArtistName.getResources()
                            .getDimension(R.dimen.item_play_list_cover_text_artist_name_size);
                }
            } else {
                artistNameSize = 0.0F;
            }
            if (coverSongNameFlags != 0L) {
                if (bigFont) {
                    songNameSizeBase = this.itemPlayListTextSongName.getResources().getDimension(R.dimen.sp_16);
                } else {
                    songNameSizeBase = this.itemPlayListTextSongName.getResources()
                            .getDimension(R.dimen.item_play_list_cover_text_song_name_size);
                }
            } else {
                songNameSizeBase = 0.0F;
            }
        }
        // A COVER row takes the cover bottom padding. When the marker is absent, as for hi-res
        // rows, the value is reset to zero and replaced at the hi-res step below.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (isCover) {
                paddingBottom = coverPaddingBottom;
            }
        } else {
            paddingBottom = 0.0F;
        }
        // A COVER row uses the cover-specific right margin for its image.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            if (isCover) {
                coverMarginRight = this.itemPlayListImageCover.getResources()
                        .getDimension(R.dimen.item_play_list_cover_image_cover_margin_right);
            }
        } else {
            coverMarginRight = 0.0F;
        }
        // The play-status image and the Lottie animation share one visibility. Both show for COVER
        // or VIP_HOT_SONG and are GONE for every other type.
        long typeFlags = dirtyFlags & 0x102L;
        int playStatusVisibility;
        if (typeFlags != 0L) {
            boolean showPlayStatus;
            if (isCover) {
                showPlayStatus = true;
            } else {
                showPlayStatus = isVipHotSong;
            }
            if (typeFlags != 0L) {
                dirtyFlags_1 |= showPlayStatus ? 16384L : 8192L;
            }
            playStatusVisibility = showPlayStatus ? 0 : 8;
        } else {
            playStatusVisibility = 0;
        }
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            if (isCover) {
                songNameColor = ViewDataBinding.getColorFromResource(this.itemPlayListTextSongName,
                        R.color.item_play_list_cover_song_name);
            }
        } else {
            songNameColor = 0;
        }
        if ((dirtyFlags_1 & 0x200000000000L) != 0L) {
            if (isVipHotSong) {
                artistNameColor = ViewDataBinding.getColorFromResource(this.itemPlayListTextArtistName,
                        R.color.item_play_list_vip_artist_name);
            }
        } else {
            artistNameColor = 0;
        }
        // Hi-res rows override the bottom padding last, so their value wins over the cover and
        // normal choices above.
        if ((dirtyFlags & 0x106L) != 0L) {
            if (isHiRes) {
                paddingBottom = itemLayout.getResources().getDimension(R.dimen.item_play_list_hi_res_padding_bottom);
            }
        } else {
            paddingBottom = 0.0F;
        }
        int finalArtistNameColor;
        float finalCoverMarginRight;
        int finalSongNameColor;
        // Hi-res rows take the hi-res cover margin and song and artist colors. Other types keep
        // the results chosen earlier.
        if (typeFlags != 0L) {
            finalCoverMarginRight = isHiRes
                    ? this.itemPlayListImageCover.getResources()
                    .getDimension(R.dimen.item_play_list_hi_res_image_cover_margin_right) : coverMarginRight;
            finalSongNameColor = isHiRes
                    ? ViewDataBinding.getColorFromResource(this.itemPlayListTextSongName,
                    R.color.item_play_list_hi_res_song_name) : songNameColor;
            finalArtistNameColor = isHiRes
                    ? ViewDataBinding.getColorFromResource(this.itemPlayListTextArtistName,
                    R.color.item_play_list_hi_res_artist_name) : artistNameColor;
        } else {
            finalCoverMarginRight = 0.0F;
            finalArtistNameColor = 0;
            finalSongNameColor = 0;
        }
        float artistNamePaddingTop;
        // Runs only with big font. VIP_HOT_SONG then gets dp_7 as the artist-name top padding and
        // other non-hi-res types get item_margin2. Without big font the value becomes the zero
        // dimension at the later step.
        if ((dirtyFlags_1 & 0x10000000000L) != 0L) {
            if (viewType != null) {
                isVipHotSong = viewType.isEquals(PlayListType.VIP_HOT_SONG);
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags_1 & 0x20000L) != 0L) {
                dirtyFlags |= isVipHotSong ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags_1 & 0x8000000L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags_1 |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                dirtyFlags_1 |= isVipHotSong ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags_1 & 0x800000000000L) != 0L) {
                dirtyFlags_1 = isVipHotSong ? dirtyFlags_1 | 0x400000000L : dirtyFlags_1 | 0x200000000L;
            }
            if ((dirtyFlags_1 & 0x10000000000L) != 0L) {
                dirtyFlags_2 |= isVipHotSong ? 16L : 8L;
            }
            if ((dirtyFlags_1 & 2L) != 0L) {
                if (isVipHotSong) {
                    dirtyFlags_2 |= 0x100L;
                } else {
                    dirtyFlags_2 |= 0x80L;
                }
            }
            if ((dirtyFlags_1 & 0x200000000000L) != 0L) {
                dirtyFlags_2 = isVipHotSong ? dirtyFlags_2 | 0x400L : dirtyFlags_2 | 0x200L;
            }
            artistNamePaddingTop = this.itemPlayListTextArtistName.getResources()
                    .getDimension(isVipHotSong ? R.dimen.dp_7 : R.dimen.item_margin2);
        } else {
            artistNamePaddingTop = 0.0F;
        }
        float normalPaddingTop;
        float normalSongNameSize;
        float normalArtistNameSize;
        // Computes the VIP_HOT_SONG sizes and top padding.
        if ((dirtyFlags_1 & 0x401000000L) == 0L && (dirtyFlags_2 & 0x100L) == 0L) {
            normalSongNameSize = 0.0F;
            normalPaddingTop = 0.0F;
            normalArtistNameSize = 0.0F;
        } else {
            bigFont = ViewDataBinding.safeUnbox(isBigFont);
            if ((dirtyFlags_1 & 0x400000000L) != 0L) {
                dirtyFlags |= bigFont ? 4096L : 2048L;
            }
            if ((dirtyFlags_2 & 0x100L) != 0L) {
                dirtyFlags |= bigFont ? 72057594037927936L : 36028797018963968L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags_1 |= bigFont ? 16L : 8L;
            }
            if ((dirtyFlags_1 & 4L) != 0L) {
                dirtyFlags_1 |= bigFont ? 1048576L : 524288L;
            }
            if ((dirtyFlags_1 & 0x1000000L) != 0L) {
                dirtyFlags_1 |= bigFont ? 67108864L : 33554432L;
            }
            if ((dirtyFlags_1 & 0x1000000000000L) != 0L) {
                dirtyFlags_1 |= bigFont ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                dirtyFlags_1 = bigFont ? dirtyFlags_1 | 0x10000000000L : dirtyFlags_1 | 0x8000000000L;
            }
            if ((dirtyFlags_1 & 0x10000000L) != 0L) {
                if (bigFont) {
                    dirtyFlags_2 |= 4L;
                } else {
                    dirtyFlags_2 |= 2L;
                }
            }
            if ((dirtyFlags_1 & 0x400000000L) != 0L) {
                if (bigFont) {
                    normalArtistNameSize = this.itemPlayListTextArtistName.getResources().getDimension(R.dimen.sp_12);
                } else {
                    normalArtistNameSize = this.itemPlayListTextArtistName.getResources().getDimension(R.dimen.font10);
                }
            } else {
                normalArtistNameSize = 0.0F;
            }
            normalPaddingTop = (dirtyFlags_2 & 0x100L) != 0L
                    ? itemLayout.getResources().getDimension(bigFont ? R.dimen.dp_20 : R.dimen.item_margin4) : 0.0F;
            // VIP_HOT_SONG song size: sp_16 with big font. Without big font it is font12 when
            // AutoScreenColumn reports a big phone and font14 otherwise.
            if ((dirtyFlags_1 & 0x1000000L) != 0L) {
                if (bigFont) {
                    normalSongNameSize = this.itemPlayListTextSongName.getResources().getDimension(R.dimen.sp_16);
                } else {
                    Resources resources;
                    int songNameSizeRes;
                    if (AutoScreenColumn.getInstance().isBigPhone()) {
                        resources = this.itemPlayListTextSongName.getResources();
                        songNameSizeRes = R.dimen.font12;
                    } else {
                        resources = this.itemPlayListTextSongName.getResources();
                        songNameSizeRes = R.dimen.font14;
                    }
                    normalSongNameSize = resources.getDimension(songNameSizeRes);
                }
            } else {
                normalSongNameSize = 0.0F;
            }
        }
        // Non-hot-song rows of the non-cover path use the normal song-name size instead.
        if ((dirtyFlags_1 & 0x8000000L) != 0L) {
            if (!isVipHotSong) {
                normalSongNameSize = this.itemPlayListTextSongName.getResources()
                        .getDimension(R.dimen.item_play_list_normal_text_song_name_size);
            }
        } else {
            normalSongNameSize = 0.0F;
        }
        if ((dirtyFlags_1 & 0x800000000000L) != 0L) {
            if (!isVipHotSong) {
                normalArtistNameSize = this.itemPlayListTextArtistName.getResources()
                        .getDimension(R.dimen.item_play_list_normal_text_artist_name_size);
            }
        } else {
            normalArtistNameSize = 0.0F;
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            if (!bigFont) {
                artistNamePaddingTop = this.itemPlayListTextArtistName.getResources().getDimension(R.dimen.item_play_list_zero);
            }
        } else {
            artistNamePaddingTop = 0.0F;
        }
        if ((dirtyFlags_1 & 2L) != 0L) {
            if (!isVipHotSong) {
                normalPaddingTop = itemLayout.getResources().getDimension(R.dimen.item_play_list_normal_padding_top);
            }
        } else {
            normalPaddingTop = 0.0F;
        }
        long layoutFlags = dirtyFlags & 0x106L;
        if (layoutFlags != 0L) {
            if (isHiRes) {
                artistNamePaddingTop = this.itemPlayListTextArtistName.getResources()
                        .getDimension(R.dimen.item_play_list_hi_res_text_artist_name_margin_top);
            }
        } else {
            artistNamePaddingTop = 0.0F;
        }
        // Every non-cover row takes the normal or hot-song top padding computed above; COVER keeps
        // its own value.
        if ((dirtyFlags_1 & 0x20000000000L) != 0L) {
            if (!isCover) {
                paddingTop = normalPaddingTop;
            }
        } else {
            paddingTop = 0.0F;
        }
        // The same split for the song-name size, so COVER keeps its cover size.
        if ((dirtyFlags_1 & 0x8000L) != 0L) {
            if (!isCover) {
                songNameSizeBase = normalSongNameSize;
            }
        } else {
            songNameSizeBase = 0.0F;
        }
        // The same split for the artist-name size.
        if ((dirtyFlags_1 & 0x8000000000000000L) != 0L) {
            if (!isCover) {
                artistNameSize = normalArtistNameSize;
            }
        } else {
            artistNameSize = 0.0F;
        }
        float songNameSize;
        // Hi-res rows replace the song size, top padding and artist size last. Other types use the
        // values picked above.
        if (layoutFlags != 0L) {
            songNameSize = isHiRes
                    ? this.itemPlayListTextSongName.getResources()
                    .getDimension(R.dimen.item_play_list_hi_res_text_song_name_size) : songNameSizeBase;
            if (isHiRes) {
                paddingTop = itemLayout.getResources().getDimension(R.dimen.item_play_list_hi_res_padding_top);
            }
            if (isHiRes) {
                artistNameSize = this.itemPlayListTextArtistName.getResources()
                        .getDimension(R.dimen.item_play_list_hi_res_text_artist_name_size);
            }
        } else {
            paddingTop = 0.0F;
            artistNameSize = 0.0F;
            songNameSize = 0.0F;
        }
        // Applies everything that depends on the view type alone. This block runs before the url
        // load below, so the placeholder set here is shown first.
        if ((dirtyFlags & 0x102L) != 0L) {
            ViewBindingAdapter.setBackground(this.itemLayout, itemBackground);
            ViewBindingAdapter.setPaddingStart(this.itemLayout, itemHorizontalPadding);
            ViewBindingAdapter.setPaddingEnd(this.itemLayout, itemHorizontalPadding);
            this.itemPlayListHiResLl.setVisibility(hiResLlVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.itemPlayListImageCover, coverPlaceholder);
            this.itemPlayListImageCover.setVisibility(coverVisibility);
            ImageView coverView = this.itemPlayListImageCover;
            // One size drives both the height and the width, keeping the cover square.
            float coverSize = songItemImageSize;
            PropertyBindingAdapter.setLayoutHeight(coverView, coverSize);
            PropertyBindingAdapter.setLayoutMarginRight(this.itemPlayListImageCover, finalCoverMarginRight);
            PropertyBindingAdapter.setLayoutWidth(this.itemPlayListImageCover, coverSize);
            this.itemPlayListImageMore.setVisibility(moreVisibility);
            this.itemPlayListImagePlayStatus.setVisibility(playStatusVisibility);
            this.itemPlayListLottiePlayStatus.setVisibility(playStatusVisibility);
            this.itemPlayListTextArtistName.setTextColor(finalArtistNameColor);
            this.itemPlayListTextIndex.setTextColor(indexTextColor);
            TextViewBindingAdapter.setTextSize(this.itemPlayListTextIndex, indexTextSize);
            this.itemPlayListTextIndex.setVisibility(indexVisibility);
            PropertyBindingAdapter.setLayoutHeight(this.itemPlayListTextIndex, indexHeight);
            PropertyBindingAdapter.setLayoutMarginRight(this.itemPlayListTextIndex, indexMarginRight);
            PropertyBindingAdapter.setLayoutWidth(this.itemPlayListTextIndex, indexWidth);
            this.itemPlayListTextSongName.setTextColor(finalSongNameColor);
        }
        // The listener is reattached only when it changed or on a full rebind.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.itemLayout.setOnClickListener(onItemClickListener);
        }
        // Paddings and text sizes depend on both the view type and big font, so they are applied
        // under mask 0x106 and not 0x102.
        if (layoutFlags != 0L) {
            ViewBindingAdapter.setPaddingTop(this.itemLayout, paddingTop);
            ViewBindingAdapter.setPaddingBottom(this.itemLayout, paddingBottom);
            ViewBindingAdapter.setPaddingTop(this.itemPlayListTextArtistName, artistNamePaddingTop);
            TextViewBindingAdapter.setTextSize(this.itemPlayListTextArtistName, artistNameSize);
            TextViewBindingAdapter.setTextSize(this.itemPlayListTextSongName, songNameSize);
        }
        // Reloads the cover whenever the song or the round-cover flag changes. This call always
        // uses the normal placeholder, whatever the view type.
        if ((dirtyFlags & 0x121L) != 0L) {
            ImageView coverView = this.itemPlayListImageCover;
            ImageLoadAdapter.loadImageFromNet(coverView, url,
                    ViewDataBinding.getDrawableFromResource(coverView, R.drawable.ic_placeholder), null,
                    coverRadius);
        }
        // Applies the song-derived texts, badge images, visibilities and VIP badge size. The
        // bitrate and sample-rate texts share one visibility.
        if ((dirtyFlags & 0x101L) != 0L) {
            this.itemPlayListImageHiRes.setVisibility(hiResVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.itemPlayListImageHiResVipType, vipTypeDrawable);
            this.itemPlayListImageHiResVipType.setVisibility(vipTypeVisibility);
            PropertyBindingAdapter.setLayoutHeight(this.itemPlayListImageHiResVipType, vipTypeHeight);
            PropertyBindingAdapter.setLayoutWidth(this.itemPlayListImageHiResVipType, vipTypeWidth);
            TextViewBindingAdapter.setText(this.itemPlayListTextArtistName, artistName);
            TextViewBindingAdapter.setText(this.itemPlayListTextBit, bitrateText);
            this.itemPlayListTextBit.setVisibility(qualityTextVisibility);
            TextViewBindingAdapter.setText(this.itemPlayListTextFlac, mediaFileTypeUpper);
            this.itemPlayListTextFlac.setVisibility(flacVisibility);
            TextViewBindingAdapter.setText(this.itemPlayListTextHz, sampleRateText);
            this.itemPlayListTextHz.setVisibility(qualityTextVisibility);
            TextViewBindingAdapter.setText(this.itemPlayListTextSongName, programName);
        }
        // The drawable paddings come from fixed dimension resources, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextView artistNameView = this.itemPlayListTextArtistName;
            PropertyBindingAdapter.setDrawablePadding(artistNameView,
                    artistNameView.getResources()
                    .getDimension(R.dimen.item_play_list_image_quality_margin_right));
            TextView songNameView = this.itemPlayListTextSongName;
            PropertyBindingAdapter.setDrawablePadding(songNameView,
                    songNameView.getResources().getDimension(R.dimen.item_play_list_image_vip_margin_left));
        }
        // Passes the song or null to the quality drawable on the artist name, depending on
        // show-quality.
        if ((dirtyFlags & 0x109L) != 0L) {
            PropertyBindingAdapter.setQualityDrawable(this.itemPlayListTextArtistName, qualityInfo);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(this.itemPlayListTextIndex, indexText);
        }
        // Passes the song or null to the VIP drawable on the song name, depending on show-VIP.
        if ((dirtyFlags & 0x111L) != 0L) {
            PropertyBindingAdapter.setVipDrawable(this.itemPlayListTextSongName, vipInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. The setters never set it; it is zeroed by invalidateAll and by each pass,
     * and it carries only markers derived inside executeBindings. Its all-ones start value is
     * replaced when the constructor calls invalidateAll.
     */
    public   long mDirtyFlags_1 = 0xffffffffffffffffL;
    /**
     * Third dirty word, handled like the second: zeroed by invalidateAll and each pass, and used
     * only for markers derived during a pass.
     */
    public   long mDirtyFlags_2 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): songInfo
        flag 1 (0x2L): viewType
        flag 2 (0x4L): isBigFont
        flag 3 (0x8L): isShowQuality
        flag 4 (0x10L): isShowVip
        flag 5 (0x20L): isRoundCover
        flag 6 (0x40L): position
        flag 7 (0x80L): onItemClickListener
        flag 8 (0x100L): null
    flag mapping end*/
}
