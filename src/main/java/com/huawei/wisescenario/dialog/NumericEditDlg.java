package com.huawei.wisescenario.dialog;

import android.os.Bundle;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class NumericEditDlg.
 */
public class NumericEditDlg extends EditDlg {
    /**
     * Logger shared by the parse helpers below.
     */
    public static final Logger LOG = LoggerFactory.getLogger(NumericEditDlg.class);

    /**
     * Creates a new instance of the NumericEditDlg dialog.
     *
     * @param params2 edit dialog parameters.
     * @return a new object of NumericEditDlg.
     */
    public static NumericEditDlg newInstance(Params params2) {
        // Parameters travel as JSON in the arguments bundle so they survive the fragment being
        // recreated.
        Bundle args = new Bundle();
        args.putString("editParams", GsonUtils.toJson(params2));
        NumericEditDlg fragment = new NumericEditDlg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * InRange as Number in the text field in the range of the inputed is inside or not.
     *
     * @param min Min number of the range.
     * @param max Max number of the range.
     * @return Boolean will return if matched
     */
    public boolean isInRange(int min, int max) {
        int inputValue;
        String val = this.editText.getText().toString();

        try {
            inputValue = Integer.parseInt(val);
        } catch (NumberFormatException e) {
            LOG.error("Oops. Impossible. You have cracked the code.");
            return false;
        }

        return (inputValue >= min) && (inputValue <= max);
    }

    /**
     * Returns the number in the text field as Integer.
     *
     * @return the number in the text field as Integer.
     */
    public int getIntValue() {
        int retNum;
        String val = this.editText.getText().toString();

        try {
            retNum = Integer.parseInt(val);
        } catch (NumberFormatException e) {
            LOG.error("Oops. Impossible. You have cracked the code.");
            retNum = 0;
        }

        return retNum;
    }

    /**
     * Get view id.
     *
     * @return resource Id of the layout/view
     */
    @Override
    public int getViewId() {
        return R.layout.hiscenario_layout_dialog_editable_numeric;
    }
}
