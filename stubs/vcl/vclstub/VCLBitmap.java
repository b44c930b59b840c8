/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLBitmap. A bitmap is an ARGB
 * BufferedImage made from BMP bytes and an optional 1-bit mask BMP (a set bit is transparent), and
 * given back as a 24-bit BMP.
 */
package vclstub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

public final class VCLBitmap {
    private VCLBitmap() {
    }

    public static int create(byte[] data, byte[] mask, int planes, int depth) {
        try {
            BufferedImage pixels = ImageIO.read(new ByteArrayInputStream(data));
            BufferedImage bits = (mask != null) ? ImageIO.read(new ByteArrayInputStream(mask)) : null;
            if (pixels == null) {
                return 0;
            }
            BufferedImage b = new BufferedImage(pixels.getWidth(), pixels.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < b.getHeight(); y++) {
                for (int x = 0; x < b.getWidth(); x++) {
                    boolean clear = bits != null && bits.getRaster().getSample(x, y, 0) != 0;
                    b.setRGB(x, y, clear ? 0 : pixels.getRGB(x, y) | 0xFF000000);
                }
            }
            return Model.add(b);
        } catch (IOException e) {
            return 0;
        }
    }

    public static void free(int imageHandle) {
        Model.remove(imageHandle);
    }

    /**
     * A BMP file: 14-byte file header, 40-byte info header, rows bottom up, 3 bytes a pixel (blue,
     * green, red), each row padded to 4 bytes.
     */
    public static byte[] getData(int imageHandle) {
        BufferedImage b = Model.get(imageHandle);
        int w = b.getWidth(), h = b.getHeight(), line = (w * 3 + 3) & ~3;
        ByteBuffer out = ByteBuffer.allocate(54 + line * h).order(ByteOrder.LITTLE_ENDIAN);
        out.putShort((short) 0x4D42).putInt(54 + line * h).putInt(0).putInt(54);
        out.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).putInt(0).putInt(line * h);
        out.putInt(0).putInt(0).putInt(0).putInt(0);
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                int rgb = b.getRGB(x, y);
                out.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
            }
            out.position(out.position() + line - w * 3);
        }
        return out.array();
    }
}
