/*
 * Declares the operations that callers use to drive a music-light editing view. They range from
 * switching pages and editor fragments, to selecting, adding and resetting lights, applying or
 * saving a mode, and prompting to rename or delete a mode by its id. The interface holds no state;
 * all behaviour belongs to the implementing class.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.List;

public interface MusicLightView {
    void onEditFragmentChanged(String fragmentTag);

    void setSelectedPage(int position);

    void showDeleteDialog(String modeId);

    void clearSelection();

    boolean hasSelection();

    void resetLights();

    List<String> getDeviceIds();

    void onLightItemClick(View view, LightInfo lightInfo, int position);

    void addLight(LightInfo lightInfo);

    void applyMode(ModeInfo modeInfo);

    void saveMode();

    String getDefaultBackground();

    String getBackgroundPath();

    void setEditEnabled(boolean editEnabled);

    void setLoading(boolean loading);

    void showModeEditor();

    boolean isEditable();

    void setTitle(String modeId);

    void showRenameDialog(String modeId);
}
