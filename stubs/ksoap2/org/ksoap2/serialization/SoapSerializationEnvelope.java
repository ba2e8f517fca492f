/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (no registry here serves ksoap2): writes the
 * outgoing SoapObject as a SOAP 1.1 envelope and reads the answer's body into SoapObjects.
 */
package org.ksoap2.serialization;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope {

    /** The envelope namespace. */
    public String env = "http://schemas.xmlsoap.org/soap/envelope/";
    /** Kept for the callers; this writer never adds type attributes. */
    public boolean implicitTypes;
    public boolean dotNet;
    /** The answer's first body element, or the fault text when the server sent a fault. */
    public Object bodyIn;
    public Object bodyOut;
    protected final int version;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** This writer adds no id or root adornments, so the setting changes nothing. */
    public void setAddAdornments(boolean addAdornments) {
    }

    /** The request as UTF-8 XML. */
    public byte[] createRequestData() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:v=\"").append(escape(env)).append("\"><v:Body>");
        SoapObject request = (SoapObject) bodyOut;
        String namespace = requestNamespace(request);
        xml.append("<n0:").append(request.getName()).append(" xmlns:n0=\"").append(escape(namespace)).append("\">");
        writeProperties(xml, request);
        xml.append("</n0:").append(request.getName()).append("></v:Body></v:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The namespace of the request element. */
    protected String requestNamespace(SoapObject request) {
        return request.getNamespace() == null ? "" : request.getNamespace();
    }

    private void writeProperties(StringBuilder xml, SoapObject object) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            String name = object.getPropertyName(i);
            Object value = object.getProperty(i);
            xml.append('<').append(name).append('>');
            if (value instanceof SoapObject) {
                writeProperties(xml, (SoapObject) value);
            } else if (value != null) {
                xml.append(escape(value.toString()));
            }
            xml.append("</").append(name).append('>');
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads the answer: its first body element becomes bodyIn, or a fault an IOException. */
    public void parseResponse(byte[] data) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(data));
        } catch (Exception e) {
            throw new IOException("not a SOAP answer: " + e.getMessage(), e);
        }
        Element body = firstChild(document.getDocumentElement(), "Body");
        Element answer = body == null ? null : firstChild(body, null);
        if (answer == null) {
            throw new IOException("SOAP answer without a body");
        }
        if ("Fault".equals(localName(answer))) {
            bodyIn = answer.getTextContent();
            throw new IOException("SOAP fault: " + answer.getTextContent().trim());
        }
        bodyIn = read(answer);
    }

    /** An element with child elements is a SoapObject, one with text its text, an empty one anyType{}. */
    private static Object read(Element element) {
        Element child = firstChild(element, null);
        if (child == null) {
            String text = element.getTextContent();
            return text.isEmpty() ? new SoapObject("", "anyType") : text;
        }
        SoapObject object = new SoapObject(element.getNamespaceURI() == null ? "" : element.getNamespaceURI(), localName(element));
        for (; child != null; child = nextSibling(child)) {
            object.addProperty(localName(child), read(child));
        }
        return object;
    }

    private static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    private static Element firstChild(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (name == null || name.equals(localName(node)))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static Element nextSibling(Element element) {
        for (Node node = element.getNextSibling(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }
}
