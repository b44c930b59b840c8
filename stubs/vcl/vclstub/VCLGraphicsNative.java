/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLGraphicsNative, drawing with Java2D on
 * the graphics' device.
 */
package vclstub;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.image.ColorModel;

public final class VCLGraphicsNative {
    private VCLGraphicsNative() {
    }

    private static Gfx of(int id) {
        return Model.get(id);
    }

    public static void free(int id) {
        Model.remove(id);
    }

    public static void resetClipRegion(int id) {
        of(id).clip = null;
    }

    public static void setClipRegion(int id, int toolkitId, int x, int y, int w, int h) {
        of(id).clip = new Rectangle(x, y, w, h);
    }

    public static void setRasterOp(int id, int rop) {
        of(id).rop = rop;
    }

    public static void setFont(int id, int fontId) {
        of(id).font = FontRec.of(fontId);
    }

    public static int getFontMetrics(int id) {
        return FontMetricsNative.create(of(id).font);
    }

    public static String[] getFontList(int id) {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }

    public static int getScreenResolution(int id) {
        return of(id).device.resolution;
    }

    public static ColorModel getColorModel(int id) {
        return ColorModel.getRGBdefault();
    }
}
