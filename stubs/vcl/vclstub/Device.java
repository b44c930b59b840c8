/*
 * Stand-in for the native VCL library: a drawing device is an opaque BufferedImage. A window's
 * device follows the window's size and starts in its background colour; any other starts white and
 * follows setSize, or, for a printer, holds the current page.
 */
package vclstub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class Device {
    private BufferedImage image;
    private final Win win;
    int resolution = Screen.dpi();

    Device(Win win, int width, int height) {
        this.win = win;
        image = blank(width, height);
    }

    public synchronized BufferedImage image() {
        if (win != null) {
            setSize(win.bounds.width, win.bounds.height);
        }
        return image;
    }

    synchronized void setSize(int width, int height) {
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        if (width != image.getWidth() || height != image.getHeight()) {
            BufferedImage grown = blank(width, height);
            Graphics2D g = grown.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            image = grown;
        }
    }

    /**
     * Java2D on the current image within clip (device coordinates, null for none); raster op 1
     * (ROP_XOR) XORs what is drawn onto the pixels, any other paints.
     */
    Graphics2D graphics(Rectangle clip, int rop) {
        Graphics2D g = image().createGraphics();
        if (clip != null) {
            g.clip(clip);
        }
        if (rop == 1) {
            g.setXORMode(Color.black);
        }
        return g;
    }

    /**
     * Starts over on a blank image, as a printer does for each page.
     */
    synchronized void clear(int width, int height) {
        image = blank(width, height);
    }

    private BufferedImage blank(int width, int height) {
        BufferedImage b = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = b.createGraphics();
        g.setColor(win != null ? win.background : Color.white);
        g.fillRect(0, 0, b.getWidth(), b.getHeight());
        g.dispose();
        return b;
    }
}
