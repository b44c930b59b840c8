package valnotia.awt.vcl;

import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.peer.MenuBarPeer;

/**
 * Menu bar peer owning a native menu (id); its menus enter it when their own peers are made.
 */
class VCLMenuBarPeer implements MenuBarPeer {
    int id;

    VCLMenuBarPeer (MenuBar target) {
	id = VCLMenuNative.create();
	if (id == 0)
	    throw new NullPointerException ("VCLMenuBarPeer()");
    }

    /**
     * Nothing happens here. A menu enters this bar when its own peer is made, taking id as its
     * parent menu.
     */
    public void addMenu (Menu m) {
    }

    public void addHelpMenu (Menu m) {
    }

    /**
     * index is the AWT menu position. It is used as the native position because entries are
     * appended in order.
     */
    public void delMenu (int index) {
	VCLMenuNative.removeItem (id, index);
    }

    public void setFont (Font f) {
    }

    /**
     * Resetting id to 0 makes a second dispose do nothing.
     */
    public void dispose () {
	if (id != 0) {
	    VCLMenuNative.free (id);
	    id = 0;
	}
    }
}
