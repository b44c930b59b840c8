/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.TextComponentNative. The native edit
 * keeps a line break as the one character '\n'.
 */
package vclstub;

public final class TextComponentNative {
    private TextComponentNative() {
    }

    public static int getInterface(int windowId) {
        return Win.iface(windowId);
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static int getCaretPosition(int ref) {
        return Win.of(ref).caret;
    }

    public static int getSelectionEnd(int ref) {
        return Win.of(ref).selectionEnd;
    }

    public static int getSelectionStart(int ref) {
        return Win.of(ref).selectionStart;
    }

    public static String getText(int ref) {
        return Win.of(ref).text;
    }

    public static void select(int ref, int start, int end) {
        Win w = Win.of(ref);
        w.selectionStart = Math.max(0, Math.min(start, w.text.length()));
        w.selectionEnd = Math.max(w.selectionStart, Math.min(end, w.text.length()));
        w.caret = w.selectionEnd;
    }

    public static void setCaretPosition(int ref, int position) {
        Win w = Win.of(ref);
        w.caret = Math.max(0, Math.min(position, w.text.length()));
        w.selectionStart = w.selectionEnd = w.caret;
    }

    public static void setEditable(int ref, boolean editable) {
        Win.of(ref).editable = editable;
    }

    public static void setText(int ref, String txt) {
        Win w = Win.of(ref);
        w.text = txt.replace("\r\n", "\n");
        setCaretPosition(ref, Math.min(w.caret, w.text.length()));
    }

    public static void addTextListener(int ref, int l) {
        Win.of(ref).listen("text", l);
    }

    public static void removeTextListener(int ref, int l) {
        Win.of(ref).unlisten("text", l);
    }
}
