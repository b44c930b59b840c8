/*
 * Makes one AWT Checkbox peer whose native control is either a checkbox, created with WA_GROUP, or
 * a radio button, created with no window arguments. The control kind is chosen from the target's
 * group at construction and swapped by setCheckboxGroup when the target enters or leaves a group.
 * The active control calls back this object's itemStateChanged, which keeps the group selection
 * and the target's state in step and then posts the ItemEvent. Each remaining peer method passes
 * the call to whichever control is current at the moment of the call.
 */
package valnotia.awt.vcl;

import java.awt.AWTEvent;
import java.awt.BufferCapabilities;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.PaintEvent;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.VolatileImage;
import java.awt.peer.CheckboxPeer;
import java.awt.peer.ComponentPeer;
import java.awt.peer.ContainerPeer;

import sun.java2d.pipe.Region;

/**
 * Peer for checkbox and radio button.
 * A Checkbox VCL peer is wrapped by VCLCheckboxPeer, which determines
 * whether to create VCLCheckbox or VCLRadioButton in creation.
 * When switching btw these two type, peer delegates calls to SetStateSetLabel
 * interface, and in Checkbox, it sponsors a fake radio button, and vice versa.
 */
public class VCLCheckboxPeer
    implements CheckboxPeer, StateChanged, WinArgs, ComponentType {

    /**
     * The active peer. checkbox is the same object seen through SetStateSetLabel, so both
     * fields must always be replaced together.
     */
    VCLComponentPeer peer;
    SetStateSetLabel checkbox;
    /**
     * The group last recorded for the target; setCheckboxGroup compares a new group with it to
     * decide whether the control must change kind.
     */
    CheckboxGroup checkboxGroup;
    /**
     * The Java Checkbox whose state and group selection itemStateChanged updates.
     */
    Checkbox target;
    VCLToolkit toolkit;

    /**
     * The group is read once here. This object is handed to the new control as its StateChanged
     * listener, so native clicks come back to itemStateChanged.
     */
    VCLCheckboxPeer (Checkbox target, VCLToolkit toolkit) {
	this.target = target;
	this.toolkit = toolkit;
        checkboxGroup = target.getCheckboxGroup();

	if (checkboxGroup == null)
            peer = new VCLCheckbox(toolkit.createComponent(SIMPLE, "checkbox", WA_GROUP, target),
                                  target, toolkit, this);
	else
            peer = new VCLRadioButton(toolkit.createComponent(SIMPLE, "radiobutton", 0, target),
                                     target, toolkit, this);

        // If the created control does not implement SetStateSetLabel, this cast throws
        // ClassCastException.
        checkbox = (SetStateSetLabel)peer;
    }

    /**
     * Only a move between no group and some group replaces the control: a null to G change makes a
     * radio button, a G to null change makes a checkbox, and null to null or G to H leaves newPeer
     * null. Example: a plain checkbox put into group G gets a new radio button, the old checkbox
     * is disposed, and checkboxGroup becomes G.
     */
    public void setCheckboxGroup(CheckboxGroup g) {
        VCLComponentPeer newPeer = null;
        if (checkboxGroup != null && g == null) {
            newPeer = new VCLCheckbox(toolkit.createComponent(SIMPLE, "checkbox", WA_GROUP, target),
                                  target, toolkit, this);
        } else if (checkboxGroup == null && g != null) {
            newPeer = new VCLRadioButton(toolkit.createComponent(SIMPLE, "radiobutton", 0, target),
                                     target, toolkit, this);
        }

        // moving between two groups keeps the current peer
        if (newPeer != null) {
            // The old control is disposed first, and then both fields are switched together, so
            // later calls reach only the new control.
            peer.dispose();
            peer = newPeer;
            checkbox = (SetStateSetLabel)peer;
        }
        // The group is stored even when the control is kept, so the next comparison uses the
        // latest group.
        checkboxGroup = g;
    }

    /**
     * Label and state go through the SetStateSetLabel view, so they reach the current control.
     */
    public void setLabel(String s) {
        checkbox.setLabel(s);
    }

    public void setState (boolean state) {
        checkbox.setState(state);
    }

    /**
     * Called by the current control with the native state. Inside a group, only a switch to on is
     * handled: the previous selection is turned off, this control is set on, and the target
     * becomes the group's selection. A switch to off inside a group changes nothing in Java.
     * Without a group the target just takes the native state. In each case an ItemEvent with the
     * target's label, SELECTED or DESELECTED, is then posted through the current control.
     */
    public void itemStateChanged(boolean state, int index) {

        // group radiobuttons
        if (checkboxGroup != null && state) {
            // The group may have no selection yet, hence the null check.
            Checkbox selected = checkboxGroup.getSelectedCheckbox();
            if (selected != null)
                selected.setState(false);
            // Pushes the on state back to the native control through setState.
            setState(true);
            checkboxGroup.setSelectedCheckbox(target);
        } else if (checkboxGroup == null) {
            target.setState(state);
        }

        // postEvent
        peer.postEvent(new ItemEvent(target, ItemEvent.ITEM_STATE_CHANGED,
                                    target.getLabel(),
                                    state ? ItemEvent.SELECTED :
                                    ItemEvent.DESELECTED));
    }

    /*
     * ComponentPeer methods
     */
    public int checkImage(Image image,
			  int width,
			  int height,
			  ImageObserver observer) {
	// Every ComponentPeer call is forwarded to peer, so after a group change the calls reach the
	// new peer.
	return peer.checkImage(image, width, height, observer);
    }
    public Image createImage(ImageProducer producer) {
	return peer.createImage(producer);
    }
    public Image createImage(int width, int height) {
	return peer.createImage(width, height);
    }
    public void disable() { peer.disable(); }
    /**
     * Disposes only the current control; a control replaced earlier was already disposed in
     * setCheckboxGroup.
     */
    public void dispose() { peer.dispose(); }
    public void enable() { peer.enable(); }
    public ColorModel getColorModel() {
	return peer.getColorModel();
    }
    public FontMetrics getFontMetrics(Font font) {
	return peer.getFontMetrics(font);
    }
    public Graphics getGraphics() {
	return peer.getGraphics();
    }
    public Point getLocationOnScreen() {
	return peer.getLocationOnScreen();
    }
    /**
     * Size answers come from the current control, so they can differ after a group change swaps
     * the control kind.
     */
    public Dimension getMinimumSize() {
	return peer.getMinimumSize();
    }
    public Dimension getPreferredSize() {
	return peer.getPreferredSize();
    }
    public Toolkit getToolkit() {
	return peer.getToolkit();
    }
  /**
   * AWT events go to the current control's handling.
   */
  public void handleEvent(AWTEvent e) { peer.handleEvent(e); }
    public void hide() { peer.hide(); }
    public boolean isFocusTraversable() {
	return peer.isFocusTraversable();
    }
    /**
     * The older-named size queries are forwarded on their own rather than through getMinimumSize
     * and getPreferredSize.
     */
    public Dimension minimumSize() { return peer.minimumSize(); }
    public void paint(Graphics g) { peer.paint(g); }
    public Dimension preferredSize() { return peer.preferredSize(); }
    public boolean prepareImage(Image image,
				int width,
				int height,
				ImageObserver observer) {
	return peer.prepareImage(image, width, height, observer);
    }
    public void print(Graphics g) { peer.print(g); }
    public void repaint(long tm, int x, int y, int width, int height) {
	peer.repaint(tm, x, y, width, height);
    }
    /**
     * Focus requests reach the current control only.
     */
    public void requestFocus() { peer.requestFocus(); }
    public void reshape(int x, int y, int width, int height) {
	peer.reshape(x, y, width, height);
    }
    public void setBackground(Color color) { peer.setBackground(color); }
    public void setBounds(int x, int y, int width, int height) {
	peer.setBounds(x, y, width, height);
    }
    public void setCursor(java.awt.Cursor cursor) { peer.setCursor(cursor); }
    public void setEnabled(boolean b) { peer.setEnabled(b); }
    public void setFont(Font font) { peer.setFont(font); }
    public void setForeground(Color color) { peer.setForeground(color); }
    public void setVisible(boolean b) { peer.setVisible(b); }
    /**
     * show is routed through setVisible(true) rather than through peer.show().
     */
    public void show() { setVisible(true); }
    /**
     * The five-argument form passes op through unchanged.
     */
    public void setBounds(int x, int y, int width, int height, int op) {
	peer.setBounds(x, y, width, height, op);
    }
    /**
     * The returned flag is the current control's answer.
     */
    public boolean requestFocus(Component lightweightChild, boolean temporary,
				boolean focusedWindowChangeAllowed, long time,
				FocusEvent.Cause cause) {
	return peer.requestFocus(lightweightChild, temporary, focusedWindowChangeAllowed, time, cause);
    }
    public boolean isFocusable() { return peer.isFocusable(); }
    public void flip(int x1, int y1, int x2, int y2,
		     BufferCapabilities.FlipContents flipAction) {
	peer.flip(x1, y1, x2, y2, flipAction);
    }
    public GraphicsConfiguration getGraphicsConfiguration() {
	return peer.getGraphicsConfiguration();
    }
    public void applyShape(Region shape) { peer.applyShape(shape); }
    public void updateCursorImmediately() { peer.updateCursorImmediately(); }
    public boolean isReparentSupported() { return peer.isReparentSupported(); }
    /**
     * Reparenting moves the current control only.
     */
    public void reparent(ContainerPeer newContainer) { peer.reparent(newContainer); }
    public boolean updateGraphicsData(GraphicsConfiguration gc) {
	return peer.updateGraphicsData(gc);
    }
    public void layout() { peer.layout(); }
    public VolatileImage createVolatileImage(int width, int height) {
	return peer.createVolatileImage(width, height);
    }
    public Image getBackBuffer() { return peer.getBackBuffer(); }
    public boolean handlesWheelScrolling() { return peer.handlesWheelScrolling(); }
    public void setZOrder(ComponentPeer above) { peer.setZOrder(above); }
    public void coalescePaintEvent(PaintEvent e) { peer.coalescePaintEvent(e); }
    public boolean isObscured() { return peer.isObscured(); }
    public boolean canDetermineObscurity() { return peer.canDetermineObscurity(); }
    /**
     * Buffer creation and destruction are also left to the current control.
     */
    public void createBuffers(int numBuffers, BufferCapabilities caps) {
	peer.createBuffers(numBuffers, caps);
    }
    public void destroyBuffers() { peer.destroyBuffers(); }
}
