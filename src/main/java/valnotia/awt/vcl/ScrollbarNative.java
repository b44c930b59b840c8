/*
 * Native calls on a scrollbar through the int handle from getInterface: getters and setters for
 * the increments, value, maximum, visible amount and orientation, plus adding and removing
 * adjustment listeners passed as int ids.
 */
package valnotia.awt.vcl;

class ScrollbarNative {

    static native int getInterface    ( int nativeScrollbar );
    static native void free           ( int scrollbarInterface);
    /**
     * The line and page increment each have a setter and a matching getter on the same handle.
     */
    static native void setLineIncrement ( int interfaceScrollbar, int increment);
    static native int  getLineIncrement ( int interfaceScrollbar);
    static native void setPageIncrement ( int interfaceScrollbar, int increment);
    static native int  getPageIncrement ( int interfaceScrollbar);
    /**
     * Sets value, visible amount, minimum and maximum in one call; the minimum can be set only
     * here, because no getMinimum exists.
     */
    static native void setValues        ( int interfaceScrollbar, int value, int visible, int minimum, int maximum);
    static native void setValue         ( int interfaceScrollbar, int value);
    static native int  getValue         ( int interfaceScrollbar);
    static native void setMaximum       ( int interfaceScrollbar, int maximum);
    static native int  getMaximum       ( int interfaceScrollbar);
    static native void setVisible       ( int interfaceScrollbar, int visible);
    static native int  getVisible       ( int interfaceScrollbar);
    static native void setOrientation   ( int interfaceScrollbar, int orientation);
    static native int  getOrientation   ( int interfaceScrollbar);
    /**
     * Listener ids such as the non-zero id held by AdjustmentListener.
     */
    static native void addAdjustmentListener( int interfaceScrollbar, int listenerId);
    static native void removeAdjustmentListener( int interfaceScrollbar, int listenerId);
}
