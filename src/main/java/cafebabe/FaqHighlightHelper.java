package cafebabe;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.model.response.FaqSearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果高亮助手
 */
public class FaqHighlightHelper {
    public static void highlightSearchResults(Context context, FaqSearchResponse faqSearchResponse) {
        FaqSearchResponse.ResponseData.Data.Hits.SubHits.HighLight highLight;
        boolean z = (faqSearchResponse == null || faqSearchResponse.getResponseData() == null
            || faqSearchResponse.getResponseData().getData() == null) ? false : true;
        if ((z && faqSearchResponse.getResponseData().getData().getHits() != null
            && faqSearchResponse.getResponseData().getData().getHits().getSubHits() != null) && (!faqSearchResponse.getResponseData().getData().getHits().getSubHits().isEmpty())) {
            for (FaqSearchResponse.ResponseData.Data.Hits.SubHits subHits : faqSearchResponse.getResponseData().getData().getHits().getSubHits()) {
                if (subHits != null && (highLight = subHits.getHighLight()) != null && highLight.getContents() != null && !highLight.getContents().isEmpty()) {
                    String str = highLight.getContents().get(0);
                    if (str == null) {
                        continue;
                    }
                    // The highlighted text is built from the tagged string, but the tag-free
                    // string is then inserted at position 0. The tagged original moves to position
                    // 1, so running this twice on the same response stacks entries.
                    String replaceAll = str.replaceAll("<em>", "").replaceAll("</em>", "");
                    highLight.setHighLightContent(buildHighlightSpans(replaceAll, findHighlightRanges(str), context));
                    highLight.getContents().add(0, replaceAll);
                    if (highLight.getTitles() != null && !highLight.getTitles().isEmpty()) {
                        String str2 = highLight.getTitles().get(0);
                        // A null title skips only the title step. The content has already been
                        // updated by this point.
                        if (str2 == null) {
                            continue;
                        } else {
                            String replaceAll2 = str2.replaceAll("<em>", "").replaceAll("</em>", "");
                            highLight.setHighLightTitle(buildHighlightSpans(replaceAll2, findHighlightRanges(str2), context));
                            highLight.getTitles().add(0, replaceAll2);
                        }
                    }
                }
            }
        }
    }

    public static SpannableString buildHighlightSpans(String str, Map<String, List<Integer>> map, Context context) {
        boolean z = false;
        SpannableString spannableString = new SpannableString(str);
        // Spans are only applied when both offset lists exist, have the same size, and at least
        // one start is before its end. On any other input the plain text comes back with no spans.
        if (map == null || map.size() != 2) {
            Logger3.logWarn(true, "zq4", "indexLists exception");
        } else {
            List<Integer> list = map.get("0");
            List<Integer> list2 = map.get("1");
            if (list == null || list2 == null) {
                Logger3.logWarn(true, "zq4", "begin:", list, " end:", list2);
            } else if (list.size() == list2.size()) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (list.get(i2).intValue() < list2.get(i2).intValue()) {
                        z = true;
                        break;
                    }
                }
            } else {
                Logger3.logWarn(true, "zq4", "begin size not equal end size");
            }
        }
        if (z && context != null) {
            List<Integer> list3 = map.get("0");
            List<Integer> list4 = map.get("1");
            if (!(list3 == null || list4 == null)) {
                int size2 = list3.size();
                int i3 = -1;
                for (int i = 0; i < size2; i++) {
                    int intValue = list3.get(i).intValue();
                    if (i3 == -1) {
                        i3 = intValue;
                    }
                    int endValue = list4.get(i).intValue();
                    if (intValue < 0 || intValue >= endValue || endValue > spannableString.length()) {
                        continue;
                    }
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Once the check passes, only pairs that
                    // lie within the text and whose start is before their end are applied.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.faq_sdk_label_highlight_text_color_normal)), intValue, endValue, 33);
                }
            }
        }
        return spannableString;
    }

    /**
     * Start offsets (key "0") and end offsets (key "1") of the tagged ranges in the text with the tags removed.
     */
    public static Map<String, List<Integer>> findHighlightRanges(String str) {
        int length = str.length();
        int i = 0;
        HashMap hashMap = new HashMap(2);
        ArrayList arrayList = new ArrayList(3);
        ArrayList arrayList2 = new ArrayList(3);
        int endIndex;
        // Both searches start at the character after the previous close tag, so nested or unpaired
        // tags give ranges that do not line up.
        for (int i3 = 0; i3 < length && str.contains("<em>") && str.contains("</em>"); i3 = endIndex + 1) {
            int startIndex = str.indexOf("<em>", i3);
            endIndex = str.indexOf("</em>", i3);
            if (startIndex == -1 || endIndex == -1) {
                break;
            }
            // Each earlier pair of tags removes 9 characters (4 for the open tag, 5 for the close
            // tag), so the i-th start shifts left by i * 9. For example, in
            // "a<em>b</em>c<em>d</em>", the second start, at 12, maps to 3.
            arrayList.add(Integer.valueOf(startIndex - (i * 9)));
            // An end loses the close tags before it (i * 5) and the open tags up to and including
            // its own ((i + 1) * 4). For the example above, the second end, at 17, maps to 4.
            arrayList2.add(Integer.valueOf(endIndex - ((i * 5) + ((i + 1) * 4))));
            i++;
        }
        hashMap.put("0", arrayList);
        hashMap.put("1", arrayList2);
        return hashMap;
    }
}
