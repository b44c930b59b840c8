/*
 * Checks Frame, Window and VCLEmbeddedFrame peers against their native windows. Frames are
 * top-level "framewindow" windows whose title, bounds and visibility are kept in step both ways.
 * toFront and toBack reorder the native list of top windows, and native activation and close
 * requests become WindowEvents. Bounds are expected to reach the native side only when they
 * change. An embedded frame with a host handle becomes a child of that host, and one with handle 0
 * becomes its own top window.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import sun.awt.AWTAccessor;
import vclstub.Vcl;
import vclstub.Win;

class WindowTest {
    @Test
    void frameAndWindowFollowTheNativeTopWindow() {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame("Hello");
        // Synchronized because the listener runs on the AWT event thread while the test thread
        // reads the list.
        List<Integer> ids = Collections.synchronizedList(new ArrayList<>());
        f.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) { ids.add(e.getID()); }
            public void windowClosing(WindowEvent e) { ids.add(e.getID()); }
            public void windowClosed(WindowEvent e) { ids.add(e.getID()); }
            public void windowActivated(WindowEvent e) { ids.add(e.getID()); }
            public void windowDeactivated(WindowEvent e) { ids.add(e.getID()); }
        });
        Window win = new Window(f);
        Vcl.attach(tk, f);
        Vcl.attach(tk, win);
        Win w = Vcl.win(f);
        assertTrue(w.top);
        assertEquals("framewindow", w.cls);
        assertEquals("Hello", w.title);
        // The peer defaults are black text on light gray, and the font is the native window's.
        assertEquals(Color.black, f.getForeground());
        assertEquals(Color.lightGray, f.getBackground());
        assertEquals(w.font, f.getFont());
        f.setTitle("Other");
        assertEquals("Other", w.title);
        f.setBounds(10, 20, 300, 200);
        assertEquals(new Rectangle(10, 20, 300, 200), w.bounds);
        // A native move and resize reaches the Java frame only once pending events are flushed.
        Vcl.setBounds(f, new Rectangle(40, 50, 320, 240));
        Vcl.flush(tk);
        assertEquals(new Rectangle(40, 50, 320, 240), f.getBounds());
        assertEquals(new Rectangle(40, 50, 320, 240), w.bounds);
        f.setVisible(true);
        win.setVisible(true);
        assertTrue(w.visible && Vcl.win(win).visible);
        f.toFront();
        // Win.tops is ordered back to front, so the front window is last and the back one first.
        assertSame(w, Win.tops.get(Win.tops.size() - 1));
        f.toBack();
        assertSame(w, Win.tops.get(0));
        win.setVisible(false);
        assertFalse(Vcl.win(win).visible);
        Vcl.flush(tk);
        assertTrue(ids.contains(WindowEvent.WINDOW_OPENED));
        // Cleared so the next check sees only the events caused by the native calls below.
        ids.clear();
        Vcl.activate(f, true);
        Vcl.activate(f, false);
        Vcl.close(f);
        Vcl.flush(tk);
        // The native close is expected to give WINDOW_CLOSING followed by WINDOW_CLOSED.
        assertEquals(List.of(WindowEvent.WINDOW_ACTIVATED, WindowEvent.WINDOW_DEACTIVATED,
            WindowEvent.WINDOW_CLOSING, WindowEvent.WINDOW_CLOSED), ids);
    }

    @Test
    void onlyChangedBoundsAreSent() {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        Vcl.attach(tk, f);
        f.setBounds(10, 20, 300, 200);
        Win w = Vcl.win(f);
        VCLComponentPeer p = (VCLComponentPeer) AWTAccessor.getComponentAccessor().getPeer(f);
        // Counts invalidations of the native window before the peer is called directly, bypassing
        // the Frame.
        int n = w.invalidated;
        p.setBounds(10, 20, 300, 200);
        // The same bounds as already set give no native update.
        assertEquals(n, w.invalidated);
        p.setBounds(10, 25, 300, 200);
        // One changed coordinate gives exactly one update.
        assertEquals(n + 1, w.invalidated);
        assertEquals(new Rectangle(10, 25, 300, 200), w.bounds);
    }

    @Test
    void embeddedFrameLivesInItsNativeParent() {
        VCLToolkit tk = Vcl.toolkit();
        int host = tk.createComponent(0, "framewindow", 0, 0);
        VCLEmbeddedFrame ef = new VCLEmbeddedFrame(host);
        Vcl.attach(tk, ef);
        Win w = Vcl.win(ef);
        assertFalse(w.top);
        assertEquals(host, w.parent.id);
        ef.setBounds(5, 6, 100, 80);
        // A native report of zero size is expected to leave the Java bounds at 100x80, while a
        // nonzero size is adopted.
        Vcl.setBounds(ef, new Rectangle(5, 6, 0, 0));
        Vcl.flush(tk);
        assertEquals(new Rectangle(5, 6, 100, 80), ef.getBounds());
        Vcl.setBounds(ef, new Rectangle(5, 6, 120, 90));
        Vcl.flush(tk);
        assertEquals(new Rectangle(5, 6, 120, 90), ef.getBounds());

        VCLEmbeddedFrame alone = new VCLEmbeddedFrame(0);
        Vcl.attach(tk, alone);
        // With handle 0 there is no host, so the frame gets its own top-level frame window.
        assertTrue(Vcl.win(alone).top);
        assertEquals("framewindow", Vcl.win(alone).cls);
    }
}
