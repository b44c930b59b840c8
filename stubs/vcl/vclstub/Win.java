/*
 * Stand-in for the native VCL library: the record of one native window and what it holds. Tests
 * read it back through Vcl.win.
 */
package vclstub;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class Win {
    /**
     * Top windows, back to front.
     */
    public static final List<Win> tops = new ArrayList<>();

    public int id, toolkit;
    public final boolean top;
    public final String cls;
    public final int style;
    public final Win parent;
    public final List<Win> children = new ArrayList<>();
    public final Rectangle bounds = new Rectangle();
    public boolean visible, enabled = true, focused, opened, clipSiblings, dialogControl;
    public Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
    public Color foreground = Color.black, background = Color.lightGray;
    public int cursor;
    public Insets insets = new Insets(0, 0, 0, 0);
    public int invalidated;
    Device device;

    // what the window holds, by its kind
    public String text = "", title = "", path = "";
    public boolean state, editable = true, multiple;
    public char echo;
    public int caret, selectionStart, selectionEnd, alignment, lineCount, menuBar;
    public final List<String> items = new ArrayList<>();
    public final TreeSet<Integer> selection = new TreeSet<>();
    public int value, visibleAmount, maximum, lineIncrement = 1, pageIncrement = 10, orientation;
    public boolean resizable;

    // a modal dialog's execute loop
    boolean executing;
    short result;

    /**
     * Listener handles by kind: paint, key, component, mouse, motion, focus, container, window,
     * action, item, text, adjustment.
     */
    final Map<String, List<Integer>> listeners = new LinkedHashMap<>();

    Win(boolean top, String cls, int style, Win parent) {
        this.top = top;
        this.cls = cls;
        this.style = style;
        this.parent = parent;
    }

    static Win of(int handle) {
        Object o = Model.get(handle);
        if (o instanceof Win) {
            return (Win) o;
        }
        if (o instanceof Iface) {
            return ((Iface) o).win;
        }
        throw new IllegalArgumentException("no window " + handle);
    }

    /**
     * An interface handle names the same window as the window handle it came from.
     */
    static final class Iface {
        final Win win;

        Iface(Win win) {
            this.win = win;
        }
    }

    static int iface(int windowId) {
        return (Model.get(windowId) instanceof Win) ? Model.add(new Iface(of(windowId))) : 0;
    }

    void listen(String kind, int listener) {
        listeners.computeIfAbsent(kind, k -> new ArrayList<>()).add(listener);
    }

    void unlisten(String kind, int listener) {
        listeners.getOrDefault(kind, new ArrayList<>()).remove((Integer) listener);
    }

    void fire(String kind, int index, Object... args) {
        for (int l : new ArrayList<>(listeners.getOrDefault(kind, new ArrayList<>()))) {
            Listener.fire(l, index, args);
        }
    }
}
