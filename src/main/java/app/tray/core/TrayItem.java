/*
 * Base for stored Tray values: each item carries a name and a scope and acts as a store of
 * TrayValue entries.
 */
package app.tray.core;

public abstract class TrayItem implements TrayStore<TrayValue> {

    public enum Scope {
        UNDEFINED, USER, DEVICE
    }

    private String name;

    private Scope scope;

    public TrayItem(String name, Scope scope) {
        this.name = name;
        this.scope = scope;
    }

    public Scope getScope() {
        return this.scope;
    }

    public String getName() {
        return this.name;
    }

}
