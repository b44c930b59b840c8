/*
 * Native calls that set a dialog's title and resizability, and start or end its execute loop.
 */
package valnotia.awt.vcl;

class VCLDialogNative {
  static native void setTitle(int windowRef, String title);

  static native void setResizable(int windowRef, boolean resizable);

  static native short execute(int interfaceRef);

  static native void endExecute(int interfaceRef);
}
