/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLCheckboxNative, for check and radio
 * buttons.
 */
package vclstub;

public final class VCLCheckboxNative {
    private VCLCheckboxNative() {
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

    public static void setState(int ref, boolean state) {
        Win.of(ref).state = state;
    }

    public static void addItemListener(int ref, int l) {
        Win.of(ref).listen("item", l);
    }

    public static void removeItemListener(int ref, int l) {
        Win.of(ref).unlisten("item", l);
    }
}
