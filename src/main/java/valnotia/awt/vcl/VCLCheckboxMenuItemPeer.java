package valnotia.awt.vcl;

import java.awt.CheckboxMenuItem;
import java.awt.peer.CheckboxMenuItemPeer;

class VCLCheckboxMenuItemPeer extends VCLMenuItemPeer
    implements CheckboxMenuItemPeer {

    /**
     * This class does no native setup of its own; construction is done by VCLMenuItemPeer.
     */
    VCLCheckboxMenuItemPeer (CheckboxMenuItem item) {
	super (item);
    }

    public void setState (boolean t) {
    }
}
