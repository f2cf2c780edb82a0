/*
 * Converts between XML text and nested maps of strings, lists and maps. parseResponse turns a
 * string into a DOM with entity expansion off and external entities resolved to empty input, reads
 * a numeric Code from an error root, then maps the root through nodeToMap and adds an errorCode
 * entry. nodeToMap leans on childNodeList, which keeps only elements and non-blank text, and on
 * groupSameNameNodes, which finds the first repeated child name, to turn repeated children into a
 * list and the rest into text or nested maps. mapToXml goes the other way, building a request root
 * with appendMapToElement and serializing it as indented UTF-8.
 */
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

public class XmlUtils extends EntityFiller {
    /**
     * Builds a map of node's children: the first child name that repeats maps to a list of values,
     * and every other child maps to its text, a nested map, or null. For
     * <r><a>1</a><a>2</a><b>x</b></r> it gives {a=[1, 2], b=x}. Only one repeated name becomes a
     * list; children of a second repeated name are put one by one under the same key, so the last
     * one wins.
     */
    public static Map<String, Object> nodeToMap(Node node) {
        HashMap result = new HashMap(16);
        if (node != null && node.hasChildNodes()) {
            List sameNameValues;
            List<Node> groupSameNameNodes = groupSameNameNodes(node);
            // A list needs at least two children sharing a name; otherwise groupSameNameNodes
            // returns an empty list and the map holds no list entry.
            if (groupSameNameNodes.size() > 1) {
                ArrayList values = new ArrayList(groupSameNameNodes.size());
                for (Node sameNameNode : groupSameNameNodes) {
                    if (sameNameNode != null) {
                        // A leaf keeps its first child's text, or null when it has no child; an
                        // element with element children becomes a nested map.
                        if (!hasElementChildren(sameNameNode)) {
                            if (sameNameNode.getFirstChild() != null) {
                                values.add(sameNameNode.getFirstChild().getNodeValue());
                            } else {
                                values.add(null);
                            }
                        } else {
                            values.add(nodeToMap(sameNameNode));
                        }
                    }
                }
                sameNameValues = values;
            } else {
                sameNameValues = ListUtils.emptyList();
            }
            if (!sameNameValues.isEmpty()) {
                List<Node> groupForKey = groupSameNameNodes(node);
                if (groupForKey.size() >= 1) {
                    result.put(groupForKey.get(0).getLocalName(), sameNameValues);
                }
            }
            // Every child whose name differs from the grouped one is kept, and with no group all
            // children are. Text nodes have a null local name and are dropped here when a group
            // exists.
            List<Node> otherChildren = new ArrayList<>(10);
            if (node.hasChildNodes()) {
                List<Node> groupToSkip = groupSameNameNodes(node);
                List<Node> childNodeList = childNodeList(node.getChildNodes());
                if (groupToSkip.size() > 1) {
                    Node groupFirst = groupToSkip.get(0);
                    if (!(groupFirst == null || groupFirst.getLocalName() == null)) {
                        String localName = groupFirst.getLocalName();
                        for (Node sibling : childNodeList) {
                            if (!(sibling == null || sibling.getLocalName() == null || TextUtils.equals(localName, sibling.getLocalName()))) {
                                otherChildren.add(sibling);
                            }
                        }
                    }
                } else {
                    otherChildren = childNodeList;
                }
            }
            if (!otherChildren.isEmpty()) {
                for (Node child : otherChildren) {
                    if (child != null) {
                        if (hasElementChildren(child)) {
                            result.put(child.getLocalName(), nodeToMap(child));
                        } else if (child.getFirstChild() == null) {
                            if (child.getNodeValue() != null) {
                                // A bare text child is stored under its parent's name, so a root
                                // holding only text, as in <r>hello</r>, maps to {r=hello}.
                                result.put(child.getParentNode().getLocalName(), child.getNodeValue());
                            } else {
                                // An element with no children at all, such as <c/>, maps its name
                                // to null.
                                result.put(child.getLocalName(), null);
                            }
                        } else {
                            // An element holding only text maps its name to that text; with
                            // coalescing on in parseResponse, CDATA and text arrive as one node.
                            result.put(child.getLocalName(), child.getFirstChild().getNodeValue());
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the first child that has a later same-named sibling together with every such
     * sibling, in document order, or an empty list when no element name repeats. For children a,
     * b, b, the a pass finds no match and is discarded, then b gives [b, b]. Text children have no
     * local name and never start or join a group.
     */
    public static List<Node> groupSameNameNodes(Node node) {
        List<Node> childNodeList = node != null ? childNodeList(node.getChildNodes()) : new ArrayList(10);
        ArrayList group = new ArrayList(childNodeList.size());
        int i = 0;
        while (i < childNodeList.size()) {
            Node first = childNodeList.get(i);
            group.add(first);
            i++;
            for (int otherIndex = i; otherIndex < childNodeList.size(); otherIndex++) {
                Node candidate = childNodeList.get(otherIndex);
                if (first == null || first.getLocalName() == null) {
                    break;
                } else if (!(candidate == null || candidate.getLocalName() == null || !TextUtils.equals(first.getLocalName(), candidate.getLocalName()))) {
                    group.add(candidate);
                }
            }
            if (group.size() == 1) {
                group.remove(0);
            } else if (group.size() >= 1) {
                break;
            }
        }
        return group;
    }

    /**
     * Node type 1 is ELEMENT_NODE; text and other node types do not count.
     */
    public static boolean hasElementChildren(Node node) {
        for (Node child : childNodeList(node.getChildNodes())) {
            if (child != null && child.getNodeType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flattens a NodeList into elements (type 1) and text nodes (type 3) whose value is not blank
     * after trimming, in order. Whitespace used for indentation therefore never appears as a
     * child, and comments, processing instructions and other types are dropped; a null list gives
     * an empty list.
     */
    public static List<Node> childNodeList(NodeList nodeList) {
        if (nodeList == null) {
            return new ArrayList(0);
        }
        ArrayList result = new ArrayList(nodeList.getLength());
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node item = nodeList.item(i);
            if (item != null) {
                if (item.getNodeType() == 3) {
                    if (!(item.getNodeValue() == null || TextUtils.equals(item.getNodeValue().trim(), ""))) {
                        result.add(item);
                    }
                } else if (item.getNodeType() == 1) {
                    result.add(item);
                } else {
                    item.getNodeType();
                }
            }
        }
        return result;
    }

    /**
     * Always returns a map; when a root element exists, errorCode is the parsed Code of an error
     * root or 0, and -1 replaces 0 when the root maps to nothing. Empty input or a parse failure
     * gives just errorCode -1.
     */
    public static Map<String, Object> parseResponse(String xml) {
        Node node;
        Document document;
        int errorCode = 0;
        if (xml == null || xml.length() <= 0) {
            node = null;
        } else {
            // A leading U+FEFF byte order mark is removed before the text reaches the parser.
            if (xml.charAt(0) == 65279) {
                xml = xml.substring(1);
            }
            InputSource inputSource = new InputSource(new BufferedReader(new StringReader(xml)));
            inputSource.setEncoding("UTF-8");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Entity references stay unexpanded, namespace awareness makes getLocalName return
            // names, and coalescing merges CDATA into adjacent text so childNodeList, which keeps
            // only text and element nodes, does not lose it.
            factory.setExpandEntityReferences(false);
            factory.setNamespaceAware(true);
            factory.setCoalescing(true);
            try {
                DocumentBuilder documentBuilder = factory.newDocumentBuilder();
                // Every external entity, such as a DTD reference, resolves to empty input, so
                // nothing outside the string is read.
                documentBuilder.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });
                document = documentBuilder.parse(inputSource);
            } catch (ParserConfigurationException | SAXException | IOException | DOMException unused) {
                AppLogger.error(true, "ck3", new Object[]{"loadDocument parse Error."});
                document = null;
            }
            node = document;
        }
        Map<String, Object> result = new HashMap(16);
        if (node != null) {
            Node root = ((Document) node).getDocumentElement();
            if (root != null) {
                String rootName = root.getLocalName();
                // For a root named error in any case, the first child named Code gives the code;
                // <Error><Code>100003</Code><Message>m</Message></Error> yields {Code=100003,
                // Message=m, errorCode=100003}.
                if (!TextUtils.isEmpty(rootName) && "error".equalsIgnoreCase(rootName.trim()) && root.getChildNodes() != null) {
                    for (Node child : childNodeList(root.getChildNodes())) {
                        if (!(child == null || child.getLocalName() == null || !"Code".equalsIgnoreCase(child.getLocalName().trim()))) {
                            if (!(child.getFirstChild() == null || TextUtils.isEmpty(child.getFirstChild().getNodeValue()))) {
                                errorCode = ListUtils.parseInt(child.getFirstChild().getNodeValue());
                            }
                            break;
                        }
                    }
                }
                // A zero code with an empty map, as for <response/> or a root holding only blank
                // text, is reported as -1 instead.
                if (errorCode == 0) {
                    result = nodeToMap(root);
                    if (!result.isEmpty()) {
                        result.put("errorCode", Integer.valueOf(errorCode));
                    } else {
                        result.put("errorCode", -1);
                    }
                } else {
                    result = nodeToMap(root);
                    result.put("errorCode", Integer.valueOf(errorCode));
                }
            }
        } else {
            result.put("errorCode", -1);
        }
        return result;
    }

    /**
     * The element named by wrapperName wraps list and map values. Only the top level is called with null,
     * so there list and map entries create no new element and the previous entryElement is appended
     * again.
     */
    public static void appendMapToElement(Map<?, ?> map, Document document, Element element, String wrapperName) {
        // the element built for one entry is reused when a later entry builds none
        Element entryElement = null;
        // Entries are written in the map's iteration order, so a HashMap gives no fixed element
        // order; non-String keys and null entries are skipped.
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry != null) {
                boolean isStringKey = entry.getKey() instanceof String;
                if (isStringKey) {
                    String key = (String) entry.getKey();
                    if (map.containsKey(key)) {
                        // A list under key becomes one element named wrapperName holding an
                        // element named key per item; with wrapperName item, key dev and [1, null]
                        // that is an item element holding a dev with text 1 and an empty dev. Map
                        // items recurse with a null wrapper, so their own list and map values
                        // follow the top-level rule.
                        if (entry.getValue() instanceof List) {
                            if (wrapperName != null) {
                                Element listElement = document.createElement(wrapperName);
                                List<?> list = (List) entry.getValue();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Element itemElement = document.createElement(key);
                                        if (list.get(i) instanceof Map) {
                                            appendMapToElement((Map) list.get(i), document, itemElement, null);
                                        } else if (list.get(i) != null) {
                                            itemElement.setTextContent(list.get(i).toString());
                                        } else {
                                            itemElement.setTextContent("");
                                        }
                                        listElement.appendChild(itemElement);
                                    }
                                }
                                entryElement = listElement;
                            }
                        } else if (entry.getValue() instanceof Map) {
                            // A map value is wrapped in an element named wrapperName, not key, and
                            // the recursion passes the same wrapperName down.
                            if (wrapperName != null) {
                                entryElement = document.createElement(wrapperName);
                                appendMapToElement((Map) entry.getValue(), document, entryElement, wrapperName);
                            }
                        } else {
                            // A scalar becomes an element named key with its toString text; null
                            // gives empty text.
                            Element valueElement = document.createElement(key);
                            if (entry.getValue() != null) {
                                valueElement.setTextContent(entry.getValue().toString());
                            } else {
                                valueElement.setTextContent("");
                            }
                            entryElement = valueElement;
                        }
                    }
                    // DOM appendChild moves a node that is already attached, so a reused entryElement
                    // ends up in its latest position only.
                    if (entryElement != null) {
                        element.appendChild(entryElement);
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when no document builder can be made or the transform fails; a null
     * or empty map produces a document with no root element.
     */
    public static String mapToXml(Map<String, Object> map) {
        Document document;
        DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
        try {
            documentFactory.setExpandEntityReferences(false);
            document = documentFactory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException unused) {
            AppLogger.error(true, "ck3", new Object[]{"getDocument : Error domFactory.newDocumentBuilder()."});
            document = null;
        }
        if (document == null) {
            return "";
        }
        if (map != null && !map.isEmpty()) {
            Element root = document.createElement("request");
            appendMapToElement(map, document, root, null);
            document.appendChild(root);
        }
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        String xml = "";
        try {
            // Enabling secure processing can throw TransformerConfigurationException, a
            // TransformerException, which is caught below and leaves the result empty.
            transformerFactory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty("encoding", "UTF-8");
            // Indentation adds whitespace-only text between elements, which childNodeList drops
            // when such output is parsed back.
            transformer.setOutputProperty("indent", "yes");
            transformer.setOutputProperty("omit-xml-declaration", "no");
            StringWriter stringWriter = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(stringWriter));
            xml = stringWriter.toString();
        } catch (TransformerException | IllegalArgumentException unused2) {
            AppLogger.error(true, "ck3", new Object[]{"transCoding : Error Unable to compile the Transcoding"});
        }
        return xml;
    }
}
