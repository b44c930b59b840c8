/*
 * Drives a canvas inside a shown frame with native input, state changes and repaints, then checks
 * the AWT events and paint calls that result. setUp builds the frame and one listener object that
 * records every event into the shared list. ids drains that list, and peer reaches the canvas
 * peer. Native calls queue work that Vcl.flush delivers, so each test flushes before it asserts.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import sun.awt.AWTAccessor;
import vclstub.Vcl;

class ComponentEventTest {
    /**
     * The lists are synchronized because the repaint test waits for updates made outside the test
     * thread.
     */
    final List<AWTEvent> events = Collections.synchronizedList(new ArrayList<>());
    final List<Graphics> painted = Collections.synchronizedList(new ArrayList<>());
    final List<Graphics> updated = Collections.synchronizedList(new ArrayList<>());

    /**
     * paint and update only record the Graphics they get, so tests can count the calls and check
     * their type.
     */
    final Canvas c = new Canvas() {
        public void paint(Graphics g) { painted.add(g); }
        public void update(Graphics g) { updated.add(g); }
    };
    final Frame f = new Frame();

    /**
     * The canvas at 10,10 50x40 in a shown frame, its listeners recording every event.
     */
    VCLToolkit setUp() {
        VCLToolkit tk = Vcl.toolkit();
        f.setLayout(null);
        f.add(c);
        c.setBounds(10, 10, 50, 40);
        Vcl.attach(tk, f);
        f.setBounds(0, 0, 200, 150);
        f.setVisible(true);
        // Flushing before the listeners are added keeps events from showing the frame out of the
        // recorded list.
        Vcl.flush(tk);
        class All extends KeyAdapter implements MouseListener, MouseMotionListener, FocusListener, ComponentListener {
            public void keyPressed(KeyEvent e) { events.add(e); }
            public void mouseClicked(MouseEvent e) { events.add(e); }
            public void mousePressed(MouseEvent e) { events.add(e); }
            public void mouseReleased(MouseEvent e) { events.add(e); }
            public void mouseEntered(MouseEvent e) { events.add(e); }
            public void mouseExited(MouseEvent e) { events.add(e); }
            public void mouseDragged(MouseEvent e) { events.add(e); }
            public void mouseMoved(MouseEvent e) { events.add(e); }
            public void focusGained(FocusEvent e) { events.add(e); }
            public void focusLost(FocusEvent e) { events.add(e); }
            public void componentResized(ComponentEvent e) { events.add(e); }
            public void componentMoved(ComponentEvent e) { events.add(e); }
            public void componentShown(ComponentEvent e) { events.add(e); }
            public void componentHidden(ComponentEvent e) { events.add(e); }
        }
        All all = new All();
        c.addKeyListener(all);
        c.addMouseListener(all);
        c.addMouseMotionListener(all);
        c.addFocusListener(all);
        c.addComponentListener(all);
        return tk;
    }

    /**
     * Returns the ids of the events recorded so far and clears the list, so the next call sees
     * only newer events.
     */
    List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        events.forEach(e -> ids.add(e.getID()));
        events.clear();
        return ids;
    }

    VCLComponentPeer peer() {
        return (VCLComponentPeer) AWTAccessor.getComponentAccessor().getPeer(c);
    }

    @Test
    void nativeInputReachesTheListeners() {
        VCLToolkit tk = setUp();
        // The expected masks show the mapping of native buttons: button 1 gives BUTTON1, 2 gives
        // BUTTON3 and 4 gives BUTTON2. The release, which passes true last, is expected to be a
        // popup trigger.
        Vcl.mouse(c, "pressed", 1, 1, 5, 6, 1, false);
        Vcl.flush(tk);
        Vcl.key(c, IRmKeyCodes.KEY_SHIFT, IRmKeyCodes.SVKEY_A, 'A');
        Vcl.mouse(c, "released", 2, 0, 5, 6, 1, true);
        Vcl.mouse(c, "moved", 0, 0, 7, 8, 0, false);
        Vcl.mouse(c, "dragged", 4, 0, 9, 9, 0, false);
        Vcl.mouse(c, "entered", 0, 0, 1, 1, 0, false);
        Vcl.mouse(c, "exited", 0, 0, 60, 1, 0, false);
        Vcl.flush(tk);
        // The copy is taken before focus moves, so indices 0, 2, 3 and 6 hold the press, key,
        // release and drag events.
        List<AWTEvent> got = new ArrayList<>(events);
        Vcl.focus(f);
        Vcl.flush(tk);
        // The press also brings FOCUS_GAINED, and the release is followed by a MOUSE_CLICKED.
        // Focusing the frame takes focus from the canvas, which adds FOCUS_LOST.
        assertEquals(List.of(MouseEvent.MOUSE_PRESSED, FocusEvent.FOCUS_GAINED, KeyEvent.KEY_PRESSED,
            MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED, MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_DRAGGED,
            MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_EXITED, FocusEvent.FOCUS_LOST), ids());
        KeyEvent k = (KeyEvent) got.get(2);
        assertEquals(KeyEvent.VK_A, k.getKeyCode());
        assertEquals(InputEvent.SHIFT_MASK, k.getModifiers());
        MouseEvent pressed = (MouseEvent) got.get(0), released = (MouseEvent) got.get(3);
        assertEquals(InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK, pressed.getModifiers());
        assertEquals(new Point(5, 6), pressed.getPoint());
        assertEquals(InputEvent.BUTTON3_MASK, released.getModifiers());
        assertTrue(released.isPopupTrigger());
        assertEquals(InputEvent.BUTTON2_MASK, ((MouseEvent) got.get(6)).getModifiers());
    }

    @Test
    void nativeStateChangesReachTheComponent() {
        VCLToolkit tk = setUp();
        // Hiding and showing through the peer posts HIDDEN and then SHOWN.
        peer().setVisible(false);
        peer().setVisible(true);
        Vcl.flush(tk);
        assertEquals(List.of(ComponentEvent.COMPONENT_HIDDEN, ComponentEvent.COMPONENT_SHOWN), ids());

        // The first change only moves the canvas and the second only resizes it, so exactly one
        // MOVED and one RESIZED follow, and getBounds tracks the native bounds.
        Vcl.setBounds(c, new java.awt.Rectangle(20, 30, 50, 40));
        Vcl.flush(tk);
        assertEquals(new java.awt.Rectangle(20, 30, 50, 40), c.getBounds());
        Vcl.setBounds(c, new java.awt.Rectangle(20, 30, 60, 70));
        Vcl.flush(tk);
        assertEquals(new java.awt.Rectangle(20, 30, 60, 70), c.getBounds());
        assertEquals(List.of(ComponentEvent.COMPONENT_MOVED, ComponentEvent.COMPONENT_RESIZED), ids());

        painted.clear();
        // Invalidating the peer leads to a single paint call given a VCLGraphics.
        peer().invalidate();
        Vcl.flush(tk);
        assertEquals(1, painted.size());
        assertTrue(painted.get(0) instanceof VCLGraphics);
    }

    @Test
    void repaintsBeforeTheUpdaterRunsGiveOneUpdate() throws InterruptedException {
        VCLToolkit tk = setUp();
        updated.clear();
        // Two repaints with a 100 ms delay, both made before the 400 ms sleep ends, are merged
        // into a single update.
        peer().repaint(100, 0, 0, 10, 10);
        peer().repaint(100, 5, 5, 20, 3);
        Thread.sleep(400);
        assertEquals(1, updated.size());
        // Once update returns, the Graphics it got has a native id of 0.
        assertEquals(0, ((VCLGraphics) updated.get(0)).graphics_id); // released after the update
    }
}
