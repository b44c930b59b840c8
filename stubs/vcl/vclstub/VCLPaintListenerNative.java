/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.VCLPaintListenerNative.
 */
package vclstub;

public final class VCLPaintListenerNative {
    private VCLPaintListenerNative() {
    }

    public static int create(Object target, String repaint) {
        return Listener.create(target, repaint);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
