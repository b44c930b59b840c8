/*
 * Declares native calls on a checkbox interface handle got from a window id: free it, set its
 * label and checked state, and attach or detach item listener proxies.
 */
package valnotia.awt.vcl;

class VCLCheckboxNative {

    static native int getInterface (int windowId);

    static native void free (int interfaceId);

    static native void setLabel (int interfaceId, String txt);

    static native void setState (int interfaceId, boolean state);

    static native void addItemListener (int interfaceId, int proxyId);

    static native void removeItemListener (int interfaceId, int proxyId);

}
