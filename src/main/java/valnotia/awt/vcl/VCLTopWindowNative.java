/*
 * Native top-level window calls. getInterface turns a component handle into a window handle, and
 * the other calls take that handle. Listener ids come from VCLWindowListenerNative.
 */
package valnotia.awt.vcl;

class VCLTopWindowNative {
    native static int  getInterface(int componentId);
    native static void free(int windowId);
    native static void addWindowListener(int windowId, int windowListenerId);
    native static void removeWindowListener(int windowId, int windowListenerId);

    native static void toFront(int windowId);
    native static void toBack(int windowId);

    native static void setMenuBar(int windowId, int menubarId);
    native static void setTitle(int windowId, String title);
}
