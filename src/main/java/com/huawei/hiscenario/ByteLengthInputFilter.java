/*
 * Limits the length of text typed into an Android text field and reports each accepted edit to
 * listeners. The filter measures the text that would remain after the edit, then rejects the
 * insertion, accepts it unchanged, or truncates it to the room left. Text that passes
 * InputValidator goes to the input listener, and updateVoiceItem receives the result in the accept
 * and truncate paths.
 */
package com.huawei.hiscenario;

import android.text.Spanned;

import com.huawei.hiscenario.common.util.FindBugs;

import java.util.function.Function;
import java.util.regex.Pattern;

public class ByteLengthInputFilter extends LengthLimitFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Function<String, Integer> lengthFunction = stringSub -> stringSub.length();
        int destLength = lengthFunction.apply(dest.toString());
        String subEnd = dest.subSequence(dstart, dend).toString();
        int subLength = lengthFunction.apply(subEnd);
        int sourceLength = lengthFunction.apply(source.subSequence(start, end).toString());
        // keep is the room left once the replaced range is removed; e.g. max 10 and a dest of 8
        // chars, inserting at the end with nothing selected, gives keep 2.
        int keep = getMax() - (destLength - subLength);

        if (keep <= 0) {
            if (null != this.limitListener) {
                this.limitListener.onLimitReached();
            }

            // Returning an empty string tells the framework to drop the whole insertion.
            return "";
        } else if (keep >= sourceLength) {
            if (null != this.limitListener) {
                this.limitListener.onWithinLimit();
            }

            String mergeInput = dest.subSequence(0, dstart).toString() + source.toString()
                    + dest.subSequence(dend, dest.toString().length()).toString();
            boolean regexValid = InputValidator.isValid(mergeInput);
            if (regexValid) {
                if (null != this.inputListener) {
                    this.inputListener.onInput(mergeInput);
                }

                // When the merged text is just a newline and passes validation, an empty
                // replacement drops it and updateVoiceItem is skipped.
                if ("\n".equals(mergeInput)) {
                    return mergeInput.replace("\n", "");
                }
            }
            updateVoiceItem(mergeInput);
            // null keeps the source text unchanged
            return (CharSequence) FindBugs.nullRef();
        } else {
            if (null != this.limitListener) {
                this.limitListener.onLimitReached();
            }

            int remaining = keep + start - start;
            StringBuilder sb = new StringBuilder();

            // Each pass spends at least one unit of remaining, and keep is below sourceLength
            // here, so start never passes end. Example: keep 2 with source "xyz" yields "xy"; keep
            // 1 with source "中a" yields "" because the Chinese character needs two units.
            while (remaining > 0) {
                char ch = source.charAt(start);
                // 判断是否为中文
                String content = "" + ch;
                boolean isChinese = Pattern.matches("[\\u4e00-\\u9fa5]", content);
                if (isChinese) {
                    // a Chinese character counts as two
                    --remaining;
                    if (remaining >= 1) {
                        sb.append(ch);
                    }
                    --remaining;
                } else {
                    sb.append(ch);
                    --remaining;
                }

                ++start;
            }

            boolean regexValid = InputValidator.isValid(sb.toString());
            if (regexValid && null != this.inputListener) {
                this.inputListener.onInput(sb.toString());
            }

            updateVoiceItem(sb.toString());
            return sb.toString();
        }
    }

    public ByteLengthInputFilter(int max, LengthLimitFilter.LengthListener lengthListener,
            LengthLimitFilter.InputListener inputListener) {
        super(max, lengthListener, inputListener);
    }
}
