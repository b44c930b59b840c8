/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.VCLMouseListenerNative.
 */
package vclstub;

public final class VCLMouseListenerNative {
    private VCLMouseListenerNative() {
    }

    public static int create(Object target, String pressed, String released, String entered, String exited) {
        return Listener.create(target, pressed, released, entered, exited);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
