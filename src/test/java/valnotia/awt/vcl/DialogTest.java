/*
 * Drives dialogs the way a program does. A shown frame's button listener, running on the event
 * dispatch thread, calls setVisible(true), while the test thread presses native buttons or ends
 * the dialog natively and waits for that call to return. The returned list records each return:
 * the file dialog's directory and file joined by a bar, or an empty string for other dialogs. From
 * it the test sees when and with what the modal call came back. Checks cover native window class,
 * title, size, owner visibility and how file paths are joined and split.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;
import vclstub.Win;

class DialogTest {
    /**
     * Synchronized because the listener adds on the event dispatch thread while the test thread
     * polls it.
     */
    final List<String> returned = Collections.synchronizedList(new ArrayList<>());
    final Frame app = new Frame();
    final Button open = new Button("open");

    /**
     * A shown frame whose button's listener shows d, as a program does, and records what d holds
     * once setVisible(true) returns.
     */
    VCLToolkit showFrom(Dialog d) {
        VCLToolkit tk = Vcl.toolkit();
        app.add(open);
        Vcl.attach(tk, app);
        app.setVisible(true);
        // The owner frame and the dialog get peers too, so both have native windows the test can
        // inspect.
        Vcl.attach(tk, d.getParent());
        Vcl.attach(tk, d);
        open.addActionListener(e -> {
            d.setVisible(true);
            // Runs only after setVisible(true) returns, so for a modal dialog a new entry marks
            // the end of its run.
            returned.add(d instanceof FileDialog ? ((FileDialog) d).getDirectory() + "|" + ((FileDialog) d).getFile() : "");
        });
        return tk;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms and fails with "timed out" once 5 seconds pass without the condition
        // holding.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
        }
    }

    /**
     * Presses the button that shows d and waits until the native loop runs and the event
     * dispatch thread waits in the dialog.
     */
    void press(VCLToolkit tk, Dialog d) throws InterruptedException {
        Win w = Vcl.win(d);
        Vcl.press(open);
        // The native window turns visible from the listener on the event thread, so the test waits
        // for it before going on.
        waitFor(() -> w.visible);
        Vcl.flush(tk);
    }

    @Test
    void modalDialogRunsUntilItsOwnButtonHidesIt() throws Exception {
        Frame owner = new Frame();
        Dialog d = new Dialog(owner, "Ask", true);
        d.setResizable(false);
        Button ok = new Button("OK");
        d.add(ok);
        ok.addActionListener(e -> d.setVisible(false));
        VCLToolkit tk = showFrom(d);
        Win w = Vcl.win(d);
        assertEquals("modaldialog", w.cls);
        assertEquals("Ask", w.title);
        assertFalse(w.resizable);
        d.setBounds(10, 10, 200, 100);
        Vcl.flush(tk);
        d.setSize(50, 10);
        // Asking for 50 by 10 leaves the native window at 70 by 20, with the origin kept at 10,
        // 10.
        assertEquals(new Rectangle(10, 10, 70, 20), w.bounds);
        Vcl.flush(tk);
        // Only after the flush does the Dialog report the native 70 by 20 instead of the size it
        // asked for.
        assertEquals(new Dimension(70, 20), d.getSize());

        press(tk, d);
        // While the dialog runs, its owner frame is shown natively as well.
        assertTrue(Vcl.win(owner).visible);
        // Still empty while the dialog is up, because setVisible(true) has not yet returned.
        assertTrue(returned.isEmpty());
        Vcl.press(ok);
        waitFor(() -> !returned.isEmpty());
        assertFalse(w.visible);
        assertFalse(d.isVisible());
        // Hiding the dialog hides its owner's native window again.
        assertFalse(Vcl.win(owner).visible);
    }

    @Test
    void fileDialogTakesOnePathAndSplitsTheChosenOne() throws Exception {
        FileDialog fd = new FileDialog(new Frame(), "Open", FileDialog.LOAD);
        fd.setDirectory("/srv/books");
        fd.setFile("march.led");
        VCLToolkit tk = showFrom(fd);
        Win w = Vcl.win(fd);
        assertEquals("FileDialog_open", w.cls);
        press(tk, fd);
        // Directory and file are joined with a slash into one native path: "/srv/books" and
        // "march.led" give "/srv/books/march.led".
        assertEquals("/srv/books/march.led", w.path);
        Vcl.endDialog(fd, VCLDialogPeer.RET_OK, "/home/u/b.txt");
        waitFor(() -> returned.size() == 1);
        // The chosen "/home/u/b.txt" is split after its last slash into directory "/home/u/" and
        // file "b.txt".
        assertEquals("/home/u/|b.txt", returned.get(0));
        assertFalse(fd.isVisible());

        press(tk, fd);
        // The next run starts from the path chosen last time.
        assertEquals("/home/u/b.txt", w.path);
        Vcl.endDialog(fd, VCLDialogPeer.RET_CANCEL, "/y/f.txt");
        waitFor(() -> returned.size() == 2);
        // A cancel leaves both directory and file null, whatever path the native side holds.
        assertEquals("null|null", returned.get(1));
    }

    @Test
    void saveDialogWithoutDirectoryTakesTheFileAlone() throws Exception {
        FileDialog fd = new FileDialog(new Frame(), "Save", FileDialog.SAVE);
        fd.setFile("c.txt");
        VCLToolkit tk = showFrom(fd);
        Win w = Vcl.win(fd);
        assertEquals("FileDialog_save", w.cls);
        press(tk, fd);
        assertEquals("c.txt", w.path);
        // the peer sets the directory "", which FileDialog keeps as null
        Vcl.endDialog(fd, VCLDialogPeer.RET_OK, "d.txt");
        waitFor(() -> returned.size() == 1);
        assertEquals("null|d.txt", returned.get(0));
    }
}
