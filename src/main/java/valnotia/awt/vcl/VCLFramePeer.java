package valnotia.awt.vcl;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuBar;
import java.awt.peer.FramePeer;

public class VCLFramePeer extends VCLWindowPeer implements FramePeer {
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
      // addNotify creates the menu bar peer, so getPeer yields the VCLMenuBarPeer whose native id
      // is passed on.
      mBar.addNotify();
      VCLMenuBarPeer mBarPeer = (VCLMenuBarPeer)mBar.getPeer();
      VCLTopWindowNative.setMenuBar(windowId, mBarPeer.id);
      menuSet = true;
    }
  }

  public void setResizable(boolean resizable) {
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
