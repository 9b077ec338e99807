/*
 * Groups the failures of a binder-based IPC link under one sealed type, so callers can match on
 * them exhaustively.
 */
package app.exception

public sealed class BinderException(override val message: String) : Exception(message) {
  public class BinderNotConnectedException() : BinderException("Binder connection hasn't been established")

  public class MessageException(message: String) : BinderException(message)

  /**
   * Raised when an IPC call returns null where a value was required.
   */
  public class NullIpcResultException() :
    BinderException(
      "Received null value from IPC call, expected non-null. Current SDK version " +
        "might not be yet supported"
    )
}
