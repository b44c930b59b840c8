/*
 * Checks Dib both as an ImageConsumer that collects an image and writes its pixel data, and as an
 * ImageProducer that reads such data back and sends it on. The write helper feeds a producer into
 * a Dib and serializes it. The read helper parses the bytes into a new Dib and collects what it
 * produces with Grab. Tests cover direct RGB and palette images, pixels sent a column at a time
 * through both setPixels forms, a PixelGrabber reading from a Dib, and a header that claims more
 * rows than the data holds.
 */
package valnotia.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.junit.jupiter.api.Test;
import valnotia.io.MemoryInputStream;
import valnotia.io.MemoryOutputStream;

class DibTest {
    // records the pixels a producer sends, as default RGB values
    static class Grab implements ImageConsumer {
        /**
         * Default RGB values in row order, sized by setDimensions.
         */
        int[] rgb;
        int status;
        public void setDimensions(int w, int h) { rgb = new int[w * h]; }
        public void setProperties(Hashtable<?, ?> p) {}
        public void setColorModel(ColorModel m) {}
        public void setHints(int f) {}
        /**
         * Writes from index 0 and ignores x, y and scan, so it expects the whole image in one call
         * with rows packed at their width.
         */
        public void setPixels(int x, int y, int w, int h, ColorModel m, byte[] p, int off, int scan) {
            // The mask turns the signed byte into a palette index 0..255.
            for (int i = 0; i < w * h; i++) rgb[i] = m.getRGB(p[off + i] & 0xFF);
        }
        public void setPixels(int x, int y, int w, int h, ColorModel m, int[] p, int off, int scan) {
            for (int i = 0; i < w * h; i++) rgb[i] = m.getRGB(p[off + i]);
        }
        public void imageComplete(int s) { status = s; }
    }

    private static byte[] write(ImageProducer src) throws IOException {
        List<Integer> events = new ArrayList<>();
        Dib dib = new Dib(new DibListener() {
            public void imageEvent(int status, Dib d) { events.add(status); }
            public void setDimensions(int w, int h) {}
        });
        src.startProduction(dib);
        // The Dib's listener must first report the finished static image before its data is
        // written.
        assertEquals(ImageConsumer.STATICIMAGEDONE, events.get(0));
        MemoryOutputStream out = new MemoryOutputStream();
        dib.writePixelData(out);
        return out.getBytes();
    }

    private static int[] read(byte[] bytes) throws IOException {
        Dib dib = new Dib(true);
        dib.readPixelData(new MemoryInputStream(bytes));
        Grab g = new Grab();
        dib.startProduction(g);
        // Reading back reports a single finished frame, not the static-image status the source
        // sent.
        assertEquals(ImageConsumer.SINGLEFRAMEDONE, g.status);
        return g.rgb;
    }

    /**
     * Six opaque colours for a 3x2 image, row by row.
     */
    private static final int[] RGB = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF123456, 0xFFFFFFFF, 0xFF000000};

    private static byte[] rgbBytes() throws IOException {
        return write(new MemoryImageSource(3, 2, ColorModel.getRGBdefault(), RGB, 0, 3));
    }

    @Test
    void rgbRoundTrip() throws IOException {
        assertArrayEquals(RGB, read(rgbBytes()));
    }

    @Test
    void paletteRoundTripStaysOpaque() throws IOException {
        byte[] r = {0, (byte) 255, 0, 10}, g = {0, 0, (byte) 255, 20}, b = {0, 0, 0, 30};
        // An 8-bit model with no alpha array, so each entry is opaque; index 3 is (10,20,30).
        IndexColorModel icm = new IndexColorModel(8, 4, r, g, b);
        byte[] px = {0, 1, 2, 3, 2, 1};
        int[] got = read(write(new MemoryImageSource(3, 2, icm, px, 0, 3)));
        for (int i = 0; i < px.length; i++)
            assertEquals(icm.getRGB(px[i]), got[i], "pixel " + i); // alpha 0xFF included
    }

    @Test
    void pixelsSentInColumnsLandInTheirColumns() throws IOException {
        byte[] r = {0, (byte) 255, 0, 10}, g = {0, 0, (byte) 255, 20}, b = {0, 0, 0, 30};
        // A 4-bit model this time, with the same palette and pixels.
        IndexColorModel icm = new IndexColorModel(4, 4, r, g, b);
        byte[] px = {0, 1, 2, 3, 2, 1};
        for (boolean ints : new boolean[] {false, true}) {
            int[] got = read(write(new ImageProducer() {
                public void startProduction(ImageConsumer ic) {
                    ic.setDimensions(3, 2);
                    ic.setColorModel(icm);
                    for (int x = 0; x < 3; x++) {
                        // Each call sends one column: x, rows 0 and 1, width 1, height 2 and scan
                        // 1. The values are the top pixel px[x] and the bottom pixel px[3 + x],
                        // which must land at indexes x and 3 + x.
                        if (ints) ic.setPixels(x, 0, 1, 2, icm, new int[] {px[x], px[3 + x]}, 0, 1);
                        else ic.setPixels(x, 0, 1, 2, icm, new byte[] {px[x], px[3 + x]}, 0, 1);
                    }
                    // The write helper asserts this status as the first event.
                    ic.imageComplete(ImageConsumer.STATICIMAGEDONE);
                }
                // The write helper uses only startProduction, so the other producer methods do
                // nothing.
                public void addConsumer(ImageConsumer ic) {}
                public boolean isConsumer(ImageConsumer ic) { return false; }
                public void removeConsumer(ImageConsumer ic) {}
                public void requestTopDownLeftRightResend(ImageConsumer ic) {}
            }));
            for (int i = 0; i < px.length; i++)
                assertEquals(icm.getRGB(px[i]), got[i], (ints ? "int" : "byte") + " pixel " + i);
        }
    }

    @Test
    void stillPictureLetsAPixelGrabberGoWithoutError() throws Exception {
        Dib dib = new Dib(false);
        dib.readPixelData(new MemoryInputStream(rgbBytes()));
        int[] pixels = new int[6];
        // Grabs the full 3x2 area into a buffer with scan 3.
        PixelGrabber grabber = new PixelGrabber(dib, 0, 0, 3, 2, pixels, 0, 3);
        assertTrue(grabber.grabPixels());
        assertArrayEquals(RGB, pixels);
        assertEquals(0, grabber.getStatus() & ImageObserver.ERROR);
        // Once the grab is done, the grabber must no longer be registered with the Dib.
        assertFalse(dib.isConsumer(grabber));
    }

    @Test
    void headerPromisingMoreDataIsRefused() throws IOException {
        byte[] bytes = rgbBytes();
        // Offset 14 skips the BMP file header, and biHeight sits 8 bytes into the info header.
        bytes[14 + 8] = 100; // biHeight, low byte: 100 rows of 12 bytes, but biSizeImage is 24
        assertThrows(IOException.class, () -> new Dib(true).readPixelData(new MemoryInputStream(bytes)));
    }
}
