/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): the base class of an
 * entity row. It holds the attribute values by index, serves the accessors, locks the row at its
 * first change, and writes it over the transaction's JDBC connection with parameterised SQL.
 */
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;

public abstract class EntityImpl implements Row {
    public static final int DML_INSERT = 1;
    public static final int DML_UPDATE = 2;
    public static final int DML_DELETE = 3;
    static final byte STATUS_NEW = 0;
    static final byte STATUS_UNMODIFIED = 1;
    static final byte STATUS_MODIFIED = 2;
    static final byte STATUS_DELETED = 3;
    EntityDefImpl definition;
    DBTransaction transaction;
    Object[] values;
    byte state;
    /** The key values as saved in the table; null while the row is new. */
    Object[] savedKey;
    /** The attributes set since the row was read or last saved. */
    private final BitSet changed = new BitSet();

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    Object[] keyValues() {
        Object[] key = new Object[definition.keyAttributes.length];
        for (int i = 0; i < key.length; i++) {
            key[i] = values[definition.attribute(definition.keyAttributes[i]).index];
        }
        return key;
    }

    /** A column attribute's value; for an accessor, the row it reaches or a RowIterator of the rows. */
    protected Object getAttributeInternal(int index) {
        AttributeDefImpl accessor = definition.attributes.get(index);
        if (accessor.entity == null) {
            return values[index];
        }
        Object[] joinValues = new Object[accessor.sourceAttributes.length];
        for (int i = 0; i < joinValues.length; i++) {
            joinValues[i] = values[definition.attribute(accessor.sourceAttributes[i]).index];
        }
        EntityDefImpl destination = EntityDefImpl.findDefObject(accessor.entity);
        List<EntityImpl> rows = destination.findRows(transaction, accessor.destAttributes, joinValues);
        if (!accessor.many) {
            return rows.isEmpty() ? null : rows.get(0);
        }
        Iterator<EntityImpl> iterator = rows.iterator();
        return new RowIterator() {
            public boolean hasNext() {
                return iterator.hasNext();
            }

            public Row next() {
                return iterator.next();
            }

            public Row createRow() {
                return destination.createInstance(transaction, null, accessor.destAttributes, joinValues);
            }
        };
    }

    /**
     * Sets a column attribute; the first change to a saved, unchanged row locks it. Setting a
     * row-valued accessor points this row's join attributes at that row.
     */
    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl accessor = definition.attributes.get(index);
        if (accessor.entity != null) {
            EntityImpl target = (EntityImpl) value;
            for (int i = 0; i < accessor.sourceAttributes.length; i++) {
                setAttributeInternal(definition.attribute(accessor.sourceAttributes[i]).index, target == null ? null :
                                     target.values[target.definition.attribute(accessor.destAttributes[i]).index]);
            }
            return;
        }
        if (state == STATUS_UNMODIFIED) {
            lock();
            state = STATUS_MODIFIED;
            transaction.changes.add(this);
        }
        values[index] = value;
        changed.set(index);
    }

    public Object getAttribute(String name) {
        AttributeDefImpl attribute = definition.attribute(name);
        try {
            return getAttrInvokeAccessor(attribute.index, attribute);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    public void setAttribute(String name, Object value) {
        AttributeDefImpl attribute = definition.attribute(name);
        try {
            setAttrInvokeAccessor(attribute.index, value, attribute);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    /** Applies the attributes given at creation, each through setAttribute. */
    protected void create(AttributeList attributeList) {
        if (attributeList == null) {
            return;
        }
        for (int i = 0; i < attributeList.getAttributeNames().length; i++) {
            setAttribute(attributeList.getAttributeNames()[i], attributeList.getAttributeValues()[i]);
        }
    }

    /** Marks the row for deletion at the next commit. */
    public void remove() {
        if (state == STATUS_NEW) {
            transaction.rows.remove(this);
            transaction.changes.remove(this);
        } else if (state == STATUS_UNMODIFIED) {
            lock();
            transaction.changes.add(this);
        }
        state = STATUS_DELETED;
    }

    /** Locks the row in the database until the transaction ends. */
    public void lock() {
        List<AttributeDefImpl> bound = new ArrayList<>();
        List<Object> arguments = new ArrayList<>();
        execute("select 1 from " + definition.table + " where " + whereKey(bound, arguments) + " for update",
                bound, arguments);
    }

    /** Writes the row: an insert of the attributes that were set, an update of the changed ones, a delete. */
    protected void doDML(int operation, TransactionEvent e) {
        List<AttributeDefImpl> bound = new ArrayList<>();
        List<Object> arguments = new ArrayList<>();
        StringJoiner columns = new StringJoiner(", ");
        StringJoiner parameters = new StringJoiner(", ");
        for (int i = changed.nextSetBit(0); i >= 0 && operation != DML_DELETE; i = changed.nextSetBit(i + 1)) {
            AttributeDefImpl attribute = definition.attributes.get(i);
            columns.add(operation == DML_INSERT ? attribute.column : attribute.column + " = ?");
            parameters.add("?");
            bound.add(attribute);
            arguments.add(values[i]);
        }
        String table = definition.table;
        execute(operation == DML_INSERT ? "insert into " + table + " (" + columns + ") values (" + parameters + ")" :
                (operation == DML_UPDATE ? "update " + table + " set " + columns : "delete from " + table) +
                " where " + whereKey(bound, arguments), bound, arguments);
    }

    /** The condition on the saved key; its attributes and values are added to bound and arguments. */
    private String whereKey(List<AttributeDefImpl> bound, List<Object> arguments) {
        StringJoiner where = new StringJoiner(" and ");
        for (int i = 0; i < savedKey.length; i++) {
            AttributeDefImpl attribute = definition.attribute(definition.keyAttributes[i]);
            where.add(attribute.column + " = ?");
            bound.add(attribute);
            arguments.add(savedKey[i]);
        }
        return where.toString();
    }

    private void execute(String sql, List<AttributeDefImpl> bound, List<Object> arguments) {
        try (PreparedStatement statement = transaction.createPreparedStatement(sql, 0)) {
            for (int i = 0; i < bound.size(); i++) {
                DBTransaction.bind(statement, i + 1, arguments.get(i), bound.get(i).type);
            }
            statement.execute();
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
    }

    /** After a commit: the row is saved as it is now, or gone from the transaction if removed. */
    void posted() {
        if (state == STATUS_DELETED) {
            transaction.rows.remove(this);
        } else {
            state = STATUS_UNMODIFIED;
            savedKey = keyValues();
        }
        changed.clear();
    }
}
