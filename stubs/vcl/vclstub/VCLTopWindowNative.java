/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLTopWindowNative.
 */
package vclstub;

public final class VCLTopWindowNative {
    private VCLTopWindowNative() {
    }

    public static int getInterface(int componentId) {
        return Win.of(componentId).top ? Win.iface(componentId) : 0;
    }

    public static void free(int windowId) {
        Model.remove(windowId);
    }

    public static void addWindowListener(int windowId, int l) {
        Win.of(windowId).listen("window", l);
    }

    public static void removeWindowListener(int windowId, int l) {
        Win.of(windowId).unlisten("window", l);
    }

    public static void toFront(int windowId) {
        Win w = Win.of(windowId);
        Win.tops.remove(w);
        Win.tops.add(w);
    }

    public static void toBack(int windowId) {
        Win w = Win.of(windowId);
        Win.tops.remove(w);
        Win.tops.add(0, w);
    }

    public static void setMenuBar(int windowId, int menubarId) {
        Win.of(windowId).menuBar = menubarId;
    }

    public static void setTitle(int windowId, String title) {
        Win.of(windowId).title = title;
    }
}
