/*
 * Stand-in for the native VCL library: listener handles of valnotia.awt.vcl.ActionListenerNative.
 */
package vclstub;

public final class ActionListenerNative {
    private ActionListenerNative() {
    }

    public static int create(Object target, String name) {
        return Listener.create(target, name);
    }

    public static void free(int id) {
        Listener.free(id);
    }
}
