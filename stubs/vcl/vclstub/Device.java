/*
 * Stand-in for the native VCL library: a drawing device is a BufferedImage. A window's device
 * follows the window's size; any other follows setSize.
 */
package vclstub;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class Device {
    private BufferedImage image;
    private final Win win;
    int resolution = Screen.dpi();

    Device(Win win, int width, int height) {
        this.win = win;
        image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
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
            BufferedImage grown = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = grown.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            image = grown;
        }
    }
}
