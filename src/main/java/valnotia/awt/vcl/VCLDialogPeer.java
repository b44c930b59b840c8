package valnotia.awt.vcl;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.peer.DialogPeer;

public class VCLDialogPeer extends VCLWindowPeer implements DialogPeer {
  public static final short RET_CANCEL = 0;
  public static final short RET_OK = 1;
  public static final short RET_YES = 2;
  public static final short RET_NO = 3;
  public static final short RET_RETRY = 4;

  private boolean parentWasVisible;
  private boolean parentStateChanged = false;
  private boolean executing = false;

  public VCLDialogPeer(int windowRef, Dialog dialog, VCLToolkit kit) {
    super(windowRef, dialog, kit);
  }

  /**
   * Showing first makes a hidden parent visible; hiding restores it only if this peer changed it.
   * Throws NullPointerException when the dialog has no parent.
   */
  synchronized public void setVisible(boolean visible) {

    Dialog dialog = (Dialog) target;
    Component parent = dialog.getParent();
    if (parent == null) {
      throw new NullPointerException("no dialog parent specified");
    }

    if (visible) {
      // show dialog (and parent before)
      parentWasVisible = parent.isVisible();
      if (parentWasVisible == false) {
        parent.setVisible(true);
        parentStateChanged = true;
      }

    } else {
      // hide (and restore parent state)
      if (parentStateChanged) {
        parent.setVisible(parentWasVisible);
      }
      parentStateChanged = false;
    }

    // modal dialogs and file dialogs run the native execute loop
    if (!dialog.isModal() && !(dialog instanceof java.awt.FileDialog))
      super.setVisible(visible);
    else if (visible) {
      // The native loop runs on a thread of its own, as the AWT dialog waits until it is hidden.
      // When the loop ends by itself, its result goes to modalDialogStopped and the dialog is hidden.
      modalDialogStarted();
      executing = true;
      new Thread(() -> {
        short retVal = VCLDialogNative.execute(id);
        synchronized (this) {
          if (!executing)
            return;
          executing = false;
          modalDialogStopped(retVal);
        }
        EventQueue.invokeLater(() -> target.setVisible(false));
      }).start();
    } else if (executing) {
      // Hiding a running dialog ends the loop and reports RET_CANCEL; otherwise nothing is reported.
      executing = false;
      VCLDialogNative.endExecute(id);
      modalDialogStopped(RET_CANCEL);
    }
  }

  /**
   * Hook for subclasses, run just before the native execute loop.
   */
  protected void modalDialogStarted() {
  }

  protected void modalDialogStopped(int retVal) {
  }

  public void setResizable(boolean resizable) {
    VCLDialogNative.setResizable(getID(), resizable);
  }

  public void setBounds(int x, int y, int width, int height) {
    // dialog has a minimum width and height
    width = (width > 70) ? width : 70;
    height = (height > 20) ? height : 20;
    super.setBounds(x, y, width, height);
  }

  public void blockWindows(java.util.List<Window> windows) {
  }

  public void setTitle(String title) {
    VCLDialogNative.setTitle(getID(), title);
  }

  protected void setProperties() {
    Dialog dialog = (Dialog) target;
    setTitle(dialog.getTitle());
    setResizable(dialog.isResizable());
    // Only unset colours get a default, set on both target and peer so they agree.
    if (target.getBackground() == null) {
      target.setBackground(java.awt.Color.lightGray);
      setBackground(java.awt.Color.lightGray);
    }
    if (target.getForeground() == null) {
      target.setForeground(java.awt.Color.black);
      setForeground(java.awt.Color.black);
    }

    super.setProperties();
  }
}
