/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.VCLFocusListenerNative.
 */
package vclstub;

public final class VCLFocusListenerNative {
    private VCLFocusListenerNative() {
    }

    public static int create(Object target, String gained, String lost) {
        return Listener.create(target, gained, lost);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
