/*
 * Maps uppercase hex color strings such as "#3FA8BE" to drawables. drawableMasks holds loaded mask
 * drawables for eight colors, and backgroundResIds holds background resource IDs for thirteen
 * colors, which include every mask key. Both maps are filled once in the constructor and stay
 * empty when the context is null.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.huawei.hiscenario.core.R;

import java.util.HashMap;
import java.util.Map;

public class ColorResourceMap {
    /**
     * Loaded eagerly through the context, so each entry is a Drawable instance rather than an ID;
     * keys are case-sensitive, so a lowercase hex string finds nothing.
     */
    public Map<String, Drawable> drawableMasks;

    /**
     * Colors #ED6F21, #F7CE00, #4FB4E3, #61CFBE and #E64566 have a background here but no mask
     * entry, so a mask lookup for them returns null.
     */
    public Map<String, Integer> backgroundResIds;

    public ColorResourceMap(Context context) {
        this.drawableMasks = new HashMap<>();
        if (context != null) {
            this.drawableMasks.put("#3FA8BE", context.getDrawable(R.drawable.hiscenario_mask_3fa8be));
            this.drawableMasks.put("#4A56B5", context.getDrawable(R.drawable.hiscenario_mask_4a56b5));
            this.drawableMasks.put("#52AB52", context.getDrawable(R.drawable.hiscenario_mask_52ab52));
            this.drawableMasks.put("#418DDC", context.getDrawable(R.drawable.hiscenario_mask_418ddc));
            this.drawableMasks.put("#6258B1", context.getDrawable(R.drawable.hiscenario_mask_6258b1));
            this.drawableMasks.put("#E55658", context.getDrawable(R.drawable.hiscenario_mask_e55658));
            this.drawableMasks.put("#F057A7", context.getDrawable(R.drawable.hiscenario_mask_f057a7));
            this.drawableMasks.put("#F88523", context.getDrawable(R.drawable.hiscenario_mask_f88523));
        }
        this.backgroundResIds = new HashMap<>();
        if (context != null) {
            this.backgroundResIds.put("#3FA8BE", R.drawable.hiscenario_bg_3fa8be);
            this.backgroundResIds.put("#4A56B5", R.drawable.hiscenario_bg_4a56b5);
            this.backgroundResIds.put("#52AB52", R.drawable.hiscenario_bg_52ab52);
            this.backgroundResIds.put("#418DDC", R.drawable.hiscenario_bg_418ddc);
            this.backgroundResIds.put("#6258B1", R.drawable.hiscenario_bg_6258b1);
            this.backgroundResIds.put("#E55658", R.drawable.hiscenario_bg_e55658);
            this.backgroundResIds.put("#F057A7", R.drawable.hiscenario_bg_f057a7);
            this.backgroundResIds.put("#F88523", R.drawable.hiscenario_bg_f88523);
            this.backgroundResIds.put("#ED6F21", R.drawable.hiscenario_bg_ed6f21);
            this.backgroundResIds.put("#F7CE00", R.drawable.hiscenario_bg_f7ce00);
            this.backgroundResIds.put("#4FB4E3", R.drawable.hiscenario_bg_4fb4e3);
            this.backgroundResIds.put("#61CFBE", R.drawable.hiscenario_bg_61cfbe);
            this.backgroundResIds.put("#E64566", R.drawable.hiscenario_bg_e64566);
        }
    }
}
