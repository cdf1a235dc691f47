/*
 * Holds one constant, 2131427328 (0x7F0B0000), 65536 past the layout base.
 */
package protect.eye.filterv;

public final class R$raw {
    private R$raw() {
    }

    public static final int privacy = 2131427328;
}
