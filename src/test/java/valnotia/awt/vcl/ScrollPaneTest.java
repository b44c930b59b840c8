/*
 * Checks the ScrollPane peer, whose native window holds four children in the order content area,
 * vertical bar, horizontal bar and corner. The child component's native window lives inside the
 * content area. Moving a native bar is expected to update the Adjustable and move the child, and
 * Java-side position and increment changes reach the native bars. The helper pane builds and shows
 * a frame around the pane and returns the pane's native window for each test to inspect.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;
import vclstub.Win;

class ScrollPaneTest {
    /**
     * JUnit Jupiter makes a new instance for each test method by default, so each test gets its
     * own child canvas.
     */
    final Canvas child = new Canvas();

    /**
     * A 200x100 scroll pane holding the child, laid out; its native window.
     */
    Win pane(VCLToolkit tk, ScrollPane sp, int width, int height) {
        Frame f = new Frame();
        f.setLayout(null);
        // The child's size is the scrolled area: it sets the bar maximums and decides which
        // as-needed bars appear.
        child.setSize(width, height);
        sp.add(child);
        f.add(sp);
        sp.setBounds(10, 10, 200, 100);
        Vcl.attach(tk, f);
        f.setBounds(0, 0, 300, 200);
        f.setVisible(true);
        // Lays out the pane so bar visibility and content bounds are settled before the test looks
        // at them.
        f.validate();
        return Vcl.win(sp);
    }

    static void assertShown(Win w, boolean visible, Rectangle bounds) {
        assertEquals(visible, w.visible);
        assertEquals(bounds, w.bounds);
    }

    @Test
    void barsMoveTheChildAndSetTheAdjustables() {
        VCLToolkit tk = Vcl.toolkit();
        ScrollPane sp = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
        Win w = pane(tk, sp, 400, 300);
        Win content = w.children.get(0), vBar = w.children.get(1), hBar = w.children.get(2);
        assertEquals(4, w.children.size());
        // Bars are 15 pixels thick, leaving 200 - 15 = 185 wide and 100 - 15 = 85 high for the
        // content, with the corner filling the 15x15 square at (185,85).
        assertShown(content, true, new Rectangle(0, 0, 185, 85));
        assertShown(vBar, true, new Rectangle(185, 0, 15, 85));
        assertShown(hBar, true, new Rectangle(0, 85, 185, 15));
        assertShown(w.children.get(3), true, new Rectangle(185, 85, 15, 15));
        assertSame(content, Vcl.win(child).parent);
        // The maximums equal the child's height 300 and width 400.
        assertEquals(300, vBar.maximum);
        assertEquals(400, hBar.maximum);

        Dimension size = child.getSize();
        Vcl.scroll(vBar, 40);
        Vcl.scroll(hBar, 30);
        Vcl.flush(tk);
        assertEquals(40, sp.getVAdjustable().getValue());
        assertEquals(30, sp.getHAdjustable().getValue());
        // Scroll values become a negative child location, with x from the horizontal bar and y
        // from the vertical one, both on the Java side and on the native window.
        assertEquals(new Point(-30, -40), child.getLocation());
        assertEquals(new Point(-30, -40), Vcl.win(child).bounds.getLocation());

        // setScrollPosition takes x then y, so the child moves to (-5,-6).
        sp.setScrollPosition(5, 6);
        Vcl.flush(tk);
        assertEquals(new Point(-5, -6), child.getLocation());
        assertEquals(size, child.getSize());
        sp.getHAdjustable().setUnitIncrement(7);
        assertEquals(7, hBar.lineIncrement);
    }

    @Test
    void barsAsNeededTakeRoomFromEachOther() {
        VCLToolkit tk = Vcl.toolkit();
        ScrollPane sp = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
        Win w = pane(tk, sp, 50, 50);
        // A 50x50 child fits in 200x100, so the content takes the whole pane and no bar or corner
        // shows.
        assertShown(w.children.get(0), true, new Rectangle(0, 0, 200, 100));
        assertFalse(w.children.get(1).visible || w.children.get(2).visible || w.children.get(3).visible);
        // only the width needs a bar, whose height then leaves too little for the child's 90
        child.setSize(210, 90);
        // Validating the pane alone re-runs its layout after the child's size change.
        sp.validate();
        assertShown(w.children.get(0), true, new Rectangle(0, 0, 185, 85));
        assertTrue(w.children.get(1).visible && w.children.get(2).visible && w.children.get(3).visible);
    }
}
