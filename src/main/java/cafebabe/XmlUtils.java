package cafebabe;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Converts DOM trees to nested maps and back. Text nodes that contain only whitespace are ignored
 * throughout.
 */
public class XmlUtils extends EntityFiller {
    /**
     * Only the first group of repeated sibling names becomes a List; all other children map by
     * local name, and a later duplicate key overwrites an earlier one. Example: with
     * <a>1</a><a>2</a><b>3</b>, the result is {a=[1,2], b=3}.
     */
    public static Map<String, Object> nodeToMap(Node node) {
        HashMap hashMap = new HashMap(16);
        if (node != null && node.hasChildNodes()) {
            List sameNameValues;
            List<Node> groupSameNameNodes = groupSameNameNodes(node);
            if (groupSameNameNodes.size() > 1) {
                ArrayList arrayList = new ArrayList(groupSameNameNodes.size());
                for (Node node2 : groupSameNameNodes) {
                    if (node2 != null) {
                        if (!hasElementChildren(node2)) {
                            if (node2.getFirstChild() != null) {
                                arrayList.add(node2.getFirstChild().getNodeValue());
                            } else {
                                arrayList.add(null);
                            }
                        } else {
                            arrayList.add(nodeToMap(node2));
                        }
                    }
                }
                sameNameValues = arrayList;
            } else {
                sameNameValues = ListUtils.emptyList();
            }
            if (!sameNameValues.isEmpty()) {
                List<Node> groupSameNameNodes2 = groupSameNameNodes(node);
                if (groupSameNameNodes2.size() >= 1) {
                    hashMap.put(groupSameNameNodes2.get(0).getLocalName(), sameNameValues);
                }
            }
            List<Node> arrayList2 = new ArrayList<>(10);
            if (node.hasChildNodes()) {
                List<Node> groupSameNameNodes3 = groupSameNameNodes(node);
                List<Node> childNodeList = childNodeList(node.getChildNodes());
                if (groupSameNameNodes3.size() > 1) {
                    Node node3 = groupSameNameNodes3.get(0);
                    if (!(node3 == null || node3.getLocalName() == null)) {
                        String localName = node3.getLocalName();
                        for (Node node4 : childNodeList) {
                            // Skips the siblings already collected into the list so they are not
                            // put in the map a second time.
                            if (!(node4 == null || node4.getLocalName() == null || TextUtils.equals(localName, node4.getLocalName()))) {
                                arrayList2.add(node4);
                            }
                        }
                    }
                } else {
                    arrayList2 = childNodeList;
                }
            }
            if (!arrayList2.isEmpty()) {
                for (Node node5 : arrayList2) {
                    if (node5 != null) {
                        if (hasElementChildren(node5)) {
                            hashMap.put(node5.getLocalName(), nodeToMap(node5));
                        } else if (node5.getFirstChild() == null) {
                            if (node5.getNodeValue() != null) {
                                // A bare text child is stored under its parent's name, which gives
                                // <x>text</x> under its own tag when nodeToMap runs on x directly.
                                hashMap.put(node5.getParentNode().getLocalName(), node5.getNodeValue());
                            } else {
                                hashMap.put(node5.getLocalName(), null);
                            }
                        } else {
                            hashMap.put(node5.getLocalName(), node5.getFirstChild().getNodeValue());
                        }
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * Returns the first run of children that share a local name and has at least two members, or
     * an empty list if there is none. A name that appears only once is dropped and the search
     * moves on to the next child.
     */
    public static List<Node> groupSameNameNodes(Node node) {
        List<Node> childNodeList = node != null ? childNodeList(node.getChildNodes()) : new ArrayList(10);
        ArrayList arrayList = new ArrayList(childNodeList.size());
        int i = 0;
        while (i < childNodeList.size()) {
            Node node2 = childNodeList.get(i);
            arrayList.add(node2);
            i++;
            for (int i2 = i; i2 < childNodeList.size(); i2++) {
                Node node3 = childNodeList.get(i2);
                if (node2 == null || node2.getLocalName() == null) {
                    break;
                } else if (!(node3 == null || node3.getLocalName() == null || !TextUtils.equals(node2.getLocalName(), node3.getLocalName()))) {
                    arrayList.add(node3);
                }
            }
            if (arrayList.size() == 1) {
                arrayList.remove(0);
            } else if (arrayList.size() >= 1) {
                break;
            }
        }
        return arrayList;
    }

    public static boolean hasElementChildren(Node node) {
        for (Node node2 : childNodeList(node.getChildNodes())) {
            if (node2 != null && node2.getNodeType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only element nodes (type 1) and text nodes (type 3) that are not blank. A null list
     * yields an empty list.
     */
    public static List<Node> childNodeList(NodeList nodeList) {
        if (nodeList == null) {
            return new ArrayList(0);
        }
        ArrayList arrayList = new ArrayList(nodeList.getLength());
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node item = nodeList.item(i);
            if (item != null) {
                if (item.getNodeType() == 3) {
                    if (!(item.getNodeValue() == null || TextUtils.equals(item.getNodeValue().trim(), ""))) {
                        arrayList.add(item);
                    }
                } else if (item.getNodeType() == 1) {
                    arrayList.add(item);
                } else {
                    item.getNodeType();
                }
            }
        }
        return arrayList;
    }

    /**
     * Always returns a map that carries "errorCode". The value is -1 for empty or unparsable
     * input, or for a zero code with empty content, and otherwise it is the Code value inside a
     * root <error> element, or 0.
     */
    public static Map<String, Object> parseResponse(String str) {
        Node node;
        Document document;
        int i = 0;
        if (str == null || str.length() <= 0) {
            node = null;
        } else {
            // 65279 is U+FEFF, the byte order mark, which would otherwise make the parser reject
            // the input.
            if (str.charAt(0) == 65279) {
                str = str.substring(1);
            }
            InputSource inputSource = new InputSource(new BufferedReader(new StringReader(str)));
            inputSource.setEncoding("UTF-8");
            DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
            // Entity references are not expanded while parsing, and namespace awareness is needed
            // so that getLocalName returns non-null values.
            newInstance.setExpandEntityReferences(false);
            newInstance.setNamespaceAware(true);
            newInstance.setCoalescing(true);
            try {
                DocumentBuilder documentBuilder = newInstance.newDocumentBuilder();
                documentBuilder.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });
                document = documentBuilder.parse(inputSource);
            } catch (ParserConfigurationException | SAXException | IOException | DOMException unused) {
                Logger3.error(true, "ck3", new Object[]{"loadDocument parse Error."});
                document = null;
            }
            node = document;
        }
        Map<String, Object> hashMap = new HashMap(16);
        if (node != null) {
            Node firstChild = ((Document) node).getDocumentElement();
            if (firstChild != null) {
                String localName2 = firstChild.getLocalName();
                if (!TextUtils.isEmpty(localName2) && "error".equalsIgnoreCase(localName2.trim()) && firstChild.getChildNodes() != null) {
                    for (Node node3 : childNodeList(firstChild.getChildNodes())) {
                        if (!(node3 == null || node3.getLocalName() == null || !"Code".equalsIgnoreCase(node3.getLocalName().trim()))) {
                            if (!(node3.getFirstChild() == null || TextUtils.isEmpty(node3.getFirstChild().getNodeValue()))) {
                                i = ListUtils.parseInt(node3.getFirstChild().getNodeValue());
                            }
                            // Only the first Code child is read, even if its text is empty.
                            break;
                        }
                    }
                }
                if (i == 0) {
                    hashMap = nodeToMap(firstChild);
                    if (!hashMap.isEmpty()) {
                        hashMap.put("errorCode", Integer.valueOf(i));
                    } else {
                        hashMap.put("errorCode", -1);
                    }
                } else {
                    hashMap = nodeToMap(firstChild);
                    hashMap.put("errorCode", Integer.valueOf(i));
                }
            }
        } else {
            hashMap.put("errorCode", -1);
        }
        return hashMap;
    }

    /**
     * The element named by str wraps list and map values. Only the top level is called with null,
     * so there list and map entries create no new element and the previous element2 is appended
     * again.
     */
    public static void appendMapToElement(Map<?, ?> map, Document document, Element element, String str) {
        // the element built for one entry is reused when a later entry builds none
        Element element2 = null;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry != null) {
                boolean isStringKey = entry.getKey() instanceof String;
                if (isStringKey) {
                    String str2 = (String) entry.getKey();
                    // After a null key check, this is always true, because the key came from the
                    // map's own entries.
                    if (map.containsKey(str2)) {
                        if (entry.getValue() instanceof List) {
                            if (str != null) {
                                Element createElement = document.createElement(str);
                                List<?> list = (List) entry.getValue();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Element createElement2 = document.createElement(str2);
                                        if (list.get(i) instanceof Map) {
                                            appendMapToElement((Map) list.get(i), document, createElement2, null);
                                        } else if (list.get(i) != null) {
                                            createElement2.setTextContent(list.get(i).toString());
                                        } else {
                                            createElement2.setTextContent("");
                                        }
                                        createElement.appendChild(createElement2);
                                    }
                                }
                                element2 = createElement;
                            }
                        } else if (entry.getValue() instanceof Map) {
                            if (str != null) {
                                element2 = document.createElement(str);
                                appendMapToElement((Map) entry.getValue(), document, element2, str);
                            }
                        } else {
                            Element createElement3 = document.createElement(str2);
                            if (entry.getValue() != null) {
                                createElement3.setTextContent(entry.getValue().toString());
                            } else {
                                createElement3.setTextContent("");
                            }
                            element2 = createElement3;
                        }
                    }
                    // DOM appendChild moves a node that is already attached, so a reused element2
                    // ends up in its latest position only.
                    if (element2 != null) {
                        element.appendChild(element2);
                    }
                }
            }
        }
    }

    /**
     * Wraps the map in a <request> root and serialises it as indented UTF-8 with an XML
     * declaration. Returns "" if no document builder is available or if the transform fails.
     */
    public static String mapToXml(Map<String, Object> map) {
        Document document;
        DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
        try {
            newInstance.setExpandEntityReferences(false);
            document = newInstance.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException unused) {
            Logger3.error(true, "ck3", new Object[]{"getDocument : Error domFactory.newDocumentBuilder()."});
            document = null;
        }
        if (document == null) {
            return "";
        }
        if (map != null && !map.isEmpty()) {
            Element createElement = document.createElement("request");
            appendMapToElement(map, document, createElement, null);
            document.appendChild(createElement);
        }
        TransformerFactory newInstance2 = TransformerFactory.newInstance();
        String str = "";
        try {
            newInstance2.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            Transformer newTransformer = newInstance2.newTransformer();
            newTransformer.setOutputProperty("encoding", "UTF-8");
            newTransformer.setOutputProperty("indent", "yes");
            newTransformer.setOutputProperty("omit-xml-declaration", "no");
            StringWriter stringWriter = new StringWriter();
            newTransformer.transform(new DOMSource(document), new StreamResult(stringWriter));
            str = stringWriter.toString();
        } catch (TransformerException | IllegalArgumentException unused2) {
            Logger3.error(true, "ck3", new Object[]{"transCoding : Error Unable to compile the Transcoding"});
        }
        return str;
    }
}
