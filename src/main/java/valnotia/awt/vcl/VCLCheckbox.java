/*
 * Backs a plain AWT Checkbox with a native checkbox and forwards native state changes to a
 * StateChanged listener. The checkbox interface is got before the base setup and freed after the
 * base teardown. The item listener proxy calls itemStateChanged by name. Label and state are
 * written from the target once the base properties are set.
 */
package valnotia.awt.vcl;

import java.awt.Checkbox;

class VCLCheckbox extends VCLComponentPeer
    implements SetStateSetLabel
    {

    /**
     * Receives every native state change; a null listener makes changes go unreported.
     */
    StateChanged stateListener;
    private int itemListenerId;
    int checkboxId;

    public VCLCheckbox (int handle, Checkbox checkbox, VCLToolkit toolkit,
			StateChanged stateListener) {
	super (handle, checkbox, toolkit);
	this.stateListener = stateListener;
	}

    protected void freeInterface () {
	super.freeInterface();
	if ( checkboxId != 0 ) {
	    VCLCheckboxNative.free (checkboxId);
	    checkboxId = 0;
	    }
	}

    protected void createInterface () {
	// Fetched before super.createInterface, unlike the button peer, so the base setup runs with
	// checkboxId already set.
	checkboxId = VCLCheckboxNative.getInterface (getID());
	super.createInterface();
	}

    public void setLabel (String label) {
	// A null label is sent as an empty string.
	VCLCheckboxNative.setLabel (checkboxId,
				    label == null ? "" : label);
	}

    public void setState (boolean state) {
	VCLCheckboxNative.setState (checkboxId, state);
	}

    /**
     * Entry point named in ItemListenerNative.create; it only relays to stateListener.
     */
    public void itemStateChanged (boolean state, int index) {
	if ( stateListener != null )
	    stateListener.itemStateChanged (state, index);
	}

    protected void setProperties () {
	super.setProperties();
	Checkbox checkbox = (Checkbox)target;
	setLabel (checkbox.getLabel());
	setState (checkbox.getState());
	}

    protected void createListener () {
	itemListenerId = ItemListenerNative.create (this, "itemStateChanged");
	// A zero proxy id is refused before the base listeners are created.
	if ( itemListenerId == 0 )
	    throw new NullPointerException ("VCLCheckboxPeer.createListner()");
	super.createListener();
	}

    protected void addListener () {
	VCLCheckboxNative.addItemListener (checkboxId, itemListenerId);
	super.addListener();
	}

    protected void removeListener () {
	super.removeListener();
	VCLCheckboxNative.removeItemListener (checkboxId, itemListenerId);
	}

    protected void deleteListener () {
	super.deleteListener();
	// Guarded and reset so that a repeated delete frees nothing twice.
	if ( itemListenerId != 0 ) {
	    ItemListenerNative.free (itemListenerId);
	    itemListenerId = 0;
	    }
	}

    }
