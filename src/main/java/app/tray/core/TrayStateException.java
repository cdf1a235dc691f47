/*
 * Unchecked Tray exception for state errors, built from a cause or a message like its parent.
 */
package app.tray.core;

public class TrayStateException extends TrayRuntimeException {

    private static final long serialVersionUID = 1L;

    public TrayStateException(Throwable cause) {
        super(cause);
    }

    public TrayStateException(String info) {
        super(info);
    }

}
