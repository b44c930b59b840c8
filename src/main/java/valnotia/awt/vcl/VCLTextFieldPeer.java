/*
 * Connects an AWT TextField to a native edit control and reports its sizes from the target's font
 * metrics. createInterface first runs the superclass setup and then turns the component handle
 * into a separate text-field handle. The echo-char and key methods use that handle. freeInterface
 * releases the handle before the superclass teardown, which is the reverse of the setup order.
 * After the superclass has handled a typed key, an Enter key makes the peer post an ActionEvent.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.peer.TextFieldPeer;

public class VCLTextFieldPeer extends VCLTextComponentPeer implements TextFieldPeer {
    int textFieldId;

    public VCLTextFieldPeer(int wid, TextField target, VCLToolkit toolkit) {
        super(wid, target, toolkit);
    }
    
    protected void createInterface() {
	super.createInterface();
        // The text-field handle comes from the component handle, so super.createInterface must run
        // before this line.
        textFieldId = TextFieldNative.getInterface(getID());
        // A zero handle means the native lookup failed, and that is reported as a
        // NullPointerException.
        if (textFieldId == 0) {
            throw (new NullPointerException("VCLTextFieldPeer.createInterface()"));
        }
    }

    protected boolean inherit() {
	return false;
    }
    
    protected void freeInterface() {
	// Resetting the handle to zero means a second call skips the native free.
	if (textFieldId != 0) {
	    TextFieldNative.free(textFieldId);
	    textFieldId = 0;
	}

	super.freeInterface();
    }

    protected void setProperties() {
        // The echo char is pushed before the superclass properties, so it goes through
        // textFieldId, which createInterface must already have set.
        setEchoChar(((TextField) target).getEchoChar());
	super.setProperties();
    }
    

    public Dimension minimumSize(int cols) {
	return getMinimumSize(cols);
    }
    
    public Dimension preferredSize(int cols) {
	return getPreferredSize(cols);
    }
    
    public void setEchoChar(char c) {
        TextFieldNative.setEchoChar(textFieldId, c);
    }

    public void setEchoCharacter(char c) {
	setEchoChar(c);
    }

    public Dimension getMinimumSize() {
	FontMetrics fm = getFontMetrics(target.getFont());
	// The size is the current text width plus 24 by the line height plus 8. For example, text 100
	// px wide with a 14 px font height gives 124 x 22.
	return (new Dimension(fm.stringWidth(getText()) + 24, fm.getHeight() + 8));
    }
    
    public Dimension getPreferredSize() {
	return getMinimumSize();
    }

    public Dimension getMinimumSize(int cols) {
	FontMetrics fm = getFontMetrics(target.getFont());
	// The width is the width of '0' times the column count, plus 24. For example, 10 columns at 7
	// px per '0' gives 94, and the height is the line height plus 8 as in the no-argument form.
	return (new Dimension(fm.charWidth('0') * cols + 24, fm.getHeight() + 8));
    }
    
    public Dimension getPreferredSize(int cols) {
	return getMinimumSize(cols);
    }


    public void cb_keyTyped(int modifier, short keyCode, char c, short lock) {
        super.cb_keyTyped(modifier, keyCode, c, lock);
	// The native key code is mapped to a Java key code first, and only VK_ENTER triggers the
	// action. The field's current text becomes the action command.
	if ((KeyConvert.svToJavaKeyCode(keyCode) == KeyEvent.VK_ENTER) &&
	    (target != null)) {
	    postEvent (new ActionEvent(target, ActionEvent.ACTION_PERFORMED,
				       ((TextField) target).getText()));
	}
    }
}
