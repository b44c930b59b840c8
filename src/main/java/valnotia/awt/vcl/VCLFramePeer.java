/*
 * A frame peer that forwards the title and menu bar to the native top window, and reports a fixed
 * state and size. setProperties pushes the frame's title and menu bar, applies the toolkit's
 * default top-level properties, and then applies the window properties. Most other FramePeer calls
 * do nothing. Preferred size equals minimum size: 30 wide, and 45 high with a menu bar or 30
 * without one.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuBar;
import java.awt.Rectangle;
import java.awt.peer.FramePeer;

import sun.awt.AWTAccessor;

public class VCLFramePeer extends VCLWindowPeer implements FramePeer {
  /**
   * Set once any non-null menu bar is attached, and never cleared here.
   */
  boolean menuSet;

  protected void setProperties() {
    Frame frame = (Frame) target;
    setTitle(frame.getTitle());
    setMenuBar(frame.getMenuBar());

    VCLToolkit.setDefaultTopProperties(target, this);
    super.setProperties();
  }

  public VCLFramePeer(int windowRef, Frame target, VCLToolkit tk) {
    super(windowRef, target, tk);
  }

  /**
   * Sets the image to be displayed as a graphical icon.
   */
  public void setIconImage(Image image) {
  }

  public void setMenuBar(MenuBar mBar) {
    // a null menu bar is ignored
    if (mBar != null) {
      // addNotify creates the bar's peer, which the next line reads. The cast assumes that peer is
      // a VCLMenuBarPeer.
      mBar.addNotify();
      VCLMenuBarPeer mBarPeer = (VCLMenuBarPeer)AWTAccessor.getMenuComponentAccessor().getPeer(mBar);
      VCLTopWindowNative.setMenuBar(windowId, mBarPeer.id);
      menuSet = true;
    }
  }

  public void setResizable(boolean resizable) {
  }

  public int getState() {
    return Frame.NORMAL;
  }

  public void setState(int state) {
  }

  public void setMaximizedBounds(Rectangle bounds) {
  }

  public void setBoundsPrivate(int x, int y, int width, int height) {
  }

  public Rectangle getBoundsPrivate() {
    return null;
  }

  public void emulateActivation(boolean b) {
  }

  public void setTitle(String title) {
    VCLTopWindowNative.setTitle(windowId, title);
  }

  public Dimension getMinimumSize() {
    // taller minimum when a menu bar is set
    int h = ((Frame)target).getMenuBar() != null ? 45 : 30;
    return new Dimension(30, h);
  }

  public Dimension getPreferredSize() {
    return getMinimumSize();
  }

}
