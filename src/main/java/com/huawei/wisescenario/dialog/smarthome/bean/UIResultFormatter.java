/*
 * Expands a template by copying characters and replacing each %{key} placeholder with the text the
 * given function returns for that key, writing "null" for a null result, while %% yields one
 * percent sign. For example, "%{v}°C" with a function returning 25 gives "25°C". A '%' at the end,
 * a '%' followed by anything other than '%' or '{', or a placeholder with no closing brace stops
 * parsing, and the rest of the template is left out.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import cafebabe.StringSlicer;

import com.huawei.hiscenario.ValueFunction;

public class UIResultFormatter {
    public static String format(String template, ValueFunction<String, Object> function) {
        StringBuilder sb = new StringBuilder();
        char c;
        int i = 0;
        while (i < template.length()) {
            c = template.charAt(i);
            if (c != '%') {
                sb.append(c);
            } else {
                i++;
                if (i >= template.length()) {
                    break;
                }
                c = template.charAt(i);
                if (c == '%') {
                    sb.append(c);
                } else if (c != '{') {
                    break;
                } else {
                    // 125 is the character code of '}', so this finds the brace that closes the
                    // placeholder.
                    int closeIndex = template.indexOf(125, i);
                    if (closeIndex < 0) {
                        break;
                    }
                    Object value = function.apply(StringSlicer.slice(template, i + 1, closeIndex));
                    String text;
                    if (value != null) {
                        text = value.toString();
                    } else {
                        text = "null";
                    }
                    sb.append(text);
                    i = closeIndex;
                }
            }
            i++;
        }
        return sb.toString();
    }
}
