/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.LabelNative.
 */
package vclstub;

public final class LabelNative {
    private LabelNative() {
    }

    public static int getInterface(int windowId) {
        return Win.iface(windowId);
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static void setAlignment(int ref, int alignment) {
        Win.of(ref).alignment = alignment;
    }

    public static void setText(int ref, String txt) {
        Win.of(ref).text = txt;
    }
}
