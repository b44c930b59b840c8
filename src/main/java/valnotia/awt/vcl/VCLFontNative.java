/*
 * Native font interface: creation from a name and bold/italic flags, release, getting and setting
 * size and style, setting color, and reading the name.
 */
package valnotia.awt.vcl;

class VCLFontNative {
  static native int create(String name, boolean bold, boolean italic);

  static native void free(int interfaceRef);

  static native void setSize(int interfaceRef, int nSize);

  static native int getSize(int interfaceRef);

  static native void setStyle(int interfaceRef, int nStyle);

  static native int getStyle(int interfaceRef);

  static native void setColor(int interfaceRef, int nColor);

  static native String getName(int interfaceRef);
}
