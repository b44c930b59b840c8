/*
 * A frame peer for VCLEmbeddedFrame in which all FramePeer setters do nothing, getState always
 * reports NORMAL and getBoundsPrivate returns null. Apart from the constructor, setProperties is
 * the only method with effect: it passes the frame's title and menu bar to the empty setters, then
 * applies the toolkit's default top-level properties before the container properties.
 */
package valnotia.awt.vcl;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuBar;
import java.awt.Rectangle;
import java.awt.peer.FramePeer;

public class VCLEmbeddedFramePeer extends VCLContainerPeer implements FramePeer {
  protected void setProperties() {
    // The cast holds because the constructor accepts only a VCLEmbeddedFrame target.
    VCLEmbeddedFrame frame = (VCLEmbeddedFrame) target;
    setTitle(frame.getTitle());
    setMenuBar(frame.getMenuBar());

    VCLToolkit.setDefaultTopProperties(target, this);
    super.setProperties();
  }

  public VCLEmbeddedFramePeer(int windowRef, VCLEmbeddedFrame target, VCLToolkit tk) {
    super(windowRef, target, tk);
  }

  public void setTitle(String title) {
  }

  public void setIconImage(Image image) {
  }

  public void setMenuBar(MenuBar menuBar) {
  }

  public void setResizable(boolean resizable) {
  }

  public void toFront() {
  }

  public void toBack() {
  }

  public int getState() {
    // Always NORMAL, since setState keeps no requested state.
    return Frame.NORMAL;
  }

  public void setState(int state) {
  }

  public void setMaximizedBounds(Rectangle bounds) {
  }

  public void setBoundsPrivate(int x, int y, int width, int height) {
  }

  public Rectangle getBoundsPrivate() {
    // setBoundsPrivate stores nothing, so there are no private bounds to return.
    return null;
  }

  public void emulateActivation(boolean b) {
  }

  public void updateAlwaysOnTopState() {
  }

  public void updateFocusableWindowState() {
  }

  public void setModalBlocked(Dialog blocker, boolean blocked) {
  }

  public void updateMinimumSize() {
  }

  public void updateIconImages() {
  }

  public void setOpacity(float opacity) {
  }

  public void setOpaque(boolean isOpaque) {
  }

  public void updateWindow() {
  }

  public void repositionSecurityWarning() {
  }
}
