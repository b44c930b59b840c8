/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLDevice. A duplicated handle names the
 * same device.
 */
package vclstub;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public final class VCLDevice {
    private VCLDevice() {
    }

    public static int dup(int no) {
        Object d = Model.get(no);
        return (d instanceof Device) ? Model.add(d) : 0;
    }

    public static void free(int no) {
        Model.remove(no);
    }

    public static int getGraphics(int no) {
        Object d = Model.get(no);
        return (d instanceof Device) ? Model.add(new Gfx((Device) d)) : 0;
    }

    /**
     * Copies the source area of the second device, scaled to destSize, to destPos on the first,
     * within clip and with the raster op. Source pixels outside the source device leave the
     * destination as it is.
     */
    public static void copyTo(int vcldevice, int vcldevice2, Point sourcePos, Dimension sourceSize, Point destPos,
                              Dimension destSize, int rop, Rectangle clip) {
        Device dest = Model.get(vcldevice);
        Device source = Model.get(vcldevice2);
        if (sourceSize.width <= 0 || sourceSize.height <= 0) {
            return;
        }
        BufferedImage part = new BufferedImage(sourceSize.width, sourceSize.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = part.createGraphics();
        g.drawImage(source.image(), -sourcePos.x, -sourcePos.y, null);
        g.dispose();
        g = dest.graphics(clip, rop);
        g.drawImage(part, destPos.x, destPos.y, destSize.width, destSize.height, null);
        g.dispose();
    }
}
