package app.permission;

final class NoopConfirmCallback implements DialogUtil.ConfirmCallback {
    @Override
    public void onResult(boolean confirmed) {
    }
}
