package valnotia.awt.vcl;

import java.awt.Image;
import java.awt.MenuBar;
import java.awt.peer.FramePeer;

public class VCLEmbeddedFramePeer extends VCLContainerPeer implements FramePeer {
  /**
   * Default top-level properties are applied before the shared container setup.
   */
  protected void setProperties() {
    VCLEmbeddedFrame frame = (VCLEmbeddedFrame) target;
    setTitle(frame.getTitle());
    setMenuBar(frame.getMenuBar());

    VCLToolkit.setDefaultTopProperties(target, this);
    super.setProperties();
  }

  public VCLEmbeddedFramePeer(int windowRef, VCLEmbeddedFrame target, VCLToolkit tk) {
    super(windowRef, target, tk);
  }

  /**
   * Title, icon, menu bar, resizing and stacking calls are all no-ops for an embedded frame.
   */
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
}
