/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): the definition of an
 * entity, read from its XML. It creates new rows, and finds rows in the transaction and the table.
 */
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Key;

import org.w3c.dom.Element;

public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> DEFINITIONS = new HashMap<>();
    final String table;
    private final String rowClass;
    final List<AttributeDefImpl> attributes = new ArrayList<>();
    final String[] keyAttributes;

    private EntityDefImpl(String name) {
        Element xml = XmlDefinition.load(name, ".xml");
        table = xml.getAttribute("DBObjectName");
        rowClass = xml.getAttribute("RowClass");
        List<String> key = new ArrayList<>();
        for (Element attribute : XmlDefinition.children(xml, "*")) {
            AttributeDefImpl def = new AttributeDefImpl(attributes.size(), attribute);
            attributes.add(def);
            if (def.primaryKey) {
                key.add(def.name);
            }
        }
        keyAttributes = key.toArray(new String[0]);
    }

    public static synchronized EntityDefImpl findDefObject(String name) {
        return DEFINITIONS.computeIfAbsent(name, EntityDefImpl::new);
    }

    AttributeDefImpl attribute(String name) {
        for (AttributeDefImpl attribute : attributes) {
            if (attribute.name.equals(name)) {
                return attribute;
            }
        }
        throw new JboException("No attribute " + name + " in " + table);
    }

    /** Creates a row, joined to the transaction as new; then its create applies attributeList. */
    public EntityImpl createInstance2(DBTransaction transaction, AttributeList attributeList) {
        return createInstance(transaction, attributeList, new String[0], new Object[0]);
    }

    /** As createInstance2, with the given attributes set before the row's create runs. */
    EntityImpl createInstance(DBTransaction transaction, AttributeList attributeList, String[] names, Object[] values) {
        EntityImpl row = newRow(transaction, EntityImpl.STATUS_NEW);
        transaction.rows.add(row);
        transaction.changes.add(row);
        for (int i = 0; i < names.length; i++) {
            row.setAttributeInternal(attribute(names[i]).index, values[i]);
        }
        row.create(attributeList);
        return row;
    }

    private EntityImpl newRow(DBTransaction transaction, byte state) {
        EntityImpl row = (EntityImpl) XmlDefinition.newInstance(rowClass);
        row.definition = this;
        row.transaction = transaction;
        row.values = new Object[attributes.size()];
        row.state = state;
        return row;
    }

    /** The row with this key: from the transaction's rows, else from the table; null if none. */
    public EntityImpl findByPrimaryKey(DBTransaction transaction, Key key) {
        List<EntityImpl> rows = findRows(transaction, keyAttributes, key.getKeyValues());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The rows whose attributes of the given names hold the given values: the saved ones are read
     * from the table into the transaction (a row it holds already is kept as it is); then those of
     * the transaction's rows, saved or new, that match and are not removed.
     */
    List<EntityImpl> findRows(DBTransaction transaction, String[] names, Object[] values) {
        StringJoiner where = new StringJoiner(" and ");
        for (String name : names) {
            where.add(attribute(name).column + " = ?");
        }
        try (PreparedStatement statement =
                 transaction.createPreparedStatement("select * from " + table + " where " + where, 0)) {
            for (int i = 0; i < names.length; i++) {
                DBTransaction.bind(statement, i + 1, values[i], attribute(names[i]).type);
            }
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    EntityImpl row = newRow(transaction, EntityImpl.STATUS_UNMODIFIED);
                    for (AttributeDefImpl attribute : attributes) {
                        if (attribute.entity == null) {
                            row.values[attribute.index] = DBTransaction.fromJdbc(result.getObject(attribute.column));
                        }
                    }
                    row.savedKey = row.keyValues();
                    if (transaction.rows.stream().noneMatch(held -> held.definition == this &&
                                                            Arrays.equals(held.savedKey, row.savedKey))) {
                        transaction.rows.add(row);
                    }
                }
            }
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
        List<EntityImpl> found = new ArrayList<>();
        for (EntityImpl row : transaction.rows) {
            boolean matches = row.definition == this && row.state != EntityImpl.STATUS_DELETED;
            for (int i = 0; matches && i < names.length; i++) {
                matches = Objects.equals(row.values[attribute(names[i]).index], values[i]);
            }
            if (matches) {
                found.add(row);
            }
        }
        return found;
    }
}
