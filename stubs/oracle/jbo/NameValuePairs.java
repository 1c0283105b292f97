/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo): an attribute list of names and
 * their values.
 */
package oracle.jbo;

public class NameValuePairs implements AttributeList {
    private final String[] names;
    private final Object[] values;

    public NameValuePairs(String[] names, Object[] values) {
        this.names = names;
        this.values = values;
    }

    public String[] getAttributeNames() {
        return names;
    }

    public Object[] getAttributeValues() {
        return values;
    }
}
