/*
 * Keeps an image palette's colour model, indexed for depths of at most 8 bits and default RGB
 * above that, and reads or writes it as four-byte entries. The entry count from getColors, padded
 * up to minColors, drives both sizeInBytes and write.
 */
package valnotia.tools;

import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

class Palette {

  private ColorModel colorModel;

  /**
   * Lower bound on the reported entry count; read leaves it unchanged, so after the no-argument
   * constructor it stays 0.
   */
  private int minColors;

  Palette() {
  }

  Palette(final int max, final int bits, final byte[] r, final byte[] g, final byte[] b, final byte[] a,
      final int minColors) {
    set(max, bits, r, g, b, a, minColors);
  }

  public void set(final int max, final int bits, final byte[] r, final byte[] g, final byte[] b, final byte[] a,
      final int minColors) {
    if (bits <= 8) {
      colorModel = new IndexColorModel(bits, max, r, g, b, a);
    } else {
      colorModel = ColorModel.getRGBdefault();
    }
    this.minColors = minColors;
  }

  public void set(final ColorModel cm, final int minColors) {
    colorModel = cm;
    this.minColors = minColors;
  }

  public int sizeInBytes() {
    return 4 * getColors();
  }

  public void read(final DataInput in, final int size, final int colorBits) throws IOException {
    if (colorBits <= 8) {
      // An indexed model at 8 bits holds at most 256 entries.
      if (size < 0 || size > 256) {
        throw new IOException("Invalid palette size: " + size);
      }
      byte[] r = new byte[size];
      byte[] g = new byte[size];
      byte[] b = new byte[size];
      byte[] a = new byte[size];
      // each entry is stored as blue, green, red and a fourth byte
      for (int i = 0; i < size; i++) {
        b[i] = in.readByte();
        g[i] = in.readByte();
        r[i] = in.readByte();
        // Inverting the fourth byte turns a stored 0 into alpha 0xFF, fully opaque.
        a[i] = (byte) ~in.readByte();
      }
      colorModel = new IndexColorModel(colorBits, size, r, g, b, a);
    } else {
      colorModel = ColorModel.getRGBdefault();
    }
  }

  public void write(final DataOutput out) throws IOException {
    // Other models write nothing, matching getColors returning 0 for them.
    if (colorModel instanceof IndexColorModel) {
      final IndexColorModel icm = (IndexColorModel) colorModel;
      for (int i = 0; i < getColors(); i++) {
        out.writeByte(icm.getBlue(i) & 0xff);
        out.writeByte(icm.getGreen(i) & 0xff);
        out.writeByte(icm.getRed(i) & 0xff);
        out.writeByte(0);
      }
    }
  }

  public int getColors() {
    int c = 0;
    if (colorModel instanceof IndexColorModel) {
      // Takes the larger of map size and minColors, so 16 entries with minColors 256 gives 256,
      // and sizeInBytes then gives 1024.
      if (((IndexColorModel) colorModel).getMapSize() < minColors) {
        c = minColors;
      } else {
        c = ((IndexColorModel) colorModel).getMapSize();
      }
    }
    return c;
  }

  public ColorModel getColorModel() {
    return colorModel;
  }
}
