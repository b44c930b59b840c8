/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLMenuNative. A native menu is a list of
 * entries; an entry has a label, enabled and checked marks, the submenu it opens and its action
 * listeners. Tests read menus back through Vcl.menu and choose entries through Vcl.choose.
 */
package vclstub;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public final class VCLMenuNative {
    private VCLMenuNative() {
    }

    public static final class Menu {
        public final List<Entry> entries = new ArrayList<>();
        /**
         * Where execute last opened the menu as a popup; null until then.
         */
        public Win shownIn;
        public Point shownAt;
    }

    public static final class Entry {
        public String label;
        public boolean enabled = true, checked;
        public final Menu submenu;
        final List<Integer> listeners = new ArrayList<>();
        int id;

        Entry(String label, Menu submenu) {
            this.label = label;
            this.submenu = submenu;
        }
    }

    static Menu menu(int menuId) {
        Object o = Model.get(menuId);
        return (o instanceof Menu) ? (Menu) o : null;
    }

    /**
     * The entry behind itemId; null once its menu dropped it.
     */
    static Entry entry(int itemId) {
        Object o = Model.get(itemId);
        return (o instanceof Entry) ? (Entry) o : null;
    }

    public static int create() {
        return Model.add(new Menu());
    }

    public static void free(int menuId) {
        Menu m = menu(menuId);
        if (m != null) {
            Model.remove(menuId);
            for (Entry e : m.entries) {
                Model.remove(e.id);
            }
        }
    }

    public static int insertItem(int menuId, String label, int subMenuId) {
        Menu m = menu(menuId);
        Menu sub = menu(subMenuId);
        if (m == null || (subMenuId != 0 && sub == null)) {
            return 0;
        }
        Entry e = new Entry(label, sub);
        e.id = Model.add(e);
        m.entries.add(e);
        return e.id;
    }

    public static void removeItem(int menuId, int pos) {
        Menu m = menu(menuId);
        if (m != null && pos >= 0 && pos < m.entries.size()) {
            Model.remove(m.entries.remove(pos).id);
        }
    }

    public static void setLabel(int itemId, String label) {
        Entry e = entry(itemId);
        if (e != null) {
            e.label = label;
        }
    }

    public static void setEnabled(int itemId, boolean enabled) {
        Entry e = entry(itemId);
        if (e != null) {
            e.enabled = enabled;
        }
    }

    public static void setState(int itemId, boolean checked) {
        Entry e = entry(itemId);
        if (e != null) {
            e.checked = checked;
        }
    }

    public static void addActionListener(int itemId, int actionListenerId) {
        Entry e = entry(itemId);
        if (e != null) {
            e.listeners.add(actionListenerId);
        }
    }

    public static void removeActionListener(int itemId, int actionListenerId) {
        Entry e = entry(itemId);
        if (e != null) {
            e.listeners.remove((Integer) actionListenerId);
        }
    }

    public static void execute(int menuId, int componentId, int x, int y) {
        Menu m = menu(menuId);
        m.shownIn = Win.of(componentId);
        m.shownAt = new Point(x, y);
    }

    /**
     * The user chooses an entry: an enabled entry without a submenu fires its action listeners
     * with its label.
     */
    static void choose(int itemId) {
        Entry e = entry(itemId);
        if (e != null && e.enabled && e.submenu == null) {
            for (int l : new ArrayList<>(e.listeners)) {
                Listener.fire(l, 0, e.label);
            }
        }
    }
}
