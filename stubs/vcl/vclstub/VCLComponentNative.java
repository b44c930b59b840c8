/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLComponentNative, on window records.
 * Changing bounds fires moved/resized, showing fires shown/hidden (and the first show fires a top
 * window's opened or a child's added on its parent's container listener), invalidate fires paint,
 * focus moves fire focus lost/gained, disposing or freeing a child fires its parent's container
 * listener.
 */
package vclstub;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

public final class VCLComponentNative {
    static Win focus;

    private VCLComponentNative() {
    }

    public static Point getLocationOnScreen(int id) {
        Point p = new Point();
        for (Win w = Win.of(id); w != null; w = w.parent) {
            p.translate(w.bounds.x, w.bounds.y);
        }
        return p;
    }

    public static void setEnable(int id, boolean enabled) {
        Win.of(id).enabled = enabled;
    }

    public static void setVisible(int id, boolean visible) {
        Win w = Win.of(id);
        if (w.visible != visible) {
            w.visible = visible;
            w.fire("component", visible ? 2 : 3);
            if (visible && !w.opened) {
                w.opened = true;
                if (w.top) {
                    w.fire("window", 0);
                } else {
                    w.parent.fire("container", 0, id);
                }
            }
        }
    }

    public static void setFont(int id, int fontId) {
        Win.of(id).font = FontRec.of(fontId);
    }

    public static void setCursor(int id, int cursorType) {
        Win.of(id).cursor = cursorType;
    }

    public static void setBackground(int id, Color color) {
        Win.of(id).background = color;
    }

    public static void setForeground(int id, int color) {
        Win.of(id).foreground = new Color(color ^ 0xFF000000, true);
    }

    public static void setPosSize(int id, int x, int y, int width, int height, short flags) {
        Win w = Win.of(id);
        Rectangle r = new Rectangle(w.bounds);
        if ((flags & 1) != 0) r.x = x;
        if ((flags & 2) != 0) r.y = y;
        if ((flags & 4) != 0) r.width = width;
        if ((flags & 8) != 0) r.height = height;
        setBounds(w, r);
    }

    static void setBounds(Win w, Rectangle r) {
        boolean moved = r.x != w.bounds.x || r.y != w.bounds.y;
        boolean resized = r.width != w.bounds.width || r.height != w.bounds.height;
        w.bounds.setBounds(r);
        if (resized) {
            w.fire("component", 0);
        }
        if (moved) {
            w.fire("component", 1);
        }
    }

    /**
     * A window that is hidden or disabled, itself or a parent, takes no focus.
     */
    public static void setFocus(int id) {
        Win w = Win.of(id);
        for (Win p = w; p != null; p = p.parent) {
            if (!p.visible || !p.enabled) {
                return;
            }
        }
        Win old = focus;
        if (old != w) {
            focus = w;
            if (old != null) {
                old.focused = false;
                old.fire("focus", 1, false);
            }
            w.focused = true;
            w.fire("focus", 0, false);
        }
    }

    public static Insets getInsets(int id) {
        return (Insets) Win.of(id).insets.clone();
    }

    /**
     * The size of the window's text in its font.
     */
    public static Dimension getMinimumSize(int id) {
        Win w = Win.of(id);
        FontMetrics fm = Model.get(FontMetricsNative.create(w.font));
        return new Dimension(fm.stringWidth(w.text), fm.getHeight());
    }

    public static Rectangle getPosSize(int id) {
        return new Rectangle(Win.of(id).bounds);
    }

    public static void addPaintListener(int id, int l) {
        Win.of(id).listen("paint", l);
    }

    public static void addKeyListener(int id, int l) {
        Win.of(id).listen("key", l);
    }

    public static void addComponentListener(int id, int l) {
        Win.of(id).listen("component", l);
    }

    public static void addMouseListener(int id, int l) {
        Win.of(id).listen("mouse", l);
    }

    public static void addMouseMotionListener(int id, int l) {
        Win.of(id).listen("motion", l);
    }

    public static void addFocusListener(int id, int l) {
        Win.of(id).listen("focus", l);
    }

    public static void removePaintListener(int id, int l) {
        Win.of(id).unlisten("paint", l);
    }

    public static void removeKeyListener(int id, int l) {
        Win.of(id).unlisten("key", l);
    }

    public static void removeComponentListener(int id, int l) {
        Win.of(id).unlisten("component", l);
    }

    public static void removeMouseListener(int id, int l) {
        Win.of(id).unlisten("mouse", l);
    }

    public static void removeMouseMotionListener(int id, int l) {
        Win.of(id).unlisten("motion", l);
    }

    public static void removeFocusListener(int id, int l) {
        Win.of(id).unlisten("focus", l);
    }

    public static void free(int id) {
        Win w = Win.of(id);
        Model.remove(id);
        unlink(w);
        if (w.top) {
            Win.tops.remove(w);
        }
        if (focus == w) {
            focus = null;
        }
    }

    private static void unlink(Win w) {
        if (!w.top && w.parent.children.remove(w)) {
            w.parent.fire("container", 1, w.id);
        }
    }

    public static int createDevice(int id) {
        Win w = Win.of(id);
        if (w.device == null) {
            w.device = new Device(w, w.bounds.width, w.bounds.height);
        }
        return Model.add(w.device);
    }

    public static void invalidate(int id) {
        Win w = Win.of(id);
        invalidate(id, 0, 0, w.bounds.width, w.bounds.height);
    }

    public static void invalidate(int id, int x, int y, int width, int height) {
        Win w = Win.of(id);
        w.invalidated++;
        w.fire("paint", 0, x, y, width, height);
    }

    /**
     * The window is hidden and destroyed, a child leaves its parent; its handle stays until free.
     */
    public static void dispose(int id) {
        setVisible(id, false);
        unlink(Win.of(id));
    }

    public static int getVclToolkit(int id) {
        return Win.of(id).toolkit;
    }

    public static int getForeground(int id) {
        return Win.of(id).foreground.getRGB() ^ 0xFF000000;
    }

    public static int getBackground(int id) {
        return Win.of(id).background.getRGB() ^ 0xFF000000;
    }

    public static int getFont(int id) {
        return Model.add(new FontRec(Win.of(id).font));
    }

    public static void enableClipSiblings(int id) {
        Win.of(id).clipSiblings = true;
    }
}
