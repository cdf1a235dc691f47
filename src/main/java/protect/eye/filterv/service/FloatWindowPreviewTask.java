/*
 * Runnable that starts the preview on the service's camera field, so it can be posted to run
 * later. run() uses two nested state machines keyed by string hashes. The inner one tests camera
 * for null and moves the outer loop on with continue l_1. One outer case calls startPreview and
 * then goes on to a further state, and the loop ends only at the case that returns.
 */
package protect.eye.filterv.service;

class FloatWindowPreviewTask implements Runnable {
    final FloatWindowService service;

    FloatWindowPreviewTask(FloatWindowService floatWindowService) {
        this.service = floatWindowService;
    }

    // Starts the camera preview when a camera is present.
    @Override
    public void run() {
        String state = "\u06d7\u06da\u06e0\u06e7\u06dc\u06eb\u06d8\u06e5\u06e4\u06d8\u06dc\u06d6\u06d8\u06e5\u06e6\u06d8\u06d8\u06e4\u06da\u06e7\u06db\u06e1\u06d8\u06d7\u06e5\u06e8";
        // The label lets cases in the inner loop set the outer state and restart the outer switch
        // straight away.
        l_1: while (true) {
            switch (state.hashCode() ^ 0x13c ^ 0x217ae22a) {
                case -1472856358:
                    {
                        String previewState = "\u06ec\u06e7\u06e1\u06d8\u06da\u06e4\u06d8\u06e5\u06dc\u06e0\u06e2\u06d7\u06dc\u06d8\u06e6\u06d9\u06dc\u06d8\u06e5\u06eb\u06e7\u06e7\u06d8\u06e1\u06d7\u06d6\u06d8";
                        while (true) {
                            switch (previewState.hashCode() ^ 0x1362efc9) {
                                case -1437090309:
                                    previewState = "\u06eb\u06eb\u06e0\u06df\u06d8\u06d7\u06e6\u06d6\u06db\u06e2\u06e4\u06d6\u06d8\u06e2\u06e4\u06e6\u06d8";
                                    continue;
                                case -1130241804:
                                    // camera is checked for null here, but startPreview reads the
                                    // field again instead of a local copy.
                                    previewState = this.service.camera != null
                                            ? "\u06e6\u06e6\u06da\u06d9\u06eb\u06d9\u06dc\u06d8\u06da\u06da\u06da\u06e5\u06d8\u06e4\u06df\u06d6\u06e4\u06ec\u06df\u06e7\u06da\u06e5"
                                            : "\u06d9\u06db\u06e6\u06d8\u06e0\u06e2\u06e7\u06eb\u06d6\u06e0\u06e7\u06e2\u06e5\u06e0\u06da\u06e5\u06db\u06d6\u06dc\u06e5\u06e5\u06db";
                                    continue;
                                case -431508298:
                                    state = "\u06db\u06ec\u06eb\u06df\u06e2\u06d8\u06d8\u06da\u06d7\u06e5\u06db\u06d7\u06d6\u06e6\u06e8\u06dc\u06d8\u06e8\u06db\u06df\u06e1\u06eb\u06ec";
                                    // continue l_1 leaves the inner loop for good and carries the
                                    // new outer state.
                                    continue l_1;
                                case 723189004:
                                    state = "\u06e0\u06e5\u06d6\u06d6\u06da\u06d9\u06eb\u06e5\u06e6\u06d8\u06d8\u06d6\u06e6\u06eb\u06dc\u06e1";
                                    continue l_1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -691953906:
                    // Exceptions from startPreview are not caught here and reach whatever runs
                    // this task.
                    this.service.camera.startPreview();
                    // After starting the preview, the outer loop moves to the same state that the
                    // inner loop's other exit chooses.
                    state = "\u06db\u06ec\u06eb\u06df\u06e2\u06d8\u06d8\u06da\u06d7\u06e5\u06db\u06d7\u06d6\u06e6\u06e8\u06dc\u06d8\u06e8\u06db\u06df\u06e1\u06eb\u06ec";
                    continue;
                case -97874814:
                    state = "\u06d6\u06d7\u06ec\u06df\u06eb\u06dc\u06e4\u06da\u06e1\u06d8\u06e1\u06dc\u06d8\u06d8\u06d9\u06e4\u06e4";
                    continue;
                case 349122933:
                    // The only exit from run().
                    return;
                default:
                    continue;
            }
        }
    }
}
