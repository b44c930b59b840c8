/*
 * Checks that a native scrollbar gets the AWT range shifted to start at zero. A native move is
 * expected to become an AdjustmentEvent whose type is chosen by comparing the step with the unit
 * and block increments.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;
import vclstub.Win;

class ScrollbarTest {
    @Test
    void valuesShiftToZeroAndMovesSetTheScrollbar() {
        VCLToolkit tk = Vcl.toolkit();
        Scrollbar sb = new Scrollbar(Scrollbar.HORIZONTAL, 30, 10, 10, 110);
        Controls.show(tk, sb);
        sb.setUnitIncrement(2);
        sb.setBlockIncrement(15);
        Win w = Vcl.win(sb);
        // Value 30 and maximum 110, each minus the minimum 10, give 20 and 100; the visible amount
        // 10 stays as it is.
        assertEquals(20, w.value);
        assertEquals(10, w.visibleAmount);
        assertEquals(100, w.maximum);
        assertEquals(2, w.lineIncrement);
        assertEquals(15, w.pageIncrement);

        List<AdjustmentEvent> events = new ArrayList<>();
        sb.addAdjustmentListener(events::add);
        // Native 22 plus the minimum 10 gives AWT value 32, a step of 2 from 30, which matches the
        // unit increment.
        Vcl.scroll(sb, 22);
        Vcl.flush(tk);
        assertEquals(1, events.size());
        assertEquals(AdjustmentEvent.UNIT_INCREMENT, events.get(0).getAdjustmentType());
        assertEquals(32, events.get(0).getValue());
        assertEquals(32, sb.getValue());
    }

    @Test
    void movesAreTypedByTheirStep() {
        VCLToolkit tk = Vcl.toolkit();
        Scrollbar sb = new Scrollbar(Scrollbar.VERTICAL, 50, 10, 0, 100);
        Controls.show(tk, sb);
        sb.setUnitIncrement(1);
        sb.setBlockIncrement(10);
        List<Integer> types = new ArrayList<>();
        sb.addAdjustmentListener(e -> types.add(e.getAdjustmentType()));
        // From 50: +1 is a unit increment, -10 to 41 a block decrement, +3 matches neither step so
        // it is TRACK, -1 is a unit decrement, and +10 to 53 a block increment.
        for (int v : new int[] {51, 41, 44, 43, 53}) {
            Vcl.scroll(sb, v);
        }
        sb.setUnitIncrement(5);
        sb.setBlockIncrement(5);
        // With both increments at 5, the +5 move to 58 is typed as a unit increment, so the unit
        // step is checked first.
        Vcl.scroll(sb, 58);
        Vcl.flush(tk);
        assertEquals(List.of(AdjustmentEvent.UNIT_INCREMENT, AdjustmentEvent.BLOCK_DECREMENT,
            AdjustmentEvent.TRACK, AdjustmentEvent.UNIT_DECREMENT, AdjustmentEvent.BLOCK_INCREMENT,
            AdjustmentEvent.UNIT_INCREMENT), types);
    }
}
