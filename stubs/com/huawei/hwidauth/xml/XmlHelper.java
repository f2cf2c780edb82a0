// Stand-in for the hwidauth XmlHelper (not served as a jar): only what this app calls.
package com.huawei.hwidauth.xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public final class XmlHelper {
    private XmlHelper() {
    }

    /**
     * Writes <tag>value</tag>; a null value is written as empty text.
     */
    public static void writeElement(XmlSerializer serializer, String tag, String value) throws IOException {
        serializer.startTag(null, tag);
        serializer.text(value == null ? "" : value);
        serializer.endTag(null, tag);
    }
}
