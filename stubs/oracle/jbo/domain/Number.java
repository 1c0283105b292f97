/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.domain): a number, held in a
 * numeric column.
 */
package oracle.jbo.domain;

import java.math.BigDecimal;

public class Number {
    private final BigDecimal value;

    public Number(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal bigDecimalValue() {
        return value;
    }

    public String toString() {
        return value.toString();
    }
}
