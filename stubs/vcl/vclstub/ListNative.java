/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.ListNative, a list box.
 */
package vclstub;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.util.ArrayList;

public final class ListNative {
    private ListNative() {
    }

    public static int getInterface(int windowId) {
        return Win.iface(windowId);
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static void add(int ref, String item, int index) {
        Win w = Win.of(ref);
        index = (index < 0 || index > w.items.size()) ? w.items.size() : index;
        w.items.add(index, item);
        for (int i : new ArrayList<>(w.selection.tailSet(index, true).descendingSet())) {
            w.selection.remove(i);
            w.selection.add(i + 1);
        }
    }

    public static String getItem(int ref, int index) {
        return Win.of(ref).items.get(index);
    }

    public static void delItems(int ref, int start, int end) {
        Win w = Win.of(ref);
        for (int i = end; i >= start; i--) {
            w.items.remove(i);
            w.selection.remove(i);
            for (int s : new ArrayList<>(w.selection.tailSet(i, false))) {
                w.selection.remove(s);
                w.selection.add(s - 1);
            }
        }
    }

    public static void deselect(int ref, int index) {
        Win.of(ref).selection.remove(index);
    }

    /**
     * The widest item by rows lines of the font.
     */
    public static Dimension getMinimumSize(int ref, int rows) {
        Win w = Win.of(ref);
        FontMetrics fm = Model.get(FontMetricsNative.create(w.font));
        int width = 0;
        for (String item : w.items) {
            width = Math.max(width, fm.stringWidth(item));
        }
        return new Dimension(width, rows * fm.getHeight());
    }

    public static Dimension getPreferredSize(int ref, int rows) {
        return getMinimumSize(ref, rows);
    }

    public static int[] getSelectedIndexes(int ref) {
        return Win.of(ref).selection.stream().mapToInt(Integer::intValue).toArray();
    }

    public static void makeVisible(int ref, int index) {
        Win.of(ref).value = index;
    }

    public static void removeAll(int ref) {
        Win w = Win.of(ref);
        w.items.clear();
        w.selection.clear();
    }

    public static void select(int ref, int index) {
        Win w = Win.of(ref);
        if (!w.multiple) {
            w.selection.clear();
        }
        w.selection.add(index);
    }

    public static void setMultipleMode(int ref, boolean b) {
        Win.of(ref).multiple = b;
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
}
