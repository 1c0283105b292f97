/*
 * Stand-in for the ADF Business Components runtime (oracle.jbo.domain): a date and time, held in
 * a timestamp column.
 */
package oracle.jbo.domain;

import java.sql.Timestamp;

public class Date {
    private final Timestamp value;

    public Date(Timestamp value) {
        this.value = value;
    }

    public static Date getCurrentDate() {
        return new Date(new Timestamp(System.currentTimeMillis()));
    }

    public Timestamp timestampValue() {
        return value;
    }

    public String toString() {
        return value.toString();
    }
}
