/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo): a row, read by attribute name.
 */
package oracle.jbo;

public interface Row {
    Object getAttribute(String name);
}
