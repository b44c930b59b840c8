/*
 * Checks that AWT menus on a frame become native menus with matching entries, and that later
 * label, enabled and check changes show up natively. It checks that choosing a native entry posts
 * the AWT event to its item, and covers popups, menu removal and a menu bar's effect on frame
 * size. labels renders a native menu as strings for compact comparison.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.*;
import java.util.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import sun.awt.AWTAccessor;
import vclstub.Model;
import vclstub.VCLMenuNative;
import vclstub.Vcl;

class MenuTest {
    static List<String> labels(VCLMenuNative.Menu m) {
        List<String> l = new ArrayList<>();
        // Each label gets "-" when disabled and "+" when checked, so a disabled Quit reads "Quit-"
        // and a checked Wrap "Wrap+".
        m.entries.forEach(e -> l.add(e.label + (e.enabled ? "" : "-") + (e.checked ? "+" : "")));
        return l;
    }

    @Test
    void menuBarBecomesNativeMenusThatFollowAndPost() {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        MenuBar bar = new MenuBar();
        Menu file = new Menu("File"), more = new Menu("More");
        MenuItem open = new MenuItem("Open"), quit = new MenuItem("Quit");
        CheckboxMenuItem wrap = new CheckboxMenuItem("Wrap", true);
        quit.setEnabled(false);
        more.add(wrap);
        file.add(open);
        file.add(more);
        file.add(quit);
        bar.add(file);
        bar.add(new Menu("Help"));
        f.setMenuBar(bar);
        Vcl.attach(tk, f);

        VCLMenuNative.Menu nb = Vcl.menu(bar), nf = Vcl.menu(file);
        // The frame's native window holds the bar's native menu, found through Model.get.
        assertSame(nb, Model.get(Vcl.win(f).menuBar));
        assertEquals(List.of("File", "Help"), labels(nb));
        // A submenu entry holds the same native menu object its AWT Menu maps to, and More nests
        // inside File the same way.
        assertSame(nf, nb.entries.get(0).submenu);
        assertEquals(List.of("Open", "More", "Quit-"), labels(nf));
        assertSame(Vcl.menu(more), nf.entries.get(1).submenu);
        assertEquals(List.of("Wrap+"), labels(Vcl.menu(more)));

        open.setLabel("Open...");
        open.setEnabled(false);
        quit.setEnabled(true);
        wrap.setState(false);
        // Changes made after attach reach the native entries at once, without a flush.
        assertEquals(List.of("Open...-", "More", "Quit"), labels(nf));
        assertEquals(List.of("Wrap"), labels(Vcl.menu(more)));

        List<AWTEvent> events = Collections.synchronizedList(new ArrayList<>());
        quit.addActionListener(events::add);
        wrap.addItemListener(events::add);
        Vcl.choose(quit);
        Vcl.choose(wrap);
        // The action and item events arrive once the toolkit queue is flushed, in the order
        // chosen.
        Vcl.flush(tk);
        assertEquals(2, events.size());
        ActionEvent a = (ActionEvent) events.get(0);
        assertEquals(ActionEvent.ACTION_PERFORMED, a.getID());
        assertSame(quit, a.getSource());
        // The action command defaults to the item's label.
        assertEquals("Quit", a.getActionCommand());
        ItemEvent i = (ItemEvent) events.get(1);
        assertEquals(ItemEvent.ITEM_STATE_CHANGED, i.getID());
        // Choosing the unchecked Wrap selects it: the event says SELECTED, the item's state turns
        // true and the native entry shows "+" again.
        assertEquals(ItemEvent.SELECTED, i.getStateChange());
        assertTrue(wrap.getState());
        assertEquals(List.of("Wrap+"), labels(Vcl.menu(more)));
    }

    @Test
    void popupMenuOpensAtThePointOfItsComponent() {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        Panel c = new Panel();
        f.add(c);
        PopupMenu pop = new PopupMenu();
        pop.add("Cut");
        c.add(pop);
        Vcl.attach(tk, f);
        f.setBounds(0, 0, 200, 100);
        f.setVisible(true);
        pop.show(c, 5, 7);
        VCLMenuNative.Menu m = Vcl.menu(pop);
        assertEquals(List.of("Cut"), labels(m));
        // The popup records the native window of the component it was shown on and the point 5,7
        // in that component's coordinates.
        assertSame(Vcl.win(c), m.shownIn);
        assertEquals(new Point(5, 7), m.shownAt);
    }

    @Test
    void removingAMenuDropsOnlyItsEntry() {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        MenuBar bar = new MenuBar();
        Menu edit = new Menu("Edit"), help = new Menu("Help");
        MenuItem about = new MenuItem("About");
        edit.add("Copy");
        help.add(about);
        bar.add(edit);
        bar.add(help);
        f.setMenuBar(bar);
        Vcl.attach(tk, f);
        VCLMenuNative.Menu nh = Vcl.menu(help);

        bar.remove(0);
        // Removing index 0 drops only Edit; Help moves to index 0 and keeps its native menu object
        // and entries.
        assertEquals(List.of("Help"), labels(Vcl.menu(bar)));
        assertSame(nh, Vcl.menu(bar).entries.get(0).submenu);
        assertEquals(List.of("About"), labels(nh));
        List<AWTEvent> events = Collections.synchronizedList(new ArrayList<>());
        about.addActionListener(events::add);
        Vcl.choose(about);
        Vcl.flush(tk);
        // Items in the remaining menu still post their events.
        assertEquals(1, events.size());
    }

    @Test
    void aMenuBarMakesTheFrameTaller() {
        VCLToolkit tk = Vcl.toolkit();
        Frame plain = new Frame(), withBar = new Frame();
        MenuBar bar = new MenuBar();
        bar.add(new Menu("File"));
        withBar.setMenuBar(bar);
        Vcl.attach(tk, plain);
        Vcl.attach(tk, withBar);
        Dimension p = AWTAccessor.getComponentAccessor().<VCLFramePeer>getPeer(plain).getMinimumSize();
        Dimension w = AWTAccessor.getComponentAccessor().<VCLFramePeer>getPeer(withBar).getMinimumSize();
        // A menu bar leaves the minimum width alone and adds to the minimum height.
        assertEquals(p.width, w.width);
        assertTrue(w.height > p.height, w + " vs " + p);
    }
}
