/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLButtonNative.
 */
package vclstub;

public final class VCLButtonNative {
    private VCLButtonNative() {
    }

    public static int getInterface(int windowId) {
        return Win.iface(windowId);
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static void setLabel(int ref, String txt) {
        Win.of(ref).text = txt;
    }

    public static void addActionListener(int ref, int l) {
        Win.of(ref).listen("action", l);
    }

    public static void removeActionListener(int ref, int l) {
        Win.of(ref).unlisten("action", l);
    }
}
