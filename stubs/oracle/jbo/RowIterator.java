/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo): the rows of an accessor, and a
 * new row created in it.
 */
package oracle.jbo;

public interface RowIterator {
    boolean hasNext();

    Row next();

    Row createRow();
}
