package valnotia.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;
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
        int[] rgb;
        int status;
        public void setDimensions(int w, int h) { rgb = new int[w * h]; }
        public void setProperties(Hashtable<?, ?> p) {}
        public void setColorModel(ColorModel m) {}
        public void setHints(int f) {}
        public void setPixels(int x, int y, int w, int h, ColorModel m, byte[] p, int off, int scan) {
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
        assertEquals(ImageConsumer.SINGLEFRAMEDONE, g.status);
        return g.rgb;
    }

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
        IndexColorModel icm = new IndexColorModel(8, 4, r, g, b);
        byte[] px = {0, 1, 2, 3, 2, 1};
        int[] got = read(write(new MemoryImageSource(3, 2, icm, px, 0, 3)));
        for (int i = 0; i < px.length; i++)
            assertEquals(icm.getRGB(px[i]), got[i], "pixel " + i); // alpha 0xFF included
    }

    @Test
    void headerPromisingMoreDataIsRefused() throws IOException {
        byte[] bytes = rgbBytes();
        bytes[14 + 8] = 100; // biHeight, low byte: 100 rows of 12 bytes, but biSizeImage is 24
        assertThrows(IOException.class, () -> new Dib(true).readPixelData(new MemoryInputStream(bytes)));
    }
}
