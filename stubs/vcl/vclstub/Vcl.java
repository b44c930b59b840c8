/*
 * Stand-in for the JDK 1.1 AWT's addNotify and for the person at the native controls. attach
 * makes the peers of a component tree through the toolkit's own create methods, parent first, and
 * stores each in its component; the user calls fire the listeners the project registered, as the
 * native VCL library would. Loading this class binds the project's natives to the stand-in.
 */
package vclstub;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuComponent;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InvocationEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import valnotia.awt.vcl.VCLToolkit;

public final class Vcl {
    static {
        Binding.install();
    }

    private Vcl() {
    }

    /**
     * A new toolkit, made once the natives are bound.
     */
    public static VCLToolkit toolkit() {
        return new VCLToolkit();
    }

    /**
     * Makes the peers of c and everything in it: a frame's menu bar, menus and items come before
     * the frame, a component's popup menus after it.
     */
    public static void attach(Toolkit tk, Component c) {
        // Unlike AWT's Frame.addNotify, which makes the frame's peer first and then hands it the
        // menu bar through setMenuBar, this makes the bar's peers before the frame's and never
        // calls setMenuBar.
        if (c instanceof Frame && ((Frame) c).getMenuBar() != null) {
            attach(tk, ((Frame) c).getMenuBar());
        }
        // A new peer is made even when c already has one, whereas AWT's addNotify makes a peer
        // only while the peer field is null.
        setPeer(Component.class, c, create(tk, c));
        List<?> popups = (List<?>) field(Component.class, c, "popups");
        for (int i = 0; popups != null && i < popups.size(); i++) {
            attach(tk, (MenuComponent) popups.get(i));
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                attach(tk, child);
            }
        }
    }

    public static void attach(Toolkit tk, MenuComponent m) {
        setPeer(MenuComponent.class, m, create(tk, m));
        int n = (m instanceof MenuBar) ? ((MenuBar) m).getMenuCount() : (m instanceof Menu) ? ((Menu) m).getItemCount() : 0;
        for (int i = 0; i < n; i++) {
            attach(tk, (m instanceof MenuBar) ? ((MenuBar) m).getMenu(i) : ((Menu) m).getItem(i));
        }
    }

    /**
     * Calls the toolkit's create method named after the nearest class of o that has one.
     */
    private static Object create(Toolkit tk, Object o) {
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Method m = tk.getClass().getDeclaredMethod("create" + k.getSimpleName(), k);
                m.setAccessible(true);
                return m.invoke(tk, o);
            } catch (NoSuchMethodException e) {
                // try the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                throw (t instanceof RuntimeException) ? (RuntimeException) t : new IllegalStateException(t);
            }
        }
        throw new IllegalArgumentException("no peer for " + o);
    }

    private static void setPeer(Class<?> k, Object o, Object peer) {
        try {
            Field f = k.getDeclaredField("peer");
            f.setAccessible(true);
            f.set(o, peer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object field(Class<?> k, Object o, String name) {
        try {
            Field f = k.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object peer(Object o) {
        return field(o instanceof Component ? Component.class : MenuComponent.class, o, "peer");
    }

    /**
     * The native window behind c's peer; a checkbox peer's window is that of its current peer.
     */
    public static Win win(Component c) {
        Object p = peer(c);
        for (Class<?> k = p.getClass(); k != null; k = k.getSuperclass()) {
            if (k.getSimpleName().equals("VCLCheckboxPeer")) {
                p = field(k, p, "peer");
                k = p.getClass();
            }
            if (k.getSimpleName().equals("VCLComponentPeer")) {
                return Win.of((Integer) field(k, p, "id"));
            }
        }
        throw new IllegalArgumentException("no native window for " + c);
    }

    /**
     * The pixels of the device behind c's native window.
     */
    public static java.awt.image.BufferedImage pixels(Component c) {
        return win(c).device.image();
    }

    /**
     * Waits until the toolkit's queue, which is the system queue, holds no event: paint events,
     * which the queue dispatches after all others, and the events that dispatching posts too.
     */
    public static void flush(Toolkit tk) {
        try {
            boolean[] idle = new boolean[1];
            do {
                Object lock = new Object();
                InvocationEvent e = new InvocationEvent(Vcl.class,
                    () -> idle[0] = Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent() == null, lock, false);
                synchronized (lock) {
                    tk.getSystemEventQueue().postEvent(e);
                    while (!e.isDispatched()) {
                        lock.wait(1000);
                    }
                }
            } while (!idle[0]);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // the user at the native controls

    public static void press(Component button) {
        Win w = win(button);
        w.fire("action", 0, w.text);
    }

    /**
     * Clicks a checkbox, which flips it, or a radio button, which checks it.
     */
    public static void toggle(Component box) {
        Win w = win(box);
        w.state = w.cls.equals("radiobutton") || !w.state;
        w.fire("item", 0, w.state, 0);
    }

    /**
     * Picks an item of a choice or list; in a list's multiple mode a picked item that is selected
     * is deselected.
     */
    public static void pick(Component c, int index) {
        Win w = win(c);
        boolean on = !(w.multiple && w.selection.contains(index));
        if (!w.multiple) {
            w.selection.clear();
        }
        if (on) {
            w.selection.add(index);
        } else {
            w.selection.remove(index);
        }
        w.fire("item", 0, on, index);
    }

    public static void doubleClick(Component list, int index) {
        pick(list, index);
        Win w = win(list);
        w.fire("action", 0, w.items.get(index));
    }

    /**
     * Types s at the caret, each key replacing the selection: a key event for each key, then, if
     * the edit is editable, a text change.
     */
    public static void type(Component c, String s) {
        Win w = win(c);
        for (char ch : s.toCharArray()) {
            key(c, 0, keyCode(ch), ch);
            if (w.editable) {
                boolean sel = w.selectionStart < w.selectionEnd;
                int from = sel ? w.selectionStart : w.caret;
                w.text = w.text.substring(0, from) + ch + w.text.substring(sel ? w.selectionEnd : w.caret);
                w.caret = from + 1;
                w.selectionStart = w.selectionEnd = w.caret;
                w.fire("text", 0);
            }
        }
    }

    public static void enter(Component c) {
        key(c, 0, (short) 0x0500, '\n');
    }

    static short keyCode(char ch) {
        char u = Character.toUpperCase(ch);
        if (u >= 'A' && u <= 'Z') {
            return (short) (0x0200 + u - 'A');
        }
        if (ch >= '0' && ch <= '9') {
            return (short) (0x0100 + ch - '0');
        }
        return (ch == ' ') ? (short) 0x0504 : 0;
    }

    public static void key(Component c, int modifier, short keyCode, char ch) {
        win(c).fire("key", 0, modifier, keyCode, ch, (short) 0);
    }

    /**
     * Moves a scroll bar to a native value (its range starts at 0).
     */
    public static void scroll(Component bar, int value) {
        Win w = win(bar);
        w.value = value;
        w.fire("adjustment", 0, value);
    }

    public static void scroll(Win bar, int value) {
        bar.value = value;
        bar.fire("adjustment", 0, value);
    }

    private static final List<String> MOUSE = List.of("pressed", "released", "entered", "exited", "dragged", "moved");

    /**
     * A mouse action (pressed, released, entered, exited, dragged or moved) at x, y; buttons and
     * modifier are native bits.
     */
    public static void mouse(Component c, String action, int buttons, int modifier, int x, int y, int clicks, boolean popup) {
        int i = MOUSE.indexOf(action);
        win(c).fire(i < 4 ? "mouse" : "motion", i % 4, buttons, modifier, x, y, clicks, popup);
    }

    public static void focus(Component c) {
        VCLComponentNative.setFocus(win(c).id);
    }

    /**
     * The user moves or resizes a window.
     */
    public static void setBounds(Component c, Rectangle r) {
        VCLComponentNative.setBounds(win(c), r);
    }

    public static void close(Component window) {
        win(window).fire("window", 1);
    }

    public static void activate(Component window, boolean active) {
        win(window).fire("window", active ? 2 : 3);
    }

    /**
     * Ends a modal dialog once it runs, with a result and, for a file dialog, the chosen path.
     */
    public static void endDialog(Component dialog, short result, String path) {
        Win w = win(dialog);
        synchronized (w) {
            while (!w.executing) {
                try {
                    w.wait(5000);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (path != null) {
                w.path = path;
            }
        }
        VCLDialogNative.end(w, result);
    }

    /**
     * The native menu behind a menu bar's, menu's or popup menu's peer.
     */
    public static VCLMenuNative.Menu menu(MenuComponent m) {
        return VCLMenuNative.menu(intField(peer(m), "id"));
    }

    /**
     * Chooses a menu item: its native entry fires its action listeners with its label.
     */
    public static void choose(java.awt.MenuItem item) {
        VCLMenuNative.choose(intField(peer(item), "itemId"));
    }

    private static int intField(Object o, String name) {
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return (Integer) field(k, o, name);
                }
            }
        }
        throw new IllegalArgumentException("no " + name + " in " + o);
    }
}
