/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.VCLWindowListenerNative.
 */
package vclstub;

public final class VCLWindowListenerNative {
    private VCLWindowListenerNative() {
    }

    public static int create(Object target, String opened, String closed, String activated, String deactivated) {
        return Listener.create(target, opened, closed, activated, deactivated);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
