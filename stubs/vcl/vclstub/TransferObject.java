/*
 * Stand-in for the native VCL library: the natives of valnotia.awt.vcl.datatransfer.TransferObject,
 * a transfer object over the native clipboard. Native format 0 is STRING, 1 JAVABLOB; it offers
 * what the clipboard holds, which is text only (so no serialized data is ever asked for).
 */
package vclstub;

public final class TransferObject {
    private TransferObject() {
    }

    public static int init() {
        return Model.add(new TransferObject());
    }

    public static void dispose(int nId) {
        Model.remove(nId);
    }

    public static String getStringData(int nWhat) {
        return Clipboard.getClipboardText();
    }

    public static boolean isFormatSupported(int nType) {
        return nType == 0 && Clipboard.getClipboardText() != null;
    }
}
