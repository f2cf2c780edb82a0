/*
 * Turns search hits whose text carries <em>…</em> markers into colored spans.
 * highlightSearchResults walks each sub-hit and passes its tagged first content and first title to
 * findHighlightRanges, which gives offsets in the tag-free text. It then passes them to
 * buildHighlightSpans to color those offsets, stores the spans on the HighLight object and inserts
 * the tag-free text at index 0 of its list. The offsets line up with the stripped text only
 * because both remove the same tags.
 */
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
        // Any missing level of the response means nothing is changed.
        boolean hasData = (faqSearchResponse == null || faqSearchResponse.getResponseData() == null
            || faqSearchResponse.getResponseData().getData() == null) ? false : true;
        if ((hasData && faqSearchResponse.getResponseData().getData().getHits() != null
            && faqSearchResponse.getResponseData().getData().getHits().getSubHits() != null) && (!faqSearchResponse.getResponseData().getData().getHits().getSubHits().isEmpty())) {
            for (FaqSearchResponse.ResponseData.Data.Hits.SubHits subHits : faqSearchResponse.getResponseData().getData().getHits().getSubHits()) {
                if (subHits != null && (highLight = subHits.getHighLight()) != null && highLight.getContents() != null && !highLight.getContents().isEmpty()) {
                    // Only the first content entry is processed; after add(0, ...) below, the
                    // tagged original moves to index 1.
                    String content = highLight.getContents().get(0);
                    if (content == null) {
                        continue;
                    }
                    String plainContent = content.replaceAll("<em>", "").replaceAll("</em>", "");
                    highLight.setHighLightContent(buildHighlightSpans(plainContent, findHighlightRanges(content), context));
                    highLight.getContents().add(0, plainContent);
                    if (highLight.getTitles() != null && !highLight.getTitles().isEmpty()) {
                        String title = highLight.getTitles().get(0);
                        // A null first title skips only the title step; the content span has
                        // already been set.
                        if (title == null) {
                            continue;
                        } else {
                            String plainTitle = title.replaceAll("<em>", "").replaceAll("</em>", "");
                            highLight.setHighLightTitle(buildHighlightSpans(plainTitle, findHighlightRanges(title), context));
                            highLight.getTitles().add(0, plainTitle);
                        }
                    }
                }
            }
        }
    }

    public static SpannableString buildHighlightSpans(String text, Map<String, List<Integer>> map, Context context) {
        boolean hasValidRange = false;
        SpannableString spannableString = new SpannableString(text);
        // The map must hold exactly the two keys produced by findHighlightRanges; otherwise the
        // text is returned with no spans.
        if (map == null || map.size() != 2) {
            AppLogger.logWarn(true, "zq4", "indexLists exception");
        } else {
            List<Integer> starts = map.get("0");
            List<Integer> ends = map.get("1");
            if (starts == null || ends == null) {
                AppLogger.logWarn(true, "zq4", "begin:", starts, " end:", ends);
            } else if (starts.size() == ends.size()) {
                int size = starts.size();
                for (int k = 0; k < size; k++) {
                    // One pair with start before end is enough to enable the span pass below; bad
                    // pairs are then skipped one by one.
                    if (starts.get(k).intValue() < ends.get(k).intValue()) {
                        hasValidRange = true;
                        break;
                    }
                }
            } else {
                AppLogger.logWarn(true, "zq4", "begin size not equal end size");
            }
        }
        // A null context also yields plain text, since the color lookup needs it.
        if (hasValidRange && context != null) {
            List<Integer> startOffsets = map.get("0");
            List<Integer> endOffsets = map.get("1");
            if (!(startOffsets == null || endOffsets == null)) {
                int count = startOffsets.size();
                int firstStart = -1;
                for (int i = 0; i < count; i++) {
                    int startValue = startOffsets.get(i).intValue();
                    if (firstStart == -1) {
                        firstStart = startValue;
                    }
                    int endValue = endOffsets.get(i).intValue();
                    // Example: for a text of length 5 the pair (1, 3) is colored, while (3, 3) or
                    // (4, 6) is skipped.
                    if (startValue < 0 || startValue >= endValue || endValue > spannableString.length()) {
                        continue;
                    }
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Once the check passes, only pairs that
                    // lie within the text and whose start is before their end are applied.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.faq_sdk_label_highlight_text_color_normal)), startValue, endValue, 33);
                }
            }
        }
        return spannableString;
    }

    /**
     * Start offsets (key "0") and end offsets (key "1") of the tagged ranges in the text with the tags removed.
     */
    public static Map<String, List<Integer>> findHighlightRanges(String taggedText) {
        // Each earlier pair removed 9 tag characters, and an end offset also drops the current
        // pair's 4-character opening tag. Example: "a<em>bc</em>d<em>e</em>" gives starts [1, 4]
        // and ends [3, 5], matching "bc" and "e" in "abcde". With no tags both lists stay empty,
        // but both keys are still present.
        int length = taggedText.length();
        int i = 0;
        HashMap ranges = new HashMap(2);
        ArrayList starts = new ArrayList(3);
        ArrayList ends = new ArrayList(3);
        int endIndex;
        // The next search begins one character past the start of the last closing tag, and the
        // loop ends when either tag is no longer found.
        for (int searchFrom = 0; searchFrom < length && taggedText.contains("<em>") && taggedText.contains("</em>"); searchFrom = endIndex + 1) {
            int startIndex = taggedText.indexOf("<em>", searchFrom);
            endIndex = taggedText.indexOf("</em>", searchFrom);
            if (startIndex == -1 || endIndex == -1) {
                break;
            }
            starts.add(Integer.valueOf(startIndex - (i * 9)));
            ends.add(Integer.valueOf(endIndex - ((i * 5) + ((i + 1) * 4))));
            i++;
        }
        ranges.put("0", starts);
        ranges.put("1", ends);
        return ranges;
    }
}
