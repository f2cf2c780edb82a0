package cafebabe;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * Length limit of an input field that also tells the user, with the given tip, when input had to
 * be cut.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    public final Context context;

    public final String tip;

    public MaxLengthFilter(Context context, int max, String tip) {
        super(max);
        this.context = context;
        this.tip = tip;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // null means the input was taken whole
        if (result != null) {
            ToastUtil.showToast(context, tip);
        }
        return result;
    }
}
