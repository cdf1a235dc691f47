/*
 * Part of the house-ad stand-in (README): when a shown ad stops being shown.
 */
package com.mineto.adwindow;

public enum ShowMode {
    ALWAYS_SHOW,
    DONT_SHOW_AFTER_COMPLETED
}
