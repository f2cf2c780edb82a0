/*
 * Checks how TaskListParser.parseAwardExplain picks a text from a JSON object keyed by locale
 * tags, and that it returns an empty string whenever nothing fits.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskListParserTest {
    @Test
    public void awardExplanationFollowsTheLanguageWithEnglishAsFallback() {
        String texts = "{\"zh-CN\":\"简体\",\"zh-HK\":\"繁體\",\"en-US\":\"English\",\"fr-FR\":\"Français\"}";
        // An exact tag wins over another region of the same language, so zh-HK gives its own text
        // and not zh-CN's.
        assertEquals("繁體", TaskListParser.parseAwardExplain(texts, "zh-HK"));
        // the same language in another region, else English
        assertEquals("Français", TaskListParser.parseAwardExplain(texts, "fr-CA"));
        assertEquals("English", TaskListParser.parseAwardExplain(texts, "de-DE"));
        // A null language goes straight to the English text.
        assertEquals("English", TaskListParser.parseAwardExplain(texts, null));
        // nothing to show: no English text, an empty or unreadable rule file
        assertEquals("", TaskListParser.parseAwardExplain("{\"fr-FR\":\"Français\"}", "de-DE"));
        assertEquals("", TaskListParser.parseAwardExplain("{}", "en-US"));
        // A JSON array instead of an object counts as unreadable.
        assertEquals("", TaskListParser.parseAwardExplain("[\"en-US\"]", "en-US"));
        assertEquals("", TaskListParser.parseAwardExplain(null, "en-US"));
    }
}
