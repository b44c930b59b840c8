/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.ChoiceNative, a drop-down list.
 */
package vclstub;

public final class ChoiceNative {
    private ChoiceNative() {
    }

    public static int getInterface(int windowId) {
        return Win.iface(windowId);
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    /**
     * The selected item keeps its selection as items are added before it.
     */
    public static void add(int ref, String item, int index) {
        Win w = Win.of(ref);
        w.items.add(index, item);
        if (!w.selection.isEmpty() && w.selection.first() >= index) {
            w.selection.add(w.selection.pollFirst() + 1);
        }
    }

    /**
     * Removing the selected item leaves nothing selected.
     */
    public static void remove(int ref, int index) {
        Win w = Win.of(ref);
        w.items.remove(index);
        if (w.selection.remove(index)) {
            w.text = "";
        } else if (!w.selection.isEmpty() && w.selection.first() > index) {
            w.selection.add(w.selection.pollFirst() - 1);
        }
    }

    public static void select(int ref, int index) {
        Win w = Win.of(ref);
        w.selection.clear();
        w.selection.add(index);
        w.text = w.items.get(index);
    }

    public static void addItemListener(int ref, int l) {
        Win.of(ref).listen("item", l);
    }

    public static void removeItemListener(int ref, int l) {
        Win.of(ref).unlisten("item", l);
    }

    public static void addActionListener(int ref, int l) {
        Win.of(ref).listen("action", l);
    }

    public static void removeActionListener(int ref, int l) {
        Win.of(ref).unlisten("action", l);
    }

    public static String getItem(int ref, int index) {
        return Win.of(ref).items.get(index);
    }

    public static void setDropDownLineCount(int ref, int count) {
        Win.of(ref).lineCount = count;
    }
}
