/*
 * Permission callback whose granted and denied handlers do nothing; it only stores the click
 * listener passed to it.
 */
package app.permission;

class EmptyPermissionListener implements PermissionRequester.PermissionCallback{
    final RequestPermissionClickListener owner;
    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }

    EmptyPermissionListener(RequestPermissionClickListener owner) {
        this.owner = owner;
    }
}
