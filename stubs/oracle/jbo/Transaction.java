/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo): the transaction as its clients
 * see it.
 */
package oracle.jbo;

public interface Transaction {
    void commit();

    void rollback();
}
