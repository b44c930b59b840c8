/*
 * Checks that a panel's native window mirrors its AWT children once the frame is attached. The
 * window gets its flags, parents the children's windows, hands its insets back to AWT and lists
 * children in add order. Container events fire only after a flush, and disposing one child's peer
 * shrinks the list.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import sun.awt.AWTAccessor;
import vclstub.Vcl;
import vclstub.Win;

class ContainerTest {
    @Test
    void panelHoldsItsNativeChildren() {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        Panel p = new Panel(null);
        Canvas a = new Canvas(), b = new Canvas();
        p.add(a);
        p.add(b);
        f.add(p);
        // Synchronized because listener calls may run on the event dispatch thread while the test
        // thread reads the list.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        p.addContainerListener(new ContainerListener() {
            public void componentAdded(ContainerEvent e) { events.add("added " + e.getChild().getName()); }
            public void componentRemoved(ContainerEvent e) { events.add("removed " + e.getChild().getName()); }
        });
        Vcl.attach(tk, f);
        Win w = Vcl.win(p);
        assertTrue(w.clipSiblings);
        assertTrue(w.dialogControl);
        assertSame(w, Vcl.win(a).parent);
        // Insets written on the native window are what getInsets returns, in the same top, left,
        // bottom, right order.
        w.insets = new Insets(1, 2, 3, 4);
        assertEquals(new Insets(1, 2, 3, 4), p.getInsets());

        VCLPanelPeer peer = (VCLPanelPeer) AWTAccessor.getComponentAccessor().getPeer(p);
        assertEquals(2, peer.countChildren());
        // Children keep add order, so b, added second, sits at index 1.
        assertEquals(Vcl.win(b).id, peer.getChild(1));
        // Container events reach the listener only after the flush, so the list is checked after
        // it.
        Vcl.flush(tk);
        assertEquals(List.of("added " + a.getName(), "added " + b.getName()), events);

        events.clear();
        ((VCLComponentPeer) AWTAccessor.getComponentAccessor().getPeer(a)).dispose();
        Vcl.flush(tk);
        assertEquals(List.of("removed " + a.getName()), events);
        assertEquals(1, peer.countChildren());
        // With a gone, b moves from index 1 to index 0.
        assertEquals(Vcl.win(b).id, peer.getChild(0));
    }
}
