package valnotia.awt.vcl;

/**
 * Native menus and their entries, addressed by int handles; 0 means failure.
 */
class VCLMenuNative {
    /**
     * create returns a new empty menu, or 0 on failure. Each menu is released once with free.
     */
    static native int  create();
    static native void free(int menuId);

    /**
     * Appends an entry to the menu and returns its handle; subMenuId is 0 for a plain item.
     */
    static native int  insertItem(int menuId, String label, int subMenuId);
    /**
     * pos is the AWT index passed by delItem and delMenu. It matches native order because entries
     * are appended.
     */
    static native void removeItem(int menuId, int pos);

    static native void setLabel(int itemId, String label);
    static native void setEnabled(int itemId, boolean enabled);
    static native void setState(int itemId, boolean checked);
    static native void addActionListener(int itemId, int actionListenerId);
    static native void removeActionListener(int itemId, int actionListenerId);

    /**
     * Opens the menu as a popup at x, y of the native component.
     */
    static native void execute(int menuId, int componentId, int x, int y);
}
