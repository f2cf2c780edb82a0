package com.huawei.wisescenario.dialog.smarthome.bean;

import cafebabe.StringSlicer;

import com.huawei.hiscenario.ValueFunction;

/**
 * Expands a template where "%%" yields a literal percent and "%{key}" is replaced by the
 * function's result for key. Any other character after '%', a trailing '%', or a missing '}' stops
 * output there and returns what was built so far.
 */
public class UIResultFormatter {
    public static String format(String str, ValueFunction<String, Object> function) {
        StringBuilder sb = new StringBuilder();
        char c;
        int i = 0;
        while (i < str.length()) {
            c = str.charAt(i);
            if (c != '%') {
                sb.append(c);
            } else {
                i++;
                if (i >= str.length()) {
                    break;
                }
                c = str.charAt(i);
                if (c == '%') {
                    sb.append(c);
                } else if (c != '{') {
                    break;
                } else {
                    // 125 is the code point of '}'; the search starts at '{', so the key runs from
                    // i + 1 up to the first closing brace.
                    int indexOf = str.indexOf(125, i);
                    if (indexOf < 0) {
                        break;
                    }
                    Object apply = function.apply(StringSlicer.slice(str, i + 1, indexOf));
                    String text;
                    if (apply != null) {
                        text = apply.toString();
                    } else {
                        // A null result is written as the text "null", which matches what string
                        // concatenation would produce.
                        text = "null";
                    }
                    sb.append(text);
                    // Jumps to the '}' so the i++ below resumes right after the placeholder.
                    i = indexOf;
                }
            }
            i++;
        }
        return sb.toString();
    }
}
