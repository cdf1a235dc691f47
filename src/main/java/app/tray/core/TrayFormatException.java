/*
 * Checked exception for format problems; the parent formats the printf-style message.
 */
package app.tray.core;

public class TrayFormatException extends TrayException {

    private static final long serialVersionUID = 1L;

    public TrayFormatException(String format, Object... args) {
        super(format, args);
    }

}
