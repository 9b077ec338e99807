/*
 * Holds one shared instance whose stack trace is set empty at class load.
 */
package app.exception2;

public final class StacklessException extends BaseStacklessException {
    public static final StacklessException SHARED_INSTANCE = new StacklessException();

    static {
        SHARED_INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }
}
