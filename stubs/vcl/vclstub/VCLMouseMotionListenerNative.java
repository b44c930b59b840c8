/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.VCLMouseMotionListenerNative.
 */
package vclstub;

public final class VCLMouseMotionListenerNative {
    private VCLMouseMotionListenerNative() {
    }

    public static int create(Object target, String dragged, String moved) {
        return Listener.create(target, dragged, moved);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
