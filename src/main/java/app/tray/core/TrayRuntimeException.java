/*
 * Unchecked Tray exception that wraps either a cause or a plain message.
 */
package app.tray.core;

public class TrayRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TrayRuntimeException(Throwable cause) {
        super(cause);
    }

    public TrayRuntimeException(String info) {
        super(info);
    }

}
