/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): the transaction of an
 * application module over one JDBC connection. It holds the entity rows it has read or created,
 * and on commit writes the changed ones through their doDML in the order of their first change.
 */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.Transaction;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;

public class DBTransaction implements Transaction {
    private static final Pattern FUNCTION_BLOCK =
        Pattern.compile("\\s*begin\\s*\\?\\s*:=\\s*(.*?)\\s*;\\s*end\\s*;\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Map<Class<?>, Integer> SQL_TYPES =
        Map.of(Integer.class, Types.INTEGER, String.class, Types.VARCHAR, Date.class, Types.TIMESTAMP,
               Number.class, Types.NUMERIC);
    private final Connection connection;
    /** The entity rows of this transaction, read or created. */
    final List<EntityImpl> rows = new ArrayList<>();
    /** The changed rows, in the order of their first change. */
    final List<EntityImpl> changes = new ArrayList<>();

    public DBTransaction(Connection connection) {
        this.connection = connection;
    }

    public void commit() {
        for (EntityImpl row : new ArrayList<>(changes)) {
            row.doDML(row.state == EntityImpl.STATUS_NEW ? EntityImpl.DML_INSERT :
                      row.state == EntityImpl.STATUS_DELETED ? EntityImpl.DML_DELETE : EntityImpl.DML_UPDATE,
                      new TransactionEvent());
        }
        try {
            connection.commit();
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
        for (EntityImpl row : changes) {
            row.posted();
        }
        changes.clear();
    }

    public void rollback() {
        try {
            connection.rollback();
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
        rows.clear();
        changes.clear();
    }

    /** Runs a "begin ? := f(...);end;" block as the JDBC function call "{? = call f(...)}". */
    public CallableStatement createCallableStatement(String statement, int noRowsPrefetch) {
        Matcher block = FUNCTION_BLOCK.matcher(statement);
        try {
            // Unlike the real runtime, which passes the block to the driver as written, a function
            // block is rewritten to the JDBC call escape.
            return connection.prepareCall(block.matches() ? "{? = call " + block.group(1) + "}" : statement);
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
    }

    public PreparedStatement createPreparedStatement(String statement, int noRowsPrefetch) {
        try {
            // noRowsPrefetch is ignored here; the real transaction uses it as the row prefetch.
            return connection.prepareStatement(statement);
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
    }

    /** Closes the connection; what was not committed is lost. */
    public void disconnect() {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
    }

    /** Binds an attribute value of the given Java type; a null as a null of that type. */
    static void bind(PreparedStatement statement, int index, Object value, Class<?> type) throws SQLException {
        if (value instanceof Date) {
            statement.setTimestamp(index, ((Date) value).timestampValue());
        } else if (value instanceof Number) {
            statement.setBigDecimal(index, ((Number) value).bigDecimalValue());
        } else if (value != null) {
            statement.setObject(index, value);
        } else {
            statement.setNull(index, SQL_TYPES.getOrDefault(type, Types.OTHER));
        }
    }

    /** A column value as an attribute value: timestamps as Date, numerics as Number. */
    static Object fromJdbc(Object value) {
        if (value instanceof Timestamp) {
            return new Date((Timestamp) value);
        }
        return value instanceof BigDecimal ? new Number((BigDecimal) value) : value;
    }
}
