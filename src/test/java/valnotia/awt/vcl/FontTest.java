/*
 * Checks that the toolkit's font metrics match the JDK's own metrics for an image graphics in
 * ascent, descent, leading, height and character widths. It also checks that a font set on a
 * component peer reads back from the peer and lands on its native window.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;

class FontTest {
    @Test
    void metricsAreTheFontsAndComponentFontReadsBack() {
        VCLToolkit tk = Vcl.toolkit();
        Font font = new Font(Font.SERIF, Font.BOLD, 20);
        FontMetrics fm = tk.getFontMetrics(font);
        FontMetrics jdk = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(font);
        assertEquals(jdk.getAscent(), fm.getAscent());
        assertEquals(jdk.getDescent(), fm.getDescent());
        assertEquals(jdk.getLeading(), fm.getLeading());
        assertEquals(jdk.getHeight(), fm.getHeight());
        assertEquals(jdk.charWidth('W'), fm.getWidths()['W']);
        assertEquals(jdk.charWidth('i'), fm.charWidth('i'));
        assertEquals(jdk.stringWidth("Wide iron"), fm.stringWidth("Wide iron"));
        // W being wider than i shows the widths array holds a value per character, not one width
        // for all.
        assertTrue(fm.getWidths()['W'] > fm.getWidths()['i']);

        Canvas c = GraphicsTest.show(tk, new Canvas());
        VCLComponentPeer peer = GraphicsTest.peer(c);
        Font italic = new Font(Font.MONOSPACED, Font.ITALIC, 17);
        peer.setFont(italic);
        assertEquals(italic, peer.getFont());
        assertEquals(italic, Vcl.win(c).font);
    }
}
