/*
 * Stand-in for the native VCL library: valnotia.awt.vcl.VCLGraphicsNative, drawing with Java2D on
 * the graphics' device.
 */
package vclstub;

import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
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

    /**
     * Fills area with fillColor, then draws outline with lineColor; either may be COL_TRANS, none.
     * A native shape of width w covers w pixels, so its outline is drawn one pixel smaller.
     */
    private static void shape(int id, int lineColor, int fillColor, Shape area, Shape outline) {
        Graphics2D g = of(id).pen(fillColor);
        if (g != null) {
            g.fill(area);
            g.dispose();
        }
        g = of(id).pen(lineColor);
        if (g != null) {
            g.draw(outline);
            g.dispose();
        }
    }

    public static void drawLine(int id, int color, int x1, int y1, int x2, int y2) {
        Graphics2D g = of(id).pen(color);
        if (g != null) {
            g.drawLine(x1, y1, x2, y2);
            g.dispose();
        }
    }

    private static Path2D path(int[] xpoints, int[] ypoints, int npoints) {
        Path2D.Float p = new Path2D.Float();
        for (int i = 0; i < npoints; i++) {
            if (i == 0) {
                p.moveTo(xpoints[i], ypoints[i]);
            } else {
                p.lineTo(xpoints[i], ypoints[i]);
            }
        }
        return p;
    }

    public static void drawPolyLine(int id, int lineColor, int fillColor, int[] xpoints, int[] ypoints, int npoints) {
        Path2D p = path(xpoints, ypoints, npoints);
        shape(id, lineColor, fillColor, p, p);
    }

    public static void drawPolygon(int id, int lineColor, int fillColor, int[] xpoints, int[] ypoints, int npoints) {
        Polygon p = new Polygon(xpoints, ypoints, npoints);
        shape(id, lineColor, fillColor, p, p);
    }

    public static void drawArc(int id, int lineColor, int fillColor, int x, int y, int w, int h, int start, int extent) {
        shape(id, lineColor, fillColor, new Arc2D.Float(x, y, w, h, start, extent, Arc2D.OPEN),
              new Arc2D.Float(x, y, w - 1, h - 1, start, extent, Arc2D.OPEN));
    }

    public static void drawPie(int id, int lineColor, int fillColor, int x, int y, int w, int h, int start, int extent) {
        shape(id, lineColor, fillColor, new Arc2D.Float(x, y, w, h, start, extent, Arc2D.PIE),
              new Arc2D.Float(x, y, w - 1, h - 1, start, extent, Arc2D.PIE));
    }

    public static void drawOval(int id, int lineColor, int fillColor, int x, int y, int w, int h) {
        shape(id, lineColor, fillColor, new Ellipse2D.Float(x, y, w, h), new Ellipse2D.Float(x, y, w - 1, h - 1));
    }

    public static void drawRect(int id, int lineColor, int fillColor, int x, int y, int w, int h) {
        shape(id, lineColor, fillColor, new Rectangle(x, y, w, h), new Rectangle(x, y, w - 1, h - 1));
    }

    public static void drawRoundedRect(int id, int lineColor, int fillColor, int x, int y, int w, int h, int arcW, int arcH) {
        shape(id, lineColor, fillColor, new RoundRectangle2D.Float(x, y, w, h, arcW, arcH),
              new RoundRectangle2D.Float(x, y, w - 1, h - 1, arcW, arcH));
    }

    /**
     * y is the top of the text.
     */
    public static void drawString(int id, int color, int x, int y, String data) {
        Graphics2D g = of(id).pen(color);
        if (g != null) {
            g.drawString(data, x, y + g.getFontMetrics().getAscent());
            g.dispose();
        }
    }

    /**
     * A new bitmap holding the device's pixels at x, y, w, h.
     */
    public static int createBitmap(int id, int x, int y, int w, int h) {
        BufferedImage b = new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = b.createGraphics();
        g.drawImage(of(id).device.image(), -x, -y, null);
        g.dispose();
        return Model.add(b);
    }

    public static int createBitmapView(int id, int bitmapId, int w, int h) {
        Object b = Model.get(bitmapId);
        return (b instanceof BufferedImage) ? Model.add(new XViewNative.View(of(id), (BufferedImage) b, w, h)) : 0;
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
