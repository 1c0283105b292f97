/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): the event of a commit,
 * handed to each entity's doDML.
 */
package oracle.jbo.server;

public class TransactionEvent {
}
