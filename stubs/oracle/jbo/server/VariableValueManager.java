/*
 * Stand-in for the ADF Business Components runtime: the bind variables of a view object, as
 * declared in its XML, and their values.
 */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.JboException;

public class VariableValueManager {
    final Map<String, Class<?>> types = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public Object getVariableValue(String name) {
        return values.get(name);
    }

    public void setVariableValue(String name, Object value) {
        if (!types.containsKey(name)) {
            throw new JboException("No bind variable " + name);
        }
        values.put(name, value);
    }
}
