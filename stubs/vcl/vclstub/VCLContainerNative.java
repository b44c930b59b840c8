/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLContainerNative. A container handle
 * names the window it was made from.
 */
package vclstub;

import java.awt.Insets;

public final class VCLContainerNative {
    private VCLContainerNative() {
    }

    public static int createByComponent(int id) {
        return Win.iface(id);
    }

    public static void free(int containerId) {
        Model.remove(containerId);
    }

    public static Insets getInsets(int containerId) {
        return (Insets) Win.of(containerId).insets.clone();
    }

    public static void setInsets(int containerId, int top, int left, int bottom, int right) {
        Win.of(containerId).insets = new Insets(top, left, bottom, right);
    }

    public static void beginValidate(int containerId) {
    }

    public static void endValidate(int containerId) {
    }

    public static void addContainerListener(int containerId, int l) {
        Win.of(containerId).listen("container", l);
    }

    public static void removeContainerListener(int containerId, int l) {
        Win.of(containerId).unlisten("container", l);
    }

    public static int getComponent(int containerId) {
        return Win.of(containerId).id;
    }

    public static void enableDialogControl(int containerId, boolean b) {
        Win.of(containerId).dialogControl = b;
    }

    public static int countChildren(int containerId) {
        return Win.of(containerId).children.size();
    }

    public static int getChild(int containerId, int pos) {
        return Win.of(containerId).children.get(pos).id;
    }
}
