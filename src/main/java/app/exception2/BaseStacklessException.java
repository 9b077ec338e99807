/*
 * Abstract checked exception whose fillInStackTrace override returns without calling the
 * superclass, so subclasses record no stack frames.
 */
package app.exception2;

public abstract class BaseStacklessException extends Exception {
    /**
     * Read once, at class load, from a system property.
     */
    public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
