/*
 * Declares the native operations on a component window addressed by its int id. Through these
 * calls, peers query position, insets and preferred or minimum sizes. They also set visibility,
 * enabling, focus, cursor, colours and font, and repaint all or part of the window. Paint, key,
 * component, mouse, motion and focus listener proxies are attached and detached by their proxy
 * ids. Further calls create device and view handles and free or dispose the window.
 */
package valnotia.awt.vcl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

class VCLComponentNative {

    static native Point getLocationOnScreen (int id);

    static native void setEnable (int id, boolean enabled);

    static native void setVisible (int id, boolean visible);

    /**
     * Two setFont overloads exist: this one takes a native font id, the other an AWT Font.
     */
    static native void setFont (int id, int fontId);

    static native void setCursor (int id, int cursorType);

    static native void setBackground (int id, Color color);

    static native void setForeground (int id, int color);

    static native void setFont (int id, Font font);

    /**
     * Moves and sizes in one call; flags travels with the rectangle to the native side.
     */
    static native void setPosSize (int id, int x, int y, int width, int height,
				   short flags);

    static native void setFocus (int id);

    static native Insets getInsets (int id);

    static native Dimension getPreferredSize (int id);

    static native Dimension getMinimumSize (int id);

    /**
     * Returns the size the native side computes for a requested width and height.
     */
    static native Dimension calcAdjustedSize (int id,
					      int newWidth, int newHeight);

    static native Rectangle getPosSize (int id);

    static native void addPaintListener (int id, int pxyId);

    static native void addKeyListener (int id, int pxyId);

    static native void addComponentListener (int id, int pxyId);

    static native void addMouseListener (int id, int pxyId);

    static native void addMouseMotionListener (int id, int pxyId);

    static native void addFocusListener (int id, int pxyId);

    static native void removePaintListener (int id, int pxyId);

    static native void removeKeyListener (int id, int pxyId);

    static native void removeComponentListener (int id, int pxyId);

    static native void removeMouseListener (int id, int pxyId);

    static native void removeMouseMotionListener (int id, int pxyId);

    static native void removeFocusListener (int id, int pxyId);

    static native void free (int id);

    static native int createDevice (int id);

    static native int createXView (int id);

    static native void invalidate (int id);

    /**
     * This overload repaints only the given rectangle; the one above repaints the whole window.
     */
    static native void invalidate (int id, int x, int y, int width, int height);

    static native void dispose (int id);

    static native int getVclToolkit (int id);

    static native int getForeground (int id);

    static native int getBackground (int id);

    /**
     * Returns an int, the same form the id overload of setFont accepts.
     */
    static native int getFont (int id);

    static native void enableClipSiblings (int id);

}
