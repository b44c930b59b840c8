/*
 * Checks choice and list peers. Items and selection are copied when a control is shown, and later
 * inserts and removals are mirrored. Native picks and double clicks must post AWT action and item
 * events in a set order. The tests also check sizes derived from font metrics and toggling in
 * multiple mode.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;
import vclstub.Win;

class ChoiceListTest {
    @Test
    void choicePickPostsActionThenItemAndSelects() {
        VCLToolkit tk = Vcl.toolkit();
        List<AWTEvent> events = new ArrayList<>();
        // The subclass enables action and item events and records them in processEvent, so
        // dispatch order is visible without listeners.
        Choice c = new Choice() {
            {
                enableEvents(AWTEvent.ACTION_EVENT_MASK | AWTEvent.ITEM_EVENT_MASK);
            }

            protected void processEvent(AWTEvent e) {
                events.add(e);
                super.processEvent(e);
            }
        };
        c.add("one");
        c.add("three");
        c.select(1);
        Controls.show(tk, c);
        Win w = Vcl.win(c);
        assertEquals(List.of("one", "three"), w.items);
        assertEquals(Set.of(1), w.selection);
        // The native drop-down is given 7 lines even though it holds only two items.
        assertEquals(7, w.lineCount);

        c.insert("two", 1);
        // After the insert, index 2 is "three".
        Vcl.pick(c, 2);
        Vcl.flush(tk);
        assertEquals(List.of("one", "two", "three"), w.items);
        assertEquals(2, events.size());
        // A pick posts an action carrying the item's text first, then the item event.
        assertEquals("three", ((ActionEvent) events.get(0)).getActionCommand());
        assertEquals("three", ((ItemEvent) events.get(1)).getItem());
        assertEquals(ItemEvent.SELECTED, ((ItemEvent) events.get(1)).getStateChange());
        assertEquals(2, c.getSelectedIndex());
        FontMetrics fm = Controls.metrics(c.getFont());
        // Minimum width is the widest item plus 28, and height is max(font height + 2, 10) + 3; a
        // font height of 12 gives 14 + 3 = 17.
        assertEquals(new Dimension(fm.stringWidth("three") + 28, Math.max(fm.getHeight() + 2, 10) + 3),
            c.getMinimumSize());

        c.removeAll();
        assertEquals(List.of(), w.items);
    }

    @Test
    void itemListenerReadsEachPickSelected() {
        VCLToolkit tk = Vcl.toolkit();
        Choice c = new Choice();
        for (String s : new String[] {"apple", "pear", "plum", "fig"}) {
            c.add(s);
        }
        Controls.show(tk, c);
        List<String> picked = new ArrayList<>(), read = new ArrayList<>();
        c.addItemListener(e -> read.add(c.getSelectedItem()));
        // Sixteen picks cycle through indices 1, 2, 3, 0 four times. A flush after each pick
        // checks that the listener reads the item just picked.
        for (int i = 1; i <= 16; i++) {
            Vcl.pick(c, i % 4);
            picked.add(c.getItem(i % 4));
            Vcl.flush(tk);
        }
        assertEquals(picked, read);
    }

    @Test
    void listItemsSelectionAndEvents() {
        VCLToolkit tk = Vcl.toolkit();
        java.awt.List l = new java.awt.List(3);
        for (String s : new String[] {"a", "b", "c", "d"}) {
            l.add(s);
        }
        l.select(1);
        Controls.show(tk, l);
        Win w = Vcl.win(l);
        assertEquals(List.of("a", "b", "c", "d"), w.items);
        assertArrayEquals(new int[] {1}, l.getSelectedIndexes());
        FontMetrics fm = Controls.metrics(w.font);
        // Preferred height is the 3 rows times the font height; getMinimumSize(5) uses 5 rows
        // instead.
        assertEquals(3 * fm.getHeight(), l.getPreferredSize().height);
        assertEquals(5 * fm.getHeight(), l.getMinimumSize(5).height);

        l.add("e");
        // Removing item 0 shifts the selected index from 1 to 0.
        l.remove(0);
        assertEquals(List.of("b", "c", "d", "e"), w.items);
        assertArrayEquals(new int[] {0}, l.getSelectedIndexes());
        l.deselect(0);
        l.makeVisible(3);
        assertEquals(Set.of(), w.selection);
        // The native value follows makeVisible, giving 3.
        assertEquals(3, w.value);

        List<AWTEvent> events = new ArrayList<>();
        l.addItemListener(events::add);
        l.addActionListener(events::add);
        Vcl.pick(l, 1);
        // The double click on index 3 selects it and posts an item event, then an action whose
        // command is its text "e".
        Vcl.doubleClick(l, 3);
        Vcl.flush(tk);
        assertArrayEquals(new int[] {3}, l.getSelectedIndexes());
        assertEquals(3, events.size());
        // List item events carry the Integer index of the row.
        assertEquals(1, ((ItemEvent) events.get(0)).getItem());
        assertEquals(3, ((ItemEvent) events.get(1)).getItem());
        assertEquals("e", ((ActionEvent) events.get(2)).getActionCommand());

        l.removeAll();
        assertEquals(List.of(), w.items);
    }

    @Test
    void multipleModeTogglesEachItem() {
        VCLToolkit tk = Vcl.toolkit();
        java.awt.List l = new java.awt.List(3, true);
        for (String s : new String[] {"a", "b", "c"}) {
            l.add(s);
        }
        Controls.show(tk, l);
        List<ItemEvent> events = new ArrayList<>();
        l.addItemListener(events::add);
        Vcl.pick(l, 0);
        Vcl.pick(l, 2);
        // Picks change the AWT selection before any flush. Picking 0 again in multiple mode
        // deselects it, so the third event is DESELECTED with item 0.
        assertArrayEquals(new int[] {0, 2}, l.getSelectedIndexes());
        Vcl.pick(l, 0);
        Vcl.flush(tk);
        assertArrayEquals(new int[] {2}, l.getSelectedIndexes());
        assertEquals(ItemEvent.DESELECTED, events.get(2).getStateChange());
        assertEquals(0, events.get(2).getItem());

        l.setMultipleMode(false);
        Vcl.pick(l, 1);
        // Once multiple mode is off, a pick replaces the selection instead of adding to it.
        assertArrayEquals(new int[] {1}, l.getSelectedIndexes());
    }
}
