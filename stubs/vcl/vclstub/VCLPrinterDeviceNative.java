/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLPrinterDeviceNative. A printer is a
 * device whose image is the current page, A4 at the resolution set by vclstub.printer.dpi (default
 * 72). endPage writes the page as <title>-<page>.png into the folder set by vclstub.printer.dir
 * (default vclstub-printer under java.io.tmpdir).
 */
package vclstub;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public final class VCLPrinterDeviceNative {
    private static final class Printer extends Device {
        final String title;
        int pages;

        Printer(String title) {
            super(null, 1, 1);
            this.title = (title == null || title.isEmpty()) ? "job" : title.replaceAll("[^A-Za-z0-9._-]", "_");
            resolution = Integer.getInteger("vclstub.printer.dpi", 72);
        }

        Dimension pageSize() {
            return new Dimension(Math.round(resolution * 210 / 25.4f), Math.round(resolution * 297 / 25.4f));
        }
    }

    private VCLPrinterDeviceNative() {
    }

    private static Printer of(int device) {
        return Model.get(device);
    }

    public static int create(int toolkitId, String jobTitle) {
        return Model.add(new Printer(jobTitle));
    }

    public static void free(int device) {
        Model.remove(device);
    }

    public static void startPage(int device) {
        Printer p = of(device);
        p.pages++;
        p.clear(p.pageSize().width, p.pageSize().height);
    }

    public static void endPage(int device) {
        Printer p = of(device);
        File dir = new File(System.getProperty("vclstub.printer.dir",
                                               new File(System.getProperty("java.io.tmpdir"), "vclstub-printer").getPath()));
        dir.mkdirs();
        try {
            ImageIO.write(p.image(), "png", new File(dir, p.title + "-" + p.pages + ".png"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Dimension getPageSize(int device) {
        return of(device).pageSize();
    }

    public static int getResolution(int device) {
        return of(device).resolution;
    }

    /**
     * Draws the native component's own device image at x, y of the current page.
     */
    public static void printVCLComponent(int device, int component, int x, int y) {
        Device own = Win.of(component).device;
        if (own != null) {
            Graphics2D g = ((Device) Model.get(device)).graphics(null, 0);
            g.drawImage(own.image(), x, y, null);
            g.dispose();
        }
    }
}
