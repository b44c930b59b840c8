/*
 * Checks that the toolkit's system clipboard carries strings, non-ASCII included, through the
 * native clipboard and back. An owner must be told only when another owner takes over or the
 * selection is lost. TransferObject must offer the current clipboard text as the string and
 * plain-text flavors and no other flavor.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.datatransfer.*;
import java.util.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import valnotia.awt.vcl.datatransfer.TransferObject;
import vclstub.Vcl;

class ClipboardTest {
    /**
     * Records each transferable it lost, in the order ownership was lost.
     */
    static class Owner implements ClipboardOwner {
        final List<Transferable> lost = new ArrayList<>();

        public void lostOwnership(Clipboard c, Transferable t) {
            lost.add(t);
        }
    }

    @Test
    void stringSelectionGoesToTheNativeClipboardAndBack() throws Exception {
        VCLToolkit tk = Vcl.toolkit();
        Clipboard cb = tk.getSystemClipboard();
        // The accented character checks that non-ASCII text survives the native round trip.
        cb.setContents(new StringSelection("héllo"), null);
        assertEquals("héllo", cb.getContents(this).getTransferData(DataFlavor.stringFlavor));
    }

    @Test
    void theOwnerIsToldOnlyWhenTheOwnerChanges() {
        VCLToolkit tk = Vcl.toolkit();
        valnotia.awt.vcl.datatransfer.Clipboard cb = (valnotia.awt.vcl.datatransfer.Clipboard) tk.getSystemClipboard();
        Owner first = new Owner(), second = new Owner();
        StringSelection a = new StringSelection("a"), b = new StringSelection("b");
        cb.setContents(a, first);
        // Setting the same contents with the same owner again must not notify that owner.
        cb.setContents(a, first);
        assertEquals(List.of(), first.lost);
        cb.setContents(b, second);
        assertEquals(List.of(a), first.lost);
        // A native loss of the selection notifies the current owner; the second loss finds no
        // owner, so the count stays at 1.
        cb.lostSelectionOwnership();
        assertEquals(List.of(b), second.lost);
        cb.lostSelectionOwnership();
        assertEquals(1, second.lost.size());
    }

    @Test
    void transferObjectOffersTheClipboardText() throws Exception {
        VCLToolkit tk = Vcl.toolkit();
        tk.getSystemClipboard().setContents(new StringSelection("text"), null);
        // The object reads whatever the clipboard holds when it is queried.
        Transferable t = new TransferObject();
        assertTrue(t.isDataFlavorSupported(DataFlavor.stringFlavor));
        assertTrue(t.isDataFlavorSupported(DataFlavor.plainTextFlavor));
        assertEquals("text", t.getTransferData(DataFlavor.stringFlavor));
        assertEquals("text", t.getTransferData(DataFlavor.plainTextFlavor));
        DataFlavor image = DataFlavor.imageFlavor;
        assertFalse(t.isDataFlavorSupported(image));
        // An unsupported flavor throws instead of returning null.
        assertThrows(UnsupportedFlavorException.class, () -> t.getTransferData(image));
    }

    @Test
    void withoutStringDataNoStringFlavorIsSupported() {
        VCLToolkit tk = Vcl.toolkit();
        // A selection of null leaves no string data, so neither text flavor is offered.
        tk.getSystemClipboard().setContents(new StringSelection(null), null);
        Transferable t = new TransferObject();
        assertFalse(t.isDataFlavorSupported(DataFlavor.stringFlavor));
        assertFalse(t.isDataFlavorSupported(DataFlavor.plainTextFlavor));
    }
}
