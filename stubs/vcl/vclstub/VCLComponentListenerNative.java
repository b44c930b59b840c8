/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.VCLComponentListenerNative.
 */
package vclstub;

public final class VCLComponentListenerNative {
    private VCLComponentListenerNative() {
    }

    public static int create(Object target, String resized, String moved, String shown, String hidden) {
        return Listener.create(target, resized, moved, shown, hidden);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
