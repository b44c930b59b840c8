/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.FileDialogNative.
 */
package vclstub;

public final class FileDialogNative {
    private FileDialogNative() {
    }

    public static int getInterface(int id) {
        return Win.iface(id);
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static void setPath(int ref, String path) {
        Win.of(ref).path = path;
    }

    public static String getPath(int ref) {
        return Win.of(ref).path;
    }
}
