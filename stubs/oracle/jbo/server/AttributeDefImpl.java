/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): an attribute of an entity
 * definition: its column, Java type and key flag; or, for an accessor, the entity it reaches and
 * the attributes that join the two.
 */
package oracle.jbo.server;

import org.w3c.dom.Element;

public class AttributeDefImpl {
    final String name;
    final int index;
    final String column;
    final Class<?> type;
    final boolean primaryKey;
    /** Accessors only: the full name of the other entity, or null for a column attribute. */
    final String entity;
    final boolean many;
    final String[] sourceAttributes;
    final String[] destAttributes;

    AttributeDefImpl(int index, Element xml) {
        this.index = index;
        name = xml.getAttribute("Name");
        column = xml.getAttribute("ColumnName");
        primaryKey = "true".equals(xml.getAttribute("PrimaryKey"));
        boolean accessor = xml.getTagName().equals("AccessorAttribute");
        type = accessor ? null : XmlDefinition.type(xml.getAttribute("Type"));
        entity = accessor ? xml.getAttribute("Entity") : null;
        many = "oracle.jbo.RowIterator".equals(xml.getAttribute("Type"));
        sourceAttributes = xml.getAttribute("SourceAttributes").split(" ");
        destAttributes = xml.getAttribute("DestAttributes").split(" ");
    }
}
