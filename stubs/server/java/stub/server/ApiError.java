/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

/** A reply with a ret other than 100; the message goes to the app as msg. */
final class ApiError extends RuntimeException {
    final int ret;

    ApiError(int ret, String msg) {
        super(msg);
        this.ret = ret;
    }
}
