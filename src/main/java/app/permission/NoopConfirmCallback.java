/*
 * Confirm listener whose onResult ignores the reported value.
 */
package app.permission;

import app.filter.support.DialogHelper;

final class NoopConfirmCallback implements DialogHelper.ConfirmListener {
    @Override
    public void onResult(boolean confirmed) {
    }
}
