// Stand-in for the hwidauth GetResourceRequest (not served as a jar): only what this app calls.
package com.huawei.hwidauth.request;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Asks the account server for a resource (e.g. the public key) by id, as XML, and reads the
 * resource content out of the XML answer.
 */
public class GetResourceRequest {
    private static final String ROOT = "GetResourceReq";

    private static final String CONTENT = "resourceContent";

    private final String mResourceId;

    private String mResponseContent;

    public GetResourceRequest(Context context, String resourceId) {
        mResourceId = resourceId;
    }

    public String getRequestBody() throws IOException {
        StringWriter writer = new StringWriter();
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag(null, ROOT);
        serializer.attribute(null, "Version", "1.0");
        serializer.startTag(null, "resourceID");
        serializer.text(mResourceId);
        serializer.endTag(null, "resourceID");
        serializer.endTag(null, ROOT);
        serializer.endDocument();
        return writer.toString();
    }

    /**
     * Reads the text of the resourceContent element of the answer.
     */
    public void parseResponse(String response) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(response));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && CONTENT.equals(parser.getName())) {
                mResponseContent = parser.nextText();
                return;
            }
        }
    }

    public String getResponseContent() {
        return mResponseContent;
    }
}
