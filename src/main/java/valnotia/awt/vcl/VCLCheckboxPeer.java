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
     * obj is the active peer. checkbox is the same object seen through SetStateSetLabel, so both
     * fields must always be replaced together.
     */
    VCLComponentPeer obj;
    SetStateSetLabel checkbox;
    CheckboxGroup checkboxGroup;
    Checkbox target;
    VCLToolkit toolkit;

    VCLCheckboxPeer (Checkbox target, VCLToolkit toolkit) {
	this.target = target;
	this.toolkit = toolkit;
        checkboxGroup = target.getCheckboxGroup();

	// A checkbox with no group gets a checkbox peer. One that belongs to a group gets a radio
	// button peer.
	if (checkboxGroup == null)
            obj = new VCLCheckbox(toolkit.createComponent(SIMPLE, "checkbox", WA_GROUP, target),
                                  target, toolkit, this);
	else
            obj = new VCLRadioButton(toolkit.createComponent(SIMPLE, "radiobutton", 0, target),
                                     target, toolkit, this);

        checkbox = (SetStateSetLabel)obj;
    }

    public void setCheckboxGroup(CheckboxGroup g) {
        VCLComponentPeer newPeer = null;
        // A new peer is built only when the target moves between having no group and having one.
        if (checkboxGroup != null && g == null) {
            newPeer = new VCLCheckbox(toolkit.createComponent(SIMPLE, "checkbox", WA_GROUP, target),
                                  target, toolkit, this);
        } else if (checkboxGroup == null && g != null) {
            newPeer = new VCLRadioButton(toolkit.createComponent(SIMPLE, "radiobutton", 0, target),
                                     target, toolkit, this);
        }

        // moving between two groups keeps the current peer
        if (newPeer != null) {
            // The old peer is disposed, and both references are switched together so that later
            // calls reach the new peer.
            obj.dispose();
            obj = newPeer;
            checkbox = (SetStateSetLabel)obj;
        }
        // The group is recorded even when no peer is swapped, so itemStateChanged always checks
        // the current group.
        checkboxGroup = g;
    }

    public void setLabel(String s) {
        checkbox.setLabel(s);
    }

    public void setState (boolean state) {
        checkbox.setState(state);
    }

    public void itemStateChanged(boolean state, int index) {

        // group radiobuttons
        if (checkboxGroup != null && state) {
            Checkbox selected = checkboxGroup.getSelectedCheckbox();
            // This is null while no button in the group is selected.
            if (selected != null)
                selected.setState(false);
            setState(true);
            checkboxGroup.setSelectedCheckbox(target);
        } else if (checkboxGroup == null) {
            target.setState(state);
        }

        // postEvent
        obj.postEvent(new ItemEvent(target, ItemEvent.ITEM_STATE_CHANGED,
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
	// Every ComponentPeer call is forwarded to obj, so after a group change the calls reach the
	// new peer.
	return obj.checkImage(image, width, height, observer);
    }
    public Image createImage(ImageProducer producer) {
	return obj.createImage(producer);
    }
    public Image createImage(int width, int height) {
	return obj.createImage(width, height);
    }
    public void disable() { obj.disable(); }
    public void dispose() { obj.dispose(); }
    public void enable() { obj.enable(); }
    public ColorModel getColorModel() {
	return obj.getColorModel();
    }
    public FontMetrics getFontMetrics(Font font) {
	return obj.getFontMetrics(font);
    }
    public Graphics getGraphics() {
	return obj.getGraphics();
    }
    public Point getLocationOnScreen() {
	return obj.getLocationOnScreen();
    }
    public Dimension getMinimumSize() {
	return obj.getMinimumSize();
    }
    public Dimension getPreferredSize() {
	return obj.getPreferredSize();
    }
    public Toolkit getToolkit() {
	return obj.getToolkit();
    }
  public void handleEvent(AWTEvent e) { obj.handleEvent(e); }
    public void hide() { obj.hide(); }
    public boolean isFocusTraversable() {
	return obj.isFocusTraversable();
    }
    public Dimension minimumSize() { return obj.minimumSize(); }
    public void paint(Graphics g) { obj.paint(g); }
    public Dimension preferredSize() { return obj.preferredSize(); }
    public boolean prepareImage(Image image,
				int width,
				int height,
				ImageObserver observer) {
	return obj.prepareImage(image, width, height, observer);
    }
    public void print(Graphics g) { obj.print(g); }
    public void repaint(long tm, int x, int y, int width, int height) {
	obj.repaint(tm, x, y, width, height);
    }
    public void requestFocus() { obj.requestFocus(); }
    public void reshape(int x, int y, int width, int height) {
	obj.reshape(x, y, width, height);
    }
    public void setBackground(Color color) { obj.setBackground(color); }
    public void setBounds(int x, int y, int width, int height) {
	obj.setBounds(x, y, width, height);
    }
    public void setCursor(java.awt.Cursor cursor) { obj.setCursor(cursor); }
    public void setEnabled(boolean b) { obj.setEnabled(b); }
    public void setFont(Font font) { obj.setFont(font); }
    public void setForeground(Color color) { obj.setForeground(color); }
    public void setVisible(boolean b) { obj.setVisible(b); }
    /**
     * show is routed through setVisible(true) rather than through obj.show().
     */
    public void show() { setVisible(true); }
    public void setBounds(int x, int y, int width, int height, int op) {
	obj.setBounds(x, y, width, height, op);
    }
    public boolean requestFocus(Component lightweightChild, boolean temporary,
				boolean focusedWindowChangeAllowed, long time,
				FocusEvent.Cause cause) {
	return obj.requestFocus(lightweightChild, temporary, focusedWindowChangeAllowed, time, cause);
    }
    public boolean isFocusable() { return obj.isFocusable(); }
    public void flip(int x1, int y1, int x2, int y2,
		     BufferCapabilities.FlipContents flipAction) {
	obj.flip(x1, y1, x2, y2, flipAction);
    }
    public GraphicsConfiguration getGraphicsConfiguration() {
	return obj.getGraphicsConfiguration();
    }
    public void applyShape(Region shape) { obj.applyShape(shape); }
    public void updateCursorImmediately() { obj.updateCursorImmediately(); }
    public boolean isReparentSupported() { return obj.isReparentSupported(); }
    public void reparent(ContainerPeer newContainer) { obj.reparent(newContainer); }
    public boolean updateGraphicsData(GraphicsConfiguration gc) {
	return obj.updateGraphicsData(gc);
    }
    public void layout() { obj.layout(); }
    public VolatileImage createVolatileImage(int width, int height) {
	return obj.createVolatileImage(width, height);
    }
    public Image getBackBuffer() { return obj.getBackBuffer(); }
    public boolean handlesWheelScrolling() { return obj.handlesWheelScrolling(); }
    public void setZOrder(ComponentPeer above) { obj.setZOrder(above); }
    public void coalescePaintEvent(PaintEvent e) { obj.coalescePaintEvent(e); }
    public boolean isObscured() { return obj.isObscured(); }
    public boolean canDetermineObscurity() { return obj.canDetermineObscurity(); }
    public void createBuffers(int numBuffers, BufferCapabilities caps) {
	obj.createBuffers(numBuffers, caps);
    }
    public void destroyBuffers() { obj.destroyBuffers(); }
}
