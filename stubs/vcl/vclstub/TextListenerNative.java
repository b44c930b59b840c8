/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.TextListenerNative.
 */
package vclstub;

public final class TextListenerNative {
    private TextListenerNative() {
    }

    public static int create(Object target, String proxyName) {
        return Listener.create(target, proxyName);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
