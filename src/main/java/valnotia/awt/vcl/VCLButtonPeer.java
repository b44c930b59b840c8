/*
 * Backs an AWT Button with a native button and turns native button clicks into AWT events. The
 * button interface and the action listener proxy each come from a native call, and a zero id from
 * either call is refused. Each id is freed only while nonzero and is reset afterwards. Interface
 * and listener setup call the base class first, and teardown calls it last.
 */
package valnotia.awt.vcl;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.peer.ButtonPeer;

class VCLButtonPeer extends VCLComponentPeer
    implements ButtonPeer
    {

    int buttonId, actionListenerId;

    protected boolean inherit () { return false; }

    public VCLButtonPeer (int windowId, Button target,
			  VCLToolkit toolkit) {
	super (windowId, target, toolkit);
	}

    public void setLabel (String label) {
	VCLButtonNative.setLabel (buttonId, label);
	}

    protected void createInterface () {
	super.createInterface();
	// The button handle is looked up from the window id, so the base window must already exist;
	// super.createInterface runs first for that reason.
	buttonId = VCLButtonNative.getInterface (getID());
	if ( buttonId == 0 )
	    throw new NullPointerException ("VCLButtonPeer.createInterface()");
	}

    protected void freeInterface () {
	// The zero check and reset make a second free call do nothing.
	if ( buttonId != 0 ) {
	    VCLButtonNative.free (buttonId);
	    buttonId = 0;
	    }
	super.freeInterface();
	}

    /**
     * Called by the native proxy created under this method's name. The ActionEvent's command is
     * taken from the button's current label, and a MOUSE_CLICKED event at 0,0 with the current
     * time follows it.
     */
    public void cb_actionPerformed (String command) {
	postEvent (new ActionEvent (target, ActionEvent.ACTION_PERFORMED,
				    ((Button)target).getLabel()));
	postEvent (new MouseEvent (target, MouseEvent.MOUSE_CLICKED,
				   System.currentTimeMillis(), 0, 0, 0, 0,
				   false));
	}

    protected void setProperties () {
	setLabel (((Button) target).getLabel());
	super.setProperties();
	}

    protected void createListener () {
	super.createListener();
	// The proxy calls back cb_actionPerformed on this peer by name, so renaming that method breaks
	// clicks.
	actionListenerId = ActionListenerNative.create (this,
							"cb_actionPerformed");
	if ( actionListenerId == 0 )
	    throw new NullPointerException ("VCLButtonPeer.createListener()");
	}

    protected void addListener () {
	super.addListener();
	VCLButtonNative.addActionListener (buttonId, actionListenerId);
	}

    protected void removeListener () {
	// Both handles must still be live; after either has been freed, detaching is skipped.
	if ( buttonId != 0 &&
	     actionListenerId != 0 )
	    VCLButtonNative.removeActionListener (buttonId, actionListenerId);
	super.removeListener();
	}

    protected void deleteListener () {
	if ( actionListenerId != 0 ) {
	    ActionListenerNative.free (actionListenerId);
	    actionListenerId = 0;
	    }
	super.deleteListener();
	}

    public Dimension getMinimumSize () {
	Dimension dim = super.getMinimumSize ();
	// Adds 7 pixels each side and 4 top and bottom, e.g. a base 50x20 gives 64x28.
	return new Dimension (dim.width + 7*2, dim.height + 4*2);
	}

    }
