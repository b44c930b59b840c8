package valnotia.awt.vcl;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.peer.CheckboxMenuItemPeer;

class VCLCheckboxMenuItemPeer extends VCLMenuItemPeer
    implements CheckboxMenuItemPeer {

    /**
     * The entry is made by VCLMenuItemPeer; only the check mark is set here.
     */
    VCLCheckboxMenuItemPeer (CheckboxMenuItem item) {
	super (item);
	setState (item.getState());
    }

    public void setState (boolean t) {
	VCLMenuNative.setState (itemId, t);
    }

    /**
     * Choosing the item flips its state.
     */
    public void cb_actionPerformed (String command) {
	CheckboxMenuItem item = (CheckboxMenuItem) target;
	item.setState (!item.getState());
	postEvent (new ItemEvent (item, ItemEvent.ITEM_STATE_CHANGED, item.getLabel(),
				  item.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }
}
