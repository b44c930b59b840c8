/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.VCLContainerListenerNative.
 */
package vclstub;

public final class VCLContainerListenerNative {
    private VCLContainerListenerNative() {
    }

    public static int create(Object target, String added, String removed) {
        return Listener.create(target, added, removed);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
