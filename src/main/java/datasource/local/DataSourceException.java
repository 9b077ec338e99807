/*
 * An IOException that carries an int errorCode alongside the usual message and cause. The code is
 * fixed at construction. The asset and content sources here pass codes 2000, 2005 and 2008 through
 * their subclasses.
 */
package datasource.local;

import java.io.IOException;

/** Thrown by a {@link LocalDataSource} when an error occurs. */
public class DataSourceException extends IOException {
    /**
     * A code value of 0 that callers can use when no specific code applies.
     */
    public static final int TYPE_UNSET = 0;

    public final int errorCode;

    public DataSourceException(int errorCode) {
        this.errorCode = errorCode;
    }

    public DataSourceException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public DataSourceException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public DataSourceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
