/*
 * Checks text field and text area peers. Selection, editability, echo character and caret reach
 * the native edit, and typing on the native side produces text and action events. Text areas get a
 * multi-line class with style bits chosen by their scrollbar setting. Positions are mapped between
 * Java text with CRLF breaks and native text with LF breaks.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;
import vclstub.Win;

class TextTest {
    @Test
    void textFieldEditsAndEnter() {
        VCLToolkit tk = Vcl.toolkit();
        TextField tf = new TextField("hello", 10);
        Controls.show(tk, tf);
        Win w = Vcl.win(tf);
        tf.select(1, 4);
        assertEquals(1, w.selectionStart);
        assertEquals(4, w.selectionEnd);
        tf.setEditable(false);
        assertFalse(w.editable);
        tf.setEditable(true);
        tf.setEchoChar('*');
        assertEquals('*', w.echo);
        FontMetrics fm = Controls.metrics(w.font);
        // A 10-column field is ten widths of '0' plus 24 pixels wide and one font height plus 8
        // high.
        assertEquals(new Dimension(10 * fm.charWidth('0') + 24, fm.getHeight() + 8), tf.getPreferredSize());

        List<AWTEvent> events = new ArrayList<>();
        tf.addTextListener(events::add);
        tf.addActionListener(events::add);
        // The caret is at the end of "hello", so the typed "ab" is appended and the caret ends at
        // 5 + 2 = 7.
        tf.setCaretPosition(5);
        Vcl.type(tf, "ab");
        Vcl.enter(tf);
        Vcl.flush(tk);
        assertEquals("helloab", w.text);
        assertEquals(7, tf.getCaretPosition());
        // Three events are expected: the second is a text change and the last is the action, whose
        // command is the whole text.
        assertEquals(3, events.size());
        assertEquals(TextEvent.TEXT_VALUE_CHANGED, events.get(1).getID());
        assertEquals("helloab", ((ActionEvent) events.get(2)).getActionCommand());
    }

    @Test
    void textAreaStylesEditsAndSize() {
        VCLToolkit tk = Vcl.toolkit();
        TextArea ta = new TextArea("ab", 3, 10, TextArea.SCROLLBARS_VERTICAL_ONLY);
        TextArea both = new TextArea("", 2, 2);
        Controls.show(tk, ta, both);
        Win w = Vcl.win(ta);
        assertEquals("multilineedit", w.cls);
        assertEquals(0x11 | 512, w.style);
        // The default TextArea constructor gives AWT's both-scrollbars setting, so the two areas
        // differ only in the bits beyond 0x11.
        assertEquals(0x11 | 768, Vcl.win(both).style);

        ta.insert("X", 1);
        assertEquals("aXb", w.text);
        // Replaces positions 0 and 1, "aX", leaving "YZb".
        ta.replaceRange("YZ", 0, 2);
        assertEquals("YZb", w.text);
        FontMetrics fm = Controls.metrics(w.font);
        // Unlike the field, the area has no padding: ten '0' widths by three rows of font height
        // minus leading.
        assertEquals(new Dimension(10 * fm.charWidth('0'), 3 * (fm.getHeight() - fm.getLeading())),
            ta.getPreferredSize());
    }

    @Test
    void caretAndSelectionSkipCrlfBreaks() {
        VCLToolkit tk = Vcl.toolkit();
        TextArea ta = new TextArea("ab\r\ncd\r\nef");
        Controls.show(tk, ta);
        Win w = Vcl.win(ta);
        assertEquals("ab\ncd\nef", w.text);
        ta.setCaretPosition(4);
        // Java position 4 is 'c', after one CRLF; the native text has one character fewer before
        // it, giving 3.
        assertEquals(3, w.caret);
        ta.select(4, 8);
        assertEquals(3, w.selectionStart);
        // Java 8 is 'e', after two CRLFs, so it maps to 6.
        assertEquals(6, w.selectionEnd);

        ta.setText("abcd");
        ta.setCaretPosition(3);
        // With no breaks the position is passed on unchanged.
        assertEquals(3, w.caret);
    }
}
