/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.ScrollbarNative; its range starts at 0.
 */
package vclstub;

public final class ScrollbarNative {
    private ScrollbarNative() {
    }

    public static int getInterface(int windowId) {
        return Win.iface(windowId);
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static void setLineIncrement(int ref, int v) {
        Win.of(ref).lineIncrement = v;
    }

    public static int getLineIncrement(int ref) {
        return Win.of(ref).lineIncrement;
    }

    public static void setPageIncrement(int ref, int v) {
        Win.of(ref).pageIncrement = v;
    }

    public static int getPageIncrement(int ref) {
        return Win.of(ref).pageIncrement;
    }

    public static void setValues(int ref, int value, int visible, int minimum, int maximum) {
        Win w = Win.of(ref);
        w.value = value;
        w.visibleAmount = visible;
        w.maximum = maximum;
    }

    public static void setValue(int ref, int v) {
        Win.of(ref).value = v;
    }

    public static int getValue(int ref) {
        return Win.of(ref).value;
    }

    public static void setMaximum(int ref, int v) {
        Win.of(ref).maximum = v;
    }

    public static int getMaximum(int ref) {
        return Win.of(ref).maximum;
    }

    public static void setVisible(int ref, int v) {
        Win.of(ref).visibleAmount = v;
    }

    public static int getVisible(int ref) {
        return Win.of(ref).visibleAmount;
    }

    public static void setOrientation(int ref, int v) {
        Win.of(ref).orientation = v;
    }

    public static int getOrientation(int ref) {
        return Win.of(ref).orientation;
    }

    public static void addAdjustmentListener(int ref, int l) {
        Win.of(ref).listen("adjustment", l);
    }

    public static void removeAdjustmentListener(int ref, int l) {
        Win.of(ref).unlisten("adjustment", l);
    }
}
