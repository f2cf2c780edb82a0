/*
 * Checks a helper that reads the hosts attribute of the parser's current XML element as a JSON
 * array and appends its entries to a list. Existing entries are kept ahead of the new ones. Other
 * attribute names, a value that is not a JSON array, an empty value or a null third argument are
 * expected to add nothing.
 */
package com.huawei.hwidauth.datatype;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ReadAllowListInfoTest {
    private static ArrayList<String> hosts(String element, String... already) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(element));
        // next() moves the parser from the document start onto the site element's start tag, where
        // its attributes can be read.
        parser.next();
        ArrayList<String> list = new ArrayList<>(Arrays.asList(already));
        ReadAllowListInfo.parseHosts(parser, list, "allowList");
        return list;
    }

    @Test
    public void theHostsAttributeIsReadAsAJsonArrayAndAppended() throws Exception {
        // "a.example.org" was already in the list and stays first, followed by the array entries
        // in order.
        assertEquals(Arrays.asList("a.example.org", "b.example.org", "c.example.org"),
            hosts("<site hosts='[\"b.example.org\",\"c.example.org\"]'/>", "a.example.org"));
        assertEquals(Collections.emptyList(), hosts("<site hosts='[]'/>"));
    }

    @Test
    public void otherAttributesAndBrokenListsAddNothing() throws Exception {
        assertEquals(Collections.emptyList(), hosts("<site urls='[\"b.example.org\"]'/>"));
        // A bare host name is not a JSON array, so nothing is appended and the existing entry is
        // kept.
        assertEquals(Collections.singletonList("a.example.org"), hosts("<site hosts='b.example.org'/>", "a.example.org"));
        assertEquals(Collections.emptyList(), hosts("<site hosts=''/>"));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<site hosts='[\"b.example.org\"]'/>"));
        parser.next();
        ArrayList<String> list = new ArrayList<>();
        // This is the same valid element as in the first test, so only the null third argument
        // accounts for the empty result.
        ReadAllowListInfo.parseHosts(parser, list, null);
        assertEquals(Collections.emptyList(), list);
    }
}
