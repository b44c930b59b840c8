/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.VCLKeyListenerNative.
 */
package vclstub;

public final class VCLKeyListenerNative {
    private VCLKeyListenerNative() {
    }

    public static int create(Object target, String name) {
        return Listener.create(target, name);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
