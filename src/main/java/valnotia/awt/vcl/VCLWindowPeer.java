/*
 * Peer for top-level AWT windows built on a native "framewindow" control. Setup runs in order:
 * createInterface gets a window handle from the component handle, createListener makes a native
 * listener that names four callback methods, and addListener attaches that listener to the window.
 * Teardown detaches the listener before the superclass and frees it by id. The four callbacks post
 * AWT WindowEvents for the target. Several WindowPeer operations have empty bodies here.
 */
package valnotia.awt.vcl;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.peer.WindowPeer;

public class VCLWindowPeer extends VCLContainerPeer implements WindowPeer {
    /**
     * The handle from VCLWindowListenerNative.create. Zero means no listener, and the add and
     * remove steps skip it.
     */
    int windowListenerId;
    /**
     * The top-level window handle. Zero means it has not been obtained yet or has already been
     * freed.
     */
    int windowId;

    public VCLWindowPeer(int wid, Window target, VCLToolkit tk) {
        super(wid, target, tk);
    }
    
    public void toBack() {
	VCLTopWindowNative.toBack(windowId);
    }

    public void toFront() {
	VCLTopWindowNative.toFront(windowId);
    }

    public void updateAlwaysOnTopState() {}
    public void updateFocusableWindowState() {}
    public void setModalBlocked(Dialog blocker, boolean blocked) {}
    public void updateMinimumSize() {}
    public void updateIconImages() {}
    public void setOpacity(float opacity) {}
    public void setOpaque(boolean isOpaque) {}
    public void updateWindow() {}
    public void repositionSecurityWarning() {}

    protected void setProperties() {
        // Missing colours and font are filled from this peer's values before the superclass
        // property step runs.
        VCLToolkit.setDefaultTopProperties(target, this);
        super.setProperties();
    }
    
    protected void createInterface() {
	super.createInterface();
        // Like the text field, this depends on super.createInterface having produced the component
        // handle first.
        windowId = VCLTopWindowNative.getInterface(getID());
        if (windowId == 0) {
            throw (new NullPointerException("VCLWindowPeer.createInterface()"));
        }
    }
    
    protected void freeInterface() {
	if (windowId != 0) {
	    VCLTopWindowNative.free(windowId);
	    windowId = 0;
	}
    }
    

    protected void createListener() {
	super.createListener();
        // The strings must match the public callback method names below for the native side to
        // call them.
        windowListenerId = 
	    VCLWindowListenerNative.create(this, 
		"windowOpened", "windowClosed", "windowActivated", 
		"windowDeactivated");
        if (windowListenerId == 0) {
            throw (new NullPointerException("VCLWindowPeer.createListener()"));
        }
    }
    
    protected void addListener() {
	super.addListener();
	if (windowListenerId != 0) {
	    VCLTopWindowNative.addWindowListener(windowId, windowListenerId);
	}
    }
    

    protected void removeListener() {
	// The window listener is detached before the superclass removes its listeners, the reverse of
	// addListener.
	if (windowListenerId != 0) {
	    VCLTopWindowNative.removeWindowListener(windowId, windowListenerId);
	}
	super.removeListener();
    }

    
    protected void deleteListener() {
	// Zeroing the id makes a repeated delete skip the native free.
	if (windowListenerId != 0) {
	    VCLWindowListenerNative.free(windowListenerId);
	    windowListenerId = 0;
	}
	super.deleteListener();
    }
    
    
    public void windowOpened() {
        postEvent (new WindowEvent((Window) target, WindowEvent.WINDOW_OPENED));
    }
    
    public void windowClosed() {
        // A native close produces WINDOW_CLOSING and then WINDOW_CLOSED, in that order.
        postEvent (new WindowEvent((Window) target, WindowEvent.WINDOW_CLOSING));
        postEvent (new WindowEvent((Window) target, WindowEvent.WINDOW_CLOSED));
    }

    public void windowDeactivated() {
        postEvent (new WindowEvent((Window) target, 
                                   WindowEvent.WINDOW_DEACTIVATED));
    }
    public void windowActivated() {
        postEvent (new WindowEvent((Window) target, WindowEvent.WINDOW_ACTIVATED));
    }

    public void print(Graphics g) {
        if (target != null) {
            // The outline is drawn one pixel in from the size so it lands on the last pixels. For
            // 200 x 100 it draws from (0,0) with width 199 and height 99.
            Dimension size = target.getSize();

            g.setColor(target.getForeground());
            g.drawRect(0, 0, size.width - 1, size.height - 1);
        }

	super.print(g);
    }
}
