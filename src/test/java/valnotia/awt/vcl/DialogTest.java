package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;
import vclstub.Win;

class DialogTest {
    /**
     * setVisible(true) of a modal dialog blocks, so it runs on a thread of its own.
     */
    static Thread show(Dialog d) {
        Thread t = new Thread(() -> d.setVisible(true));
        t.setDaemon(true);
        t.start();
        return t;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
        }
    }

    /**
     * Ends the dialog's native loop with a result (and path), then releases AWT's own loop.
     */
    static void end(Dialog d, Thread t, short result, String path, Runnable whileStopped) throws InterruptedException {
        Win w = Vcl.win(d);
        Vcl.endDialog(d, result, path);
        waitFor(() -> !w.visible);
        assertTrue(t.isAlive());
        whileStopped.run();
        d.setVisible(false);
        t.join(5000);
        assertFalse(t.isAlive());
    }

    @Test
    void modalDialogRunsUntilTheUserEndsIt() throws Exception {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        Dialog d = new Dialog(f, "Ask", true);
        d.setResizable(false);
        Vcl.attach(tk, f);
        Vcl.attach(tk, d);
        Win w = Vcl.win(d);
        assertEquals("modaldialog", w.cls);
        assertEquals("Ask", w.title);
        assertFalse(w.resizable);
        d.setBounds(10, 10, 200, 100);
        d.setSize(50, 10);
        assertEquals(new Rectangle(10, 10, 70, 20), w.bounds);
        Vcl.flush(tk);
        assertEquals(new Dimension(70, 20), d.getSize());

        Thread t = show(d);
        waitFor(() -> w.visible);
        assertTrue(Vcl.win(f).visible);
        end(d, t, VCLDialogPeer.RET_OK, null, () -> { });
        assertFalse(Vcl.win(f).visible);
    }

    @Test
    void fileDialogOpenTakesAndSplitsOnePath() throws Exception {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        FileDialog fd = new FileDialog(f, "Open", FileDialog.LOAD);
        Vcl.attach(tk, f);
        Vcl.attach(tk, fd);
        // the peer's start hides the dialog, which clears file and directory, so they are set after
        fd.setDirectory("/tmp");
        fd.setFile("a.txt");
        Win w = Vcl.win(fd);
        assertEquals("FileDialog_open", w.cls);
        Thread t = show(fd);
        waitFor(() -> w.visible);
        assertEquals("/tmp/a.txt", w.path);
        end(fd, t, VCLDialogPeer.RET_OK, "/home/u/b.txt", () -> {
            assertEquals("b.txt", fd.getFile());
            assertEquals("/home/u/", fd.getDirectory());
        });
    }

    @Test
    void fileDialogSaveWithoutDirectoryAndCancel() throws Exception {
        VCLToolkit tk = Vcl.toolkit();
        Frame f = new Frame();
        FileDialog fd = new FileDialog(f, "Save", FileDialog.SAVE);
        Vcl.attach(tk, f);
        Vcl.attach(tk, fd);
        fd.setFile("c.txt");
        Win w = Vcl.win(fd);
        assertEquals("FileDialog_save", w.cls);
        Thread t = show(fd);
        waitFor(() -> w.visible);
        assertEquals("c.txt", w.path);
        // the peer sets the directory "", which FileDialog keeps as null
        end(fd, t, VCLDialogPeer.RET_OK, "d.txt", () -> {
            assertEquals("d.txt", fd.getFile());
            assertNull(fd.getDirectory());
        });

        fd.setDirectory("/x");
        fd.setFile("e.txt");
        Thread t2 = show(fd);
        waitFor(() -> w.visible);
        assertEquals("/x/e.txt", w.path);
        end(fd, t2, VCLDialogPeer.RET_CANCEL, "/y/f.txt", () -> {
            assertNull(fd.getFile());
            assertNull(fd.getDirectory());
        });
    }
}
