package valnotia.awt.vcl;

import java.awt.Component;
import java.awt.Event;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.peer.PopupMenuPeer;

import sun.awt.AWTAccessor;

/**
 * Peer of a menu or a popup menu; it owns the native menu id, and a menu inside a menu bar or menu
 * is also an entry of its parent that opens it.
 */
class VCLPopupMenuPeer extends VCLMenuItemPeer implements PopupMenuPeer {

    VCLPopupMenuPeer (Menu target) {
	// The native menu is made before the item constructor runs, so an entry inside a parent menu
	// can link to it.
	super (target, VCLMenuNative.create());
	if (id == 0)
	    throw new NullPointerException ("VCLPopupMenuPeer()");
    }

    /**
     * Items enter the native menu when their own peers are made.
     */
    public void addItem (MenuItem item) {
    }

    public void delItem (int index) {
	VCLMenuNative.removeItem (id, index);
    }

    /**
     * e.target must be a component with a VCL peer. The popup opens at e.x, e.y in that
     * component's native window.
     */
    public void show (Event e) {
	VCLComponentPeer origin = (VCLComponentPeer)
	    AWTAccessor.getComponentAccessor().getPeer ((Component) e.target);
	VCLMenuNative.execute (id, origin.getID(), e.x, e.y);
    }

    /**
     * The entry's listener is released first, and then the native menu it opens.
     */
    public void dispose () {
	super.dispose();
	if (id != 0) {
	    VCLMenuNative.free (id);
	    id = 0;
	}
    }
}
