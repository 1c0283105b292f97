/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo), written from this project's
 * callers: the names and values given to an entity at its creation.
 */
package oracle.jbo;

public interface AttributeList {
    String[] getAttributeNames();

    Object[] getAttributeValues();
}
