/*
 * Empty generic marker interface with no methods to implement.
 */
package app.tray.core;

public interface TrayCallback<T> {

}
