/*
 * Checks that a print job from VCLToolkit renders each page into a PNG file in the directory named
 * by the vclstub.printer.dir property. Printing a frame is expected to copy what its native
 * windows show first, then draw the Java paint output over it, with each child offset by its
 * position. Direct drawing through getGraphics is never repeated by paint, so its colours on the
 * page can come only from the native windows. A second getGraphics call opens a new page.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vclstub.Vcl;

class PrintTest {
    @Test
    void pagesGetNativeComponentsThenJavaContentWithChildrenTranslated(@TempDir File dir) throws Exception {
        // Set before the job is made and kept until end so the pages land in the temporary
        // directory; clearing it afterwards keeps it out of other tests.
        System.setProperty("vclstub.printer.dir", dir.getPath());
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame() {
            public void paint(Graphics g) {
                g.setColor(Color.magenta);
                g.fillRect(70, 5, 10, 10);
            }
        };
        Canvas c = new Canvas() {
            public void paint(Graphics g) {
                g.setColor(Color.blue);
                g.fillRect(0, 0, 10, 10);
            }
        };
        f.setLayout(null);
        f.add(c);
        Vcl.attach(tk, f);
        f.setBounds(0, 0, 100, 80);
        c.setBounds(20, 30, 40, 40);
        f.setVisible(true);
        Vcl.flush(tk);
        Graphics g = f.getGraphics();
        g.setColor(Color.orange);
        g.fillRect(0, 0, 100, 80);
        g = c.getGraphics();
        g.setColor(Color.green);
        g.fillRect(0, 0, 40, 40);

        PrintJob job = tk.getPrintJob(f, "vcl test", null);
        assertInstanceOf(VCLPrintJob.class, job);
        assertEquals(72, job.getPageResolution());
        // 72 dots per inch and 595 by 842 points is an A4 sheet.
        assertEquals(new Dimension(595, 842), job.getPageDimension());
        GraphicsTest.peer(f).print(job.getGraphics());
        Graphics second = job.getGraphics();
        second.setColor(Color.red);
        second.fillRect(0, 0, 5, 5);
        job.end();
        System.clearProperty("vclstub.printer.dir");

        // The file name is expected to be the title "vcl test" with its space replaced, followed
        // by the page number.
        BufferedImage page = ImageIO.read(new File(dir, "vcl_test-1.png"));
        assertEquals(595, page.getWidth());
        assertEquals(Color.orange.getRGB(), page.getRGB(90, 70));
        assertEquals(Color.magenta.getRGB(), page.getRGB(75, 10));
        assertEquals(Color.green.getRGB(), page.getRGB(45, 55));
        // The canvas sits at (20,30), so on the page its green 40x40 fill covers (20..59, 30..69)
        // and its blue paint covers (20..29, 30..39). That leaves (45,55) green and turns (25,35)
        // blue.
        assertEquals(Color.blue.getRGB(), page.getRGB(25, 35));
        assertEquals(Color.white.getRGB(), page.getRGB(150, 150));
        page = ImageIO.read(new File(dir, "vcl_test-2.png"));
        assertEquals(Color.red.getRGB(), page.getRGB(2, 2));
        assertEquals(Color.white.getRGB(), page.getRGB(25, 35));
        // Exactly the two pages are written, and nothing else.
        assertEquals(2, dir.list().length);
    }
}
