/*
 * Declares native calls on a button's interface handle got from a window id: free it, set its
 * label and action command, and attach or detach action listener proxies.
 */
package valnotia.awt.vcl;

class VCLButtonNative {

    static native int getInterface (int windowId);

    static native void free (int interfaceId);

    static native void setLabel (int interfaceId, String txt);

    static native void addActionListener (int interfaceId, int proxyIx);

    static native void removeActionListener (int interfaceId, int proxyIx);

    static native void setActionCommand (int interfaceId, String txt);

}
