package valnotia.awt.vcl;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.peer.MenuItemPeer;

import sun.awt.AWTAccessor;

/**
 * Menu item peer. The item enters its parent's native menu as soon as the peer is made, so the
 * parent's peer must exist first, as AWT makes them.
 */
class VCLMenuItemPeer implements MenuItemPeer {
    MenuItem target;
    /**
     * id is the native menu this entry opens (0 for a plain item), itemId the entry itself.
     */
    int id, itemId, actionListenerId;

    VCLMenuItemPeer (MenuItem target) {
	this (target, 0);
    }

    VCLMenuItemPeer (MenuItem target, int subMenuId) {
	this.target = target;
	id = subMenuId;
	MenuContainer parent = target.getParent();
	// A popup menu hangs on a component and has no entry of its own.
	if (parent instanceof MenuComponent) {
	    // The parent's peer is either a menu bar or a menu peer, and both keep their native menu
	    // in id.
	    Object parentPeer = AWTAccessor.getMenuComponentAccessor().getPeer ((MenuComponent) parent);
	    int parentId = (parentPeer instanceof VCLMenuBarPeer) ? ((VCLMenuBarPeer) parentPeer).id
		: ((VCLMenuItemPeer) parentPeer).id;
	    // Passing id links the entry to the submenu it opens. 0 makes a plain item.
	    itemId = VCLMenuNative.insertItem (parentId, target.getLabel(), id);
	    if (itemId == 0)
		throw new NullPointerException ("VCLMenuItemPeer()");
	    // The enabled state is copied once here. Later changes arrive through setEnabled.
	    setEnabled (target.isEnabled());
	    actionListenerId = ActionListenerNative.create (this, "cb_actionPerformed");
	    if (actionListenerId == 0)
		throw new NullPointerException ("VCLMenuItemPeer.createListener()");
	    VCLMenuNative.addActionListener (itemId, actionListenerId);
	}
    }

    void postEvent (AWTEvent e) {
	Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent (e);
    }

    /**
     * The native command text is ignored. The event carries the AWT action command, which is the
     * label unless a command was set.
     */
    public void cb_actionPerformed (String command) {
	postEvent (new ActionEvent (target, ActionEvent.ACTION_PERFORMED,
				    target.getActionCommand()));
    }

    public void setLabel (String label) {
	VCLMenuNative.setLabel (itemId, label);
    }

    public void setEnabled (boolean b) {
	VCLMenuNative.setEnabled (itemId, b);
    }

    public void setFont (Font f) {
    }

    /**
     * Only the listener is released here. The entry itself leaves its menu through the parent's
     * delItem or delMenu.
     */
    public void dispose () {
	if (actionListenerId != 0) {
	    VCLMenuNative.removeActionListener (itemId, actionListenerId);
	    ActionListenerNative.free (actionListenerId);
	    actionListenerId = 0;
	}
    }
}
