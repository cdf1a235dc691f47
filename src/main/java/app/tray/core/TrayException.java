/*
 * Checked base exception whose message is built with String.format from a format and its
 * arguments.
 */
package app.tray.core;

public class TrayException extends Exception {

    private static final long serialVersionUID = 1L;

    public TrayException(String format, Object... params) {
        super(String.format(format, params));
    }

}
