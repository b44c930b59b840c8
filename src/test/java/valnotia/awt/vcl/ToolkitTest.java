/*
 * Checks that VCLToolkit reports the native screen's size, resolution and fonts, forwards beeps,
 * keeps one clipboard and shares the default toolkit's event queue. A failed native creation is
 * expected to surface as a NullPointerException whose message names the step that failed.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import vclstub.Vcl;

class ToolkitTest {
    @Test
    void toolkitStartsOnTheNativeScreen() {
        VCLToolkit tk = Vcl.toolkit();
        assertEquals(new Dimension(1024, 768), tk.getScreenSize());
        assertEquals(96, tk.getScreenResolution());
        assertNotNull(tk.getColorModel());
        assertTrue(Arrays.asList(tk.getFontList()).contains(Font.DIALOG));
        // The counter is read first so the check holds whatever beeps came before.
        int beeps = vclstub.VCLToolkitNative.beeps;
        tk.beep();
        assertEquals(beeps + 1, vclstub.VCLToolkitNative.beeps);
        assertEquals(new Font("Times", Font.PLAIN, 12), tk.getDefaultFont());
        assertTrue(tk.getSystemClipboard() instanceof valnotia.awt.vcl.datatransfer.Clipboard);
        assertSame(tk.getSystemClipboard(), tk.getSystemClipboard());
        assertSame(Toolkit.getDefaultToolkit().getSystemEventQueue(), tk.getSystemEventQueueImpl());
    }

    @Test
    void failedNativeCreationThrows() {
        VCLToolkit tk = Vcl.toolkit();
        // A native handle of 0 is refused.
        assertThrows(NullPointerException.class, () -> new VCLToolkit(0));
        NullPointerException e = assertThrows(NullPointerException.class, () -> Vcl.attach(tk, new Canvas()));
        assertEquals("VCLToolkit.createComponent(window)", e.getMessage());
        // A real top window, passed as the last argument below, so that only the unknown class
        // name makes creation fail.
        int top = tk.createComponent(0, "framewindow", 0, 0);
        e = assertThrows(NullPointerException.class,
            () -> new VCLCanvasPeer(tk.createComponent(2, "nosuchclass", 0, top), new Canvas(), tk));
        assertEquals("VCLComponentPeer.init()", e.getMessage());
    }
}
