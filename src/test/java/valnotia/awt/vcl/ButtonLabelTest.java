/*
 * Checks that button and label peers copy text to the native window. It also checks that a native
 * press posts an action carrying the current label and then a mouse click. Minimum sizes must add
 * fixed padding to the font's text extent.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.peer.LabelPeer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import sun.awt.AWTAccessor;
import vclstub.Vcl;
import vclstub.Win;

class ButtonLabelTest {
    @Test
    void buttonPressPostsActionWithLabelThenClick() {
        VCLToolkit tk = Vcl.toolkit();
        Button b = new Button("Go");
        Controls.show(tk, b);
        List<AWTEvent> events = new ArrayList<>();
        b.addActionListener(events::add);
        b.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                events.add(e);
            }
        });
        b.setLabel("Stop");
        Vcl.press(b);
        Vcl.flush(tk);

        Win w = Vcl.win(b);
        assertEquals("Stop", w.text);
        // The press queues both events, and the flush delivers them with the action first and the
        // click second.
        assertEquals(2, events.size());
        assertEquals("Stop", ((ActionEvent) events.get(0)).getActionCommand());
        assertEquals(MouseEvent.MOUSE_CLICKED, events.get(1).getID());
        FontMetrics fm = Controls.metrics(w.font);
        // For "Stop", the minimum width is its string width plus 14 and the height is the font
        // height plus 8.
        assertEquals(new Dimension(fm.stringWidth("Stop") + 14, fm.getHeight() + 8), b.getMinimumSize());
    }

    @Test
    void labelTextAlignmentAndPadding() {
        VCLToolkit tk = Vcl.toolkit();
        // A null text shows as empty native text, so the minimum width is the bare padding of 14.
        Label l = new Label(null, Label.CENTER);
        Controls.show(tk, l);
        Win w = Vcl.win(l);
        FontMetrics fm = Controls.metrics(w.font);
        assertEquals("", w.text);
        assertEquals(new Dimension(14, fm.getHeight() + 8), l.getMinimumSize());

        l.setText("Name");
        l.setAlignment(Label.RIGHT);
        ((LabelPeer) AWTAccessor.getComponentAccessor().getPeer(l)).setAlignment(7);
        assertEquals("Name", w.text);
        assertEquals(Label.RIGHT, w.alignment);
        assertEquals(fm.stringWidth("Name") + 14, l.getMinimumSize().width);
    }
}
