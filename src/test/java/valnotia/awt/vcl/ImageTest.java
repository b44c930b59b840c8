/*
 * Loads images through the toolkit from bytes, a file and a URL, waits for them with an observer,
 * and checks their size and how they draw scaled or from a sub-rectangle. It also covers offscreen
 * images and the error flags for data that does not decode. picture builds a 20 by 10 source,
 * encode turns it into bytes, and await gathers observer flags until loading ends.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vclstub.Vcl;

class ImageTest {
    /**
     * 20 by 10: the left half red, the right half blue, the top left pixel clear.
     */
    static BufferedImage picture(int type) {
        BufferedImage b = new BufferedImage(20, 10, type);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                // Only the ARGB version gets the clear top-left pixel; the indexed one is all red
                // and blue.
                b.setRGB(x, y, (x == 0 && y == 0 && type == BufferedImage.TYPE_INT_ARGB) ? 0 : x < 10 ? 0xFFFF0000 : 0xFF0000FF);
            }
        }
        return b;
    }

    static byte[] encode(BufferedImage b, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(ImageIO.write(b, format, out));
        return out.toByteArray();
    }

    /**
     * Starts production and waits until the image is done; gives all flags its observer was told.
     */
    static int await(VCLToolkit tk, Image img) throws Exception {
        int[] told = {0};
        CompletableFuture<Integer> done = new CompletableFuture<>();
        // Width and height of -1 ask for the image at its own size.
        tk.prepareImage(img, -1, -1, (i, flags, x, y, w, h) -> {
            told[0] |= flags;
            // Either ALLBITS or ERROR ends loading, and the future then holds every flag seen so
            // far, ORed together.
            if ((flags & (ImageObserver.ALLBITS | ImageObserver.ERROR)) != 0) {
                done.complete(told[0]);
            }
            // Returning false once the future is done tells the image to send no further updates.
            return !done.isDone();
        });
        // Throws a TimeoutException if loading does not end within 10 seconds.
        return done.get(10, TimeUnit.SECONDS);
    }

    static int rgb(Canvas c, int x, int y) {
        return GraphicsTest.rgb(Vcl.pixels(c), x, y);
    }

    @Test
    void pngAndGifFromBytesFileAndUrlDrawWithZoomAndClip(@TempDir File dir) throws Exception {
        VCLToolkit tk = Vcl.toolkit();
        Image fromBytes = tk.createImage(encode(picture(BufferedImage.TYPE_INT_ARGB), "png"));
        File gif = new File(dir, "p.gif");
        ImageIO.write(picture(BufferedImage.TYPE_BYTE_INDEXED), "gif", gif);
        Image fromFile = tk.createImage(gif.getPath());
        Image fromUrl = tk.createImage(gif.toURI().toURL());
        int all = ImageObserver.WIDTH | ImageObserver.HEIGHT | ImageObserver.ALLBITS;
        for (Image img : new Image[] {fromBytes, fromFile, fromUrl}) {
            assertInstanceOf(BmpImage.class, img);
            // Masking with all ignores any other flags the observer may also have been told.
            assertEquals(all, await(tk, img) & all);
            assertEquals(20, img.getWidth(null));
            assertEquals(10, img.getHeight(null));
        }
        Canvas c = GraphicsTest.show(tk, new Canvas());
        Graphics g = c.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 150);
        g.translate(10, 10);
        assertTrue(g.drawImage(fromBytes, 0, 0, null));
        assertTrue(g.drawImage(fromFile, 0, 20, 40, 20, null));
        assertTrue(g.drawImage(fromUrl, 50, 0, 60, 10, 10, 0, 20, 10, null));
        // Unscaled at 10,10: the clear pixel leaves 10,10 white, red covers x 10 to 19 and blue
        // runs to 29,19.
        assertEquals(0xFFFFFF, rgb(c, 10, 10));
        assertEquals(0xFF0000, rgb(c, 11, 10));
        assertEquals(0x0000FF, rgb(c, 29, 19));
        assertEquals(0xFFFFFF, rgb(c, 30, 19));
        // Scaled to 40 by 20, each source pixel doubles: red covers x 10 to 29 and blue 30 to 49,
        // over rows 30 to 49.
        assertEquals(0xFF0000, rgb(c, 10, 30));
        assertEquals(0xFF0000, rgb(c, 29, 49));
        assertEquals(0x0000FF, rgb(c, 30, 30));
        assertEquals(0x0000FF, rgb(c, 49, 49));
        assertEquals(0xFFFFFF, rgb(c, 50, 49));
        // The source rectangle 10,0 to 20,10 is the blue half, drawn unscaled at 60,10 to 69,19,
        // so 59,10 and 71,10 stay white.
        assertEquals(0x0000FF, rgb(c, 60, 10));
        assertEquals(0x0000FF, rgb(c, 69, 19));
        assertEquals(0xFFFFFF, rgb(c, 59, 10));
        assertEquals(0xFFFFFF, rgb(c, 71, 10));
    }

    @Test
    void offscreenImageDrawsOntoComponentAndHandsOutPixels() throws Exception {
        VCLToolkit tk = Vcl.toolkit();
        Canvas c = GraphicsTest.show(tk, new Canvas());
        Image off = c.createImage(30, 20);
        assertInstanceOf(VCLImage.class, off);
        Graphics g = off.getGraphics();
        g.setColor(Color.green);
        g.fillRect(0, 0, 30, 20);
        g.setColor(Color.red);
        g.fillRect(0, 0, 10, 10);
        Graphics on = c.getGraphics();
        on.setColor(Color.white);
        on.fillRect(0, 0, 200, 150);
        assertTrue(on.drawImage(off, 50, 40, null));
        // The 10 by 10 red corner lands at 50,40 to 59,49, and the rest of the 30 by 20 image
        // reaches 79,59.
        assertEquals(0xFF0000, rgb(c, 59, 49));
        assertEquals(0x00FF00, rgb(c, 60, 49));
        assertEquals(0x00FF00, rgb(c, 79, 59));
        assertEquals(0xFFFFFF, rgb(c, 80, 60));
        int[] pixels = new int[30 * 20];
        assertTrue(new PixelGrabber(off.getSource(), 0, 0, 30, 20, pixels, 0, 30).grabPixels(5000));
        // Grabbed pixels keep alpha, so red reads 0xFFFF0000; index 9 * 30 + 9 is x 9, y 9 with a
        // scan width of 30.
        assertEquals(0xFFFF0000, pixels[9 * 30 + 9]);
        assertEquals(0xFF00FF00, pixels[19 * 30 + 29]);
        g.setColor(Color.blue);
        g.fillRect(20, 10, 10, 10);
        // After this flush a new grab sees the blue drawn since the first one at 29,19, while 29,9
        // outside it stays green.
        off.flush();
        assertTrue(new PixelGrabber(off.getSource(), 0, 0, 30, 20, pixels, 0, 30).grabPixels(5000));
        assertEquals(0xFF0000FF, pixels[19 * 30 + 29]);
        assertEquals(0xFF00FF00, pixels[9 * 30 + 29]);
    }

    @Test
    void brokenImageTellsErrorAndAbort() throws Exception {
        VCLToolkit tk = Vcl.toolkit();
        // A few bytes that are not a whole image, so decoding fails.
        Image img = tk.createImage(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        int error = ImageObserver.ERROR | ImageObserver.ABORT;
        tk.checkImage(img, -1, -1, (i, flags, x, y, w, h) -> false); // wants no updates; the next is still told
        assertEquals(error, await(tk, img) & error);
        // After the failure, checkImage with no observer still reports ERROR and ABORT.
        assertEquals(error, tk.checkImage(img, -1, -1, null) & error);
    }
}
