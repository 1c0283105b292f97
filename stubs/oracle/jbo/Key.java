/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo): a row's primary key, its values
 * in the order of the entity's key attributes.
 */
package oracle.jbo;

public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values;
    }

    public Object[] getKeyValues() {
        return values;
    }
}
