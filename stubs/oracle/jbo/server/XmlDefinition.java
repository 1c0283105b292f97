/*
 * Part of the stand-in for the ADF Business Components runtime: reads the component definitions
 * (XML files on the class path, next to their classes' package) and makes the classes they name.
 */
package oracle.jbo.server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class XmlDefinition {
    private XmlDefinition() {
    }

    /** Reads the definition of the given full name, e.g. "taxrule.model.views.AppTaxRuleVO". */
    public static Element load(String fullName, String suffix) {
        String path = fullName.replace('.', '/') + suffix;
        try (InputStream in = XmlDefinition.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new JboException("Definition not found: " + path);
            }
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    /** The elements of the given tag ("*": all) below parent, in document order. */
    public static List<Element> children(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        List<Element> elements = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            elements.add((Element) nodes.item(i));
        }
        return elements;
    }

    static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    static Class<?> type(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new JboException(e);
        }
    }
}
