/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo): a view object as its clients
 * see it: run the query, then read its rows.
 */
package oracle.jbo;

public interface ViewObject {
    void executeQuery();

    boolean hasNext();

    Row next();

    long getEstimatedRowCount();
}
