/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo): the framework's exception.
 */
package oracle.jbo;

public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }

    public JboException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
