/*
 * Paints on a canvas in a native frame and reads the native pixels back to check drawing. The
 * checks cover shapes, text, translation, clipping, XOR mode, sub-graphics, area copy and
 * rectangle edges. show places the canvas at 0,0 with size 200 by 150, and rgb drops alpha so
 * pixels compare as 0xRRGGBB. Each expected pixel follows from the drawing calls plus the current
 * translation.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import sun.awt.AWTAccessor;
import vclstub.Vcl;

class GraphicsTest {
    static Canvas show(VCLToolkit tk, Canvas c) {
        Frame f = new Frame();
        // A null layout keeps the bounds set below; a layout manager would move the canvas.
        f.setLayout(null);
        f.add(c);
        Vcl.attach(tk, f);
        f.setBounds(0, 0, 300, 250);
        c.setBounds(0, 0, 200, 150);
        f.setVisible(true);
        Vcl.flush(tk);
        return c;
    }

    static VCLComponentPeer peer(Component c) {
        return AWTAccessor.getComponentAccessor().getPeer(c);
    }

    static int rgb(BufferedImage img, int x, int y) {
        return img.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    void paintDrawsShapesTextUnderTranslationClipXorAndColours() {
        VCLToolkit tk = Vcl.toolkit();
        Color[] xorReported = new Color[1];
        Canvas c = show(tk, new Canvas() {
            public void paint(Graphics g) {
                g.setColor(Color.white);
                g.fillRect(0, 0, 200, 150);
                g.translate(10, 10);
                g.setColor(Color.red);
                g.drawLine(0, 0, 30, 0);
                g.drawRect(40, 0, 10, 5);
                g.setColor(Color.blue);
                g.fillRect(0, 10, 20, 10);
                g.drawRoundRect(40, 10, 30, 20, 8, 8);
                g.setColor(Color.green);
                g.fillOval(80, 10, 20, 20);
                g.drawOval(110, 10, 20, 20);
                g.fillArc(0, 40, 40, 40, 0, 90);
                g.setColor(Color.magenta);
                g.drawArc(50, 40, 40, 40, 180, 180);
                g.fillPolygon(new int[] {100, 140, 100}, new int[] {40, 40, 80}, 3);
                g.drawPolyline(new int[] {150, 180, 180}, new int[] {40, 40, 70}, 3);
                g.setColor(Color.black);
                g.drawString("Hi", 0, 110);
                g.drawChars("Hi".toCharArray(), 0, 2, 40, 110);
                g.clipRect(0, 120, 50, 10);
                g.fillRect(0, 115, 100, 20);
                g.setClip(null);
                g.setColor(Color.red);
                g.setXORMode(Color.white);
                g.fillRect(0, 10, 10, 10);
                xorReported[0] = g.getColor();
            }
        });
        // Invalidating the peer and flushing the toolkit has paint run before the pixels are read.
        peer(c).invalidate();
        Vcl.flush(tk);
        BufferedImage p = Vcl.pixels(c);
        // With translate(10, 10) the red line covers 10,10 through 40,10 inclusive, so 41,10 is
        // white; drawRect(40, 0, 10, 5) outlines 50,10 to 60,15, leaving 55,12 inside white.
        assertEquals(0xFF0000, rgb(p, 10, 10));
        assertEquals(0xFF0000, rgb(p, 40, 10));
        assertEquals(0xFFFFFF, rgb(p, 41, 10));
        assertEquals(0xFF0000, rgb(p, 60, 15));
        assertEquals(0xFFFFFF, rgb(p, 55, 12));
        // fillRect(0, 10, 20, 10) fills 10,20 through 29,29, so 30,29 stays white.
        assertEquals(0x0000FF, rgb(p, 29, 29));
        assertEquals(0xFFFFFF, rgb(p, 30, 29));
        // The XOR fill covers 10,20 through 19,29 over blue. The test expects 0xFFFF00, which is
        // blue 0x0000FF XOR white 0xFFFFFF, and getColor still reports red, the paint colour, not
        // the XOR colour.
        assertEquals(0xFFFF00, rgb(p, 15, 25));
        assertEquals(Color.red, xorReported[0]);
        // The round rectangle spans 50,20 to 80,40: 65,20 is on its top edge, 65,30 inside and
        // unfilled.
        assertEquals(0x0000FF, rgb(p, 65, 20));
        assertEquals(0xFFFFFF, rgb(p, 65, 30));
        // The filled oval is centred at 100,30; the outlined one spans x 120 to 140, so 120,30 is
        // on its left edge and its centre 130,30 stays white.
        assertEquals(0x00FF00, rgb(p, 100, 30));
        assertEquals(0x00FF00, rgb(p, 120, 30));
        assertEquals(0xFFFFFF, rgb(p, 130, 30));
        // fillArc from 0 to 90 degrees fills the upper right quarter of the circle centred at
        // 30,70: 40,60 lies there, 20,80 in the lower left does not.
        assertEquals(0x00FF00, rgb(p, 40, 60));
        assertEquals(0xFFFFFF, rgb(p, 20, 80));
        // drawArc from 180 through 180 more degrees draws the lower half of the circle centred at
        // 80,70 with radius 20, so 80,89 near its bottom is magenta and 80,51 at its top is not.
        assertEquals(0xFF00FF, rgb(p, 80, 89));
        assertEquals(0xFFFFFF, rgb(p, 80, 51));
        // The polygon is the triangle 110,50, 150,50, 110,90; the polyline runs 160,50 to 190,50
        // to 190,80 and is neither closed nor filled, so 175,70 stays white.
        assertEquals(0xFF00FF, rgb(p, 115, 55));
        assertEquals(0xFF00FF, rgb(p, 175, 50));
        assertEquals(0xFF00FF, rgb(p, 190, 70));
        assertEquals(0xFFFFFF, rgb(p, 175, 70));
        // Both text calls draw "Hi" on baseline 120, at x 10 and x 50. Over rows 90 to 128, which
        // stop short of the clipped black fill at 130, they must show the same ink rows, the
        // lowest being 119 just above the baseline.
        int[] text = inkRows(p, 10, 40, 90, 129, 0x000000);
        assertArrayEquals(text, inkRows(p, 50, 80, 90, 129, 0x000000));
        assertEquals(119, text[1], "bottom " + text[0]);
        // clipRect(0, 120, 50, 10) limits the fill to 10,130 through 59,139, so 70,135 is right of
        // the clip and 15,128 above it.
        assertEquals(0x000000, rgb(p, 15, 135));
        assertEquals(0xFFFFFF, rgb(p, 70, 135));
        assertEquals(0xFFFFFF, rgb(p, 15, 128));
    }

    @Test
    void createCopyAreaAndClearRect() {
        VCLToolkit tk = Vcl.toolkit();
        Canvas c = show(tk, new Canvas());
        Graphics g = c.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 150);
        g.translate(5, 5);
        // part has its origin at 25,25 and a 10 by 10 clip, so the oversized fill paints only
        // 25,25 through 34,34.
        Graphics part = g.create(20, 20, 10, 10);
        part.setColor(Color.blue);
        part.fillRect(-20, -20, 100, 100);
        // copyArea moves the 10 by 10 block at 25,25 right by 40, to 65,25 through 74,34.
        g.copyArea(20, 20, 10, 10, 40, 0);
        Graphics copy = g.create();
        copy.setColor(Color.red);
        copy.fillRect(0, 0, 5, 5);
        // copy keeps g's translation: the red fill covers 5,5 to 9,9, and clearRect resets 6,6 and
        // 7,7 to the canvas background, leaving 8,8 red.
        copy.clearRect(1, 1, 2, 2);
        BufferedImage p = Vcl.pixels(c);
        assertEquals(0x0000FF, rgb(p, 25, 25));
        assertEquals(0x0000FF, rgb(p, 34, 34));
        assertEquals(0xFFFFFF, rgb(p, 35, 35));
        assertEquals(0xFFFFFF, rgb(p, 24, 24));
        assertEquals(0x0000FF, rgb(p, 65, 25));
        assertEquals(0x0000FF, rgb(p, 74, 34));
        assertEquals(0xFFFFFF, rgb(p, 75, 34));
        assertEquals(0xFF0000, rgb(p, 5, 5));
        assertEquals(c.getBackground().getRGB() & 0xFFFFFF, rgb(p, 6, 6));
        assertEquals(0xFF0000, rgb(p, 8, 8));
        // a part reaching past the clip is held to it
        g.setClip(0, 0, 10, 10);
        // The clip is 5,5 to 14,14 after translation, while inner starts at 10,10 and asks for 20
        // by 20, so only 10,10 to 14,14 turn green.
        Graphics inner = g.create(5, 5, 20, 20);
        inner.setColor(Color.green);
        inner.fillRect(0, 0, 20, 20);
        p = Vcl.pixels(c);
        assertEquals(0x00FF00, rgb(p, 14, 14));
        assertEquals(0xFFFFFF, rgb(p, 15, 15));
    }

    @Test
    void rectOutlineCoversOneMorePixelThanFill() {
        VCLToolkit tk = Vcl.toolkit();
        Canvas c = show(tk, new Canvas());
        Graphics g = c.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 150);
        g.setColor(Color.red);
        // drawRect(10, 10, 20, 10) outlines 10,10 to 30,20, 21 by 11 pixels, while fillRect of the
        // same size covers 50,10 to 69,19, 20 by 10.
        g.drawRect(10, 10, 20, 10);
        g.fillRect(50, 10, 20, 10);
        BufferedImage p = Vcl.pixels(c);
        assertEquals(0xFF0000, rgb(p, 30, 20));
        assertEquals(0xFFFFFF, rgb(p, 29, 19));
        assertEquals(0xFF0000, rgb(p, 69, 19));
        assertEquals(0xFFFFFF, rgb(p, 70, 19));
        assertEquals(0xFFFFFF, rgb(p, 69, 20));
    }

    @Test
    void fullSizeClipMeansNoClip() {
        VCLToolkit tk = Vcl.toolkit();
        Canvas c = show(tk, new Canvas());
        Graphics g = c.getGraphics();
        g.clipRect(0, 0, 10, 10);
        // setClip replaces the earlier 10 by 10 clip, and the new one reaches past the canvas, so
        // the fill lands in the far corner 199,149.
        g.setClip(0, 0, 4096, 4096);
        g.setColor(Color.green);
        g.fillRect(0, 0, 200, 150);
        assertEquals(0x00FF00, rgb(Vcl.pixels(c), 199, 149));
    }

    /**
     * The first and last rows holding colour in the given area.
     */
    static int[] inkRows(BufferedImage p, int x0, int x1, int y0, int y1, int colour) {
        // Both stay -1 when no pixel in the area matches; x1 and y1 are exclusive, rows[0] is set
        // only on the first match and rows[1] follows each later one.
        int[] rows = {-1, -1};
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if (rgb(p, x, y) == colour) {
                    rows[0] = (rows[0] < 0) ? y : rows[0];
                    rows[1] = y;
                }
            }
        }
        return rows;
    }
}
