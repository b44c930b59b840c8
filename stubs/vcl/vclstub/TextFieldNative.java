/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.TextFieldNative.
 */
package vclstub;

public final class TextFieldNative {
    private TextFieldNative() {
    }

    public static int getInterface(int windowId) {
        return Win.iface(windowId);
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static void setEchoChar(int ref, char c) {
        Win.of(ref).echo = c;
    }
}
