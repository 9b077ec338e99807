/*
 * Final checked exception with an optional message and no added state.
 */
package app.exception2;

public final class MessageException extends Exception {
    public MessageException() {
    }

    public MessageException(String message) {
        super(message);
    }
}
