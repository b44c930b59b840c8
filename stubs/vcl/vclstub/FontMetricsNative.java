/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.FontMetricsNative, metrics from Java2D.
 */
package vclstub;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public final class FontMetricsNative {
    private static final BufferedImage SCRATCH = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

    private FontMetricsNative() {
    }

    static int create(Font f) {
        return Model.add(SCRATCH.getGraphics().getFontMetrics(f));
    }

    private static FontMetrics of(int id) {
        return Model.get(id);
    }

    public static void free(int id) {
        Model.remove(id);
    }

    public static int getFont(int id) {
        return Model.add(new FontRec(of(id).getFont()));
    }

    public static int getLeading(int id) {
        return of(id).getLeading();
    }

    public static int getAscent(int id) {
        return of(id).getAscent();
    }

    public static int getDescent(int id) {
        return of(id).getDescent();
    }

    public static int getHeight(int id) {
        return of(id).getHeight();
    }

    public static int charWidth(int id, char c) {
        return of(id).charWidth(c);
    }

    public static int[] charWidths(int id, short first, short last) {
        int[] widths = new int[last - first + 1];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = of(id).charWidth((char) (first + i));
        }
        return widths;
    }

    public static int stringWidth(int id, String s) {
        return of(id).stringWidth(s);
    }
}
