/*
 * A font peer that owns a native font created from a name and AWT style bits, and frees it on
 * finalization.
 */
package valnotia.awt.vcl;

import java.awt.peer.FontPeer;

public class VCLFontPeer implements FontPeer {
  /* ref: VCLFont */
  private int id;
  private int screenRes;

  public VCLFontPeer(String name,
                     int style) {
    // Example: BOLD|ITALIC (3) passes true for both flags, and PLAIN (0) passes false for both.
    id = VCLFontNative.create(name,
        ((style & java.awt.Font.BOLD) != 0),
        ((style & java.awt.Font.ITALIC) != 0));
  }

  void setSize(int nSize) {
    VCLFontNative.setSize(id, nSize);
  }

  public int getID() {
    return id;
  }

  public void finalize() {
    // Zeroing the id keeps the native font from being freed twice.
    if (id != 0) {
      VCLFontNative.free(id);
      id = 0;
    }
  }
}
