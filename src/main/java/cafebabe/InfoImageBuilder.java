/*
 * Abstract card-data base holding a type id, a subtype and an extras Bundle that setInfoImage
 * writes into.
 */
package cafebabe;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hicarsdk.constant.ConstantEx$InfoImageStyle;

public abstract class InfoImageBuilder implements CardData {
    public Bundle extras = new Bundle();
    public int subType = 0;
    public int typeId = 0;

    public InfoImageBuilder(Context context, int type, int subType) {
        this.typeId = type;
        this.subType = subType;
    }

    /**
     * Writes the id and style into extras under infoImageId and infoImageStyle, using IMAGE's
     * value when style is null, and returns this for chaining.
     */
    public CardData setInfoImage(int infoId, ConstantEx$InfoImageStyle style) {
        this.extras.putInt("infoImageId", infoId);
        this.extras.putInt("infoImageStyle", style == null ? ConstantEx$InfoImageStyle.IMAGE.getValue() : style.getValue());
        return this;
    }
}
