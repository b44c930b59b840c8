/*
 * Checks that AWT cursors set on components reach their native windows as pointer types, at attach
 * and on later changes. It also checks that the console turns printed text into list items and
 * shows its frame.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import vclstub.Vcl;

class CursorConsoleTest {
    @Test
    void componentCursorsShowAsVclPointers() {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        Panel p = new Panel();
        Button b = new Button("b");
        f.add(p);
        f.add(b);
        p.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        b.setCursor(Cursor.getPredefinedCursor(Cursor.PTR_PEN));
        Vcl.attach(tk, f);
        // The AWT hand cursor maps to PTR_HAND; b's cursor, built from the package's own Cursor
        // type, keeps PTR_PEN unchanged.
        assertEquals(Cursor.PTR_HAND, Vcl.win(p).cursor);
        assertEquals(Cursor.PTR_PEN, Vcl.win(b).cursor);
        p.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.TEXT_CURSOR));
        // A cursor change after attach reaches the native window without a flush.
        assertEquals(Cursor.PTR_TEXT, Vcl.win(p).cursor);
    }

    @Test
    void consolePrintsLinesIntoItsListAndShows() {
        VCLToolkit tk = Vcl.toolkit();
        VCLConsole console = new VCLConsole();
        Vcl.attach(tk, console.frame);
        console.print("first line");
        console.print("\r\n");
        new java.io.PrintStream(console).println("second line");
        console.write("abc".getBytes());
        console.write('x');
        // The CR LF pair ends the first item without adding an empty one, and the array write
        // "abc" forms an item of its own, while the lone 'x' does not appear.
        assertEquals(List.of("first line", "second line", "abc"), Vcl.win(console.list).items);
        console.show();
        assertTrue(Vcl.win(console.frame).visible);
    }
}
