/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.XViewNative, a view that draws a bitmap
 * on a graphics, scaled by its zoom, within the graphics' clip.
 */
package vclstub;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Holds views as model handles; draw paints a view's bitmap, scaled by its zoom, through its
 * current graphics' device with that graphics' clip and rop.
 */
public final class XViewNative {
    static final class View {
        Gfx gfx;
        final BufferedImage bitmap;
        final int width, height;
        float zoomX = 1, zoomY = 1;

        View(Gfx gfx, BufferedImage bitmap, int width, int height) {
            this.gfx = gfx;
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
        }
    }

    private XViewNative() {
    }

    public static void free(int ref) {
        Model.remove(ref);
    }

    public static void draw(int ref, int x, int y) {
        View v = Model.get(ref);
        Graphics2D g = v.gfx.device.graphics(v.gfx.clip, v.gfx.rop);
        g.drawImage(v.bitmap, x, y, Math.round(v.width * v.zoomX), Math.round(v.height * v.zoomY), null);
        g.dispose();
    }

    public static void setZoom(int ref, float zoomX, float zoomY) {
        View v = Model.get(ref);
        v.zoomX = zoomX;
        v.zoomY = zoomY;
    }

    public static boolean setGraphics(int ref, int gref) {
        Object v = Model.get(ref);
        Object g = Model.get(gref);
        if (!(v instanceof View) || !(g instanceof Gfx)) {
            return false;
        }
        ((View) v).gfx = (Gfx) g;
        return true;
    }
}
