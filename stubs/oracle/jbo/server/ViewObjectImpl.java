/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): the base class of a view
 * object. It runs the SQL query of its XML over the transaction's connection, each :Name bound as
 * a parameter from the declared bind variables, and holds the rows it returned.
 */
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;

public class ViewObjectImpl implements ViewObject {
    private static final Pattern BIND_VARIABLE = Pattern.compile("(?<![:\\w]):([A-Za-z]\\w*)");
    private final VariableValueManager variables = new VariableValueManager();
    private DBTransaction transaction;
    /** The query with each :Name replaced by ?, and the names in the order of their places. */
    private String sql;
    private final List<String> names = new ArrayList<>();
    private List<Row> rows;
    private int position;

    static ViewObjectImpl createInstance(String name, DBTransaction transaction) {
        Element xml = XmlDefinition.load(name, ".xml");
        ViewObjectImpl view = (ViewObjectImpl) XmlDefinition.newInstance(xml.getAttribute("ComponentClass"));
        view.transaction = transaction;
        Matcher matcher = BIND_VARIABLE.matcher(XmlDefinition.children(xml, "SQLQuery").get(0).getTextContent());
        StringBuilder sql = new StringBuilder();
        while (matcher.find()) {
            view.names.add(matcher.group(1));
            matcher.appendReplacement(sql, "?");
        }
        view.sql = matcher.appendTail(sql).toString();
        for (Element variable : XmlDefinition.children(xml, "Variable")) {
            view.variables.types.put(variable.getAttribute("Name"), XmlDefinition.type(variable.getAttribute("Type")));
        }
        return view;
    }

    public VariableValueManager ensureVariableManager() {
        return variables;
    }

    public void executeQuery() {
        List<Row> found = new ArrayList<>();
        try (PreparedStatement statement = transaction.createPreparedStatement(sql, 0)) {
            for (int i = 0; i < names.size(); i++) {
                DBTransaction.bind(statement, i + 1, variables.getVariableValue(names.get(i)),
                                   variables.types.get(names.get(i)));
            }
            try (ResultSet result = statement.executeQuery()) {
                ResultSetMetaData columns = result.getMetaData();
                while (result.next()) {
                    Map<String, Object> row = new HashMap<>();
                    for (int c = 1; c <= columns.getColumnCount(); c++) {
                        // Each row is a map from the JDBC column label to its value, so a row's
                        // attributes are named as the database labels its columns. ADF instead
                        // names view row attributes as the view definition declares them.
                        row.put(columns.getColumnLabel(c), DBTransaction.fromJdbc(result.getObject(c)));
                    }
                    found.add(row::get);
                }
            }
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
        rows = found;
        position = 0;
    }

    private List<Row> rows() {
        if (rows == null) {
            executeQuery();
        }
        return rows;
    }

    public boolean hasNext() {
        return position < rows().size();
    }

    public Row next() {
        return rows().get(position++);
    }

    /**
     * The count comes from running the query and loading every row if none are held yet. ADF
     * instead issues a separate count query for the estimate.
     */
    public long getEstimatedRowCount() {
        return rows().size();
    }
}
