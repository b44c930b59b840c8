/*
 * Checks checkbox peers against their native windows. A grouped checkbox becomes a native
 * "radiobutton" and an ungrouped one a "checkbox". Native toggles post item events and update the
 * group. Joining or leaving a group replaces the native window while keeping its label and state.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;
import vclstub.Win;

class CheckboxTest {
    @Test
    void toggleSelectsInGroupAndDeselectsTheLast() {
        VCLToolkit tk = Vcl.toolkit();
        CheckboxGroup g = new CheckboxGroup();
        Checkbox plain = new Checkbox(null);
        Checkbox a = new Checkbox("a", g, true);
        Checkbox b = new Checkbox("b", g, false);
        Controls.show(tk, plain, a, b);
        List<ItemEvent> events = new ArrayList<>();
        plain.addItemListener(events::add);
        b.addItemListener(events::add);
        // A null label appears as empty native text.
        assertEquals("", Vcl.win(plain).text);
        assertEquals("checkbox", Vcl.win(plain).cls);
        assertEquals("radiobutton", Vcl.win(a).cls);
        assertTrue(Vcl.win(a).state);

        Vcl.toggle(plain);
        // Toggling b selects it, and the group then clears a in AWT and in its native window.
        Vcl.toggle(b);
        Vcl.flush(tk);

        // Only plain and b have listeners, so a's deselection records no event.
        assertEquals(2, events.size());
        assertSame(plain, events.get(0).getSource());
        assertEquals(ItemEvent.SELECTED, events.get(0).getStateChange());
        assertTrue(plain.getState());
        // A checkbox item event carries its label text, whereas a list item event carries an
        // index.
        assertEquals("b", events.get(1).getItem());
        assertEquals(ItemEvent.SELECTED, events.get(1).getStateChange());
        assertSame(b, g.getSelectedCheckbox());
        assertFalse(a.getState());
        assertFalse(Vcl.win(a).state);
        assertTrue(Vcl.win(b).state);
    }

    @Test
    void joiningAndLeavingAGroupSwapsTheNativeKind() {
        VCLToolkit tk = Vcl.toolkit();
        Checkbox c = new Checkbox("c", true);
        Controls.show(tk, c);
        List<ItemEvent> events = new ArrayList<>();
        c.addItemListener(events::add);
        Win box = Vcl.win(c);

        // Joining a group makes a new native radiobutton window and hides the old one, so box now
        // refers to a hidden window.
        c.setCheckboxGroup(new CheckboxGroup());
        Win radio = Vcl.win(c);
        assertEquals("radiobutton", radio.cls);
        assertEquals("c", radio.text);
        assertTrue(radio.state);
        assertFalse(box.visible);

        c.setCheckboxGroup(null);
        Win back = Vcl.win(c);
        assertEquals("checkbox", back.cls);
        assertEquals("c", back.text);
        Vcl.toggle(c);
        Vcl.flush(tk);
        assertEquals(1, events.size());
        // The box was still checked, so the toggle in the new native checkbox clears it.
        assertEquals(ItemEvent.DESELECTED, events.get(0).getStateChange());
    }
}
