/*
 * Limits edit text by display length, measured by ScenarioUtils.getDisplayLength, rather than by
 * character count, and reports each outcome to listeners. filter works out how much room is left
 * below the maximum, then rejects, accepts or truncates the inserted text. When it accepts or
 * truncates, it checks the result with InputValidator, passes text that contains special
 * characters to inputListener, and for the voice-item constructor sets or clears error 2 on the
 * view holder.
 */
package com.huawei.hiscenario;

import android.text.InputFilter;
import android.text.Spanned;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.wisescenario.fragment.detail.VoiceControlListAdapter;

import java.util.regex.Pattern;

/**
 * 长度过滤器，限制用户输入不超过最大长度
 *
 * 对超出长度的输入进行回调处理
 */
public class LengthLimitFilter extends InputFilter.LengthFilter {
    /**
     * 监听器，处理长度超出和未超出的情况
     */
    public interface LengthListener {
        void onLimitReached();

        void onWithinLimit();
    }

    /**
     * InputListener,处理输入的字符
     * 目前使用的算法{@link InputValidator}
     */
    public interface InputListener {
        void onInput(String input);
    }

    /**
     * The same measure is applied to the whole existing text, to the range being replaced and to
     * the text being inserted.
     */
    public ValueFunction<String, Integer> function = str -> {
        return ScenarioUtils.getDisplayLength(str);
    };

    /**
     * 最大长度的监听
     */
    public LengthListener limitListener;

    /**
     * 输入的监听
     */
    public InputListener inputListener;

    public interface ViewHolderHost {}

    /**
     * 若持有了这个，表明当前输入的filter过滤的是声音播报的，需要往ViewHolder对应位置设置错误状态
     */
    public ViewHolderHost viewHolderHost;

    public LengthLimitFilter(int max, LengthListener limitListener) {
        super(max);
        this.limitListener = limitListener;
    }

    public LengthLimitFilter(int max, LengthListener limitListener, InputListener inputListener) {
        super(max);
        this.limitListener = limitListener;
        this.inputListener = inputListener;
    }

    public LengthLimitFilter(int max, LengthListener limitListener, ViewHolderHost viewHolderHost) {
        super(max);
        this.limitListener = limitListener;
        this.viewHolderHost = viewHolderHost;
    }

    /**
     * 更新语音播报的item的错误状态
     */
    public final void updateVoiceItem(String text){
        // Without a host, nothing is marked.
        if (viewHolderHost != null) {
            if (InputValidator.hasInvalidChar(text)) {
                ((VoiceItemInputCallback) viewHolderHost).viewHolder.addError(2);
            } else {
                ((VoiceItemInputCallback) viewHolderHost).viewHolder.removeError(2);
            }
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int destLen = function.apply(dest.toString());
        int srcLen = function.apply(dest.subSequence(dstart, dend).toString());
        int sourceLen = function.apply(source.subSequence(start, end).toString()); // 要输入的长度

        // keep is the maximum minus the length that stays after the replaced range is removed;
        // with max 10, existing length 8 and a replaced range of 2, keep is 4.
        int keep = getMax() - (destLen - srcLen);
        if (keep <= 0) {
            /**
             * 最大长度限制
             */
            if (limitListener != null) {
                limitListener.onLimitReached();
            }
            // Returning an empty string drops the whole insertion.
            return "";
        } else if (keep >= sourceLen) {
            /**
             * 未超过最大长度
             */

            if (limitListener != null) {
                limitListener.onWithinLimit();
            }

            // This builds the full resulting text: the part before dstart, all of source, then the
            // part after dend.
            String sub = dest.subSequence(0, dstart).toString() // xianyou
                    + source.toString() // + xin
                    + dest.subSequence(dend, dest.toString().length()).toString();
            if (InputValidator.hasSpecialChar(sub)) {
                if (inputListener != null) {
                    inputListener.onInput(sub);
                }
                // Only when the entire result is a single newline is the newline stripped from the
                // returned text.
                if ("\n".equals(sub)) {
                    return sub.replace("\n", "");
                }
            }
            /**
             * 更新语音播报的item的错误状态
             */
            updateVoiceItem(sub);
            return (CharSequence) FindBugs.nullRef();
        } else {
            /**
             * between
             */

            if (limitListener != null) {
                limitListener.onLimitReached();
            }

            int keep2 = keep + start - start;

            StringBuilder returnValue = new StringBuilder();
            while (keep2 > 0) {
                char charAt = source.charAt(start);
                if (Pattern.matches("[\\u4e00-\\u9fa5]", "" + charAt)) {
                    if (keep2 >= 2) {
                        returnValue.append(charAt);
                    }
                    keep2 = keep2 - 2;
                } else {
                    returnValue.append(charAt);
                    keep2 = keep2 - 1;
                }
                start = start + 1;
            }
            if (InputValidator.hasSpecialChar(returnValue.toString())) {
                if (inputListener != null) {
                    inputListener.onInput(returnValue.toString());
                }
            }

            /**
             * 更新语音播的的item的错误状态
             */
            updateVoiceItem(returnValue.toString());

            return returnValue.toString();
        }
    }
}
