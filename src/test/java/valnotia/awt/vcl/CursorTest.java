/*
 * Checks that the package's Cursor accepts types 0 through 71, by constructor and by
 * getPredefinedCursor, refuses 72 by both, and maps AWT cursor types to native pointer types.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CursorTest {
    @Test
    void typesUpTo71AreAccepted() {
        for (int t = 0; t < 72; t++) {
            assertEquals(t, new Cursor(t).getType());
            assertEquals(t, Cursor.getPredefinedCursor(t).getType());
        }
    }

    @Test
    void type72IsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new Cursor(72));
        assertThrows(IllegalArgumentException.class, () -> Cursor.getPredefinedCursor(72));
    }

    @Test
    void awtTypesMapToSvTypes() {
        assertEquals(Cursor.PTR_HAND, Cursor.getSVType(java.awt.Cursor.HAND_CURSOR));
        assertEquals(Cursor.PTR_TEXT, Cursor.getSVType(java.awt.Cursor.TEXT_CURSOR));
        // AWT's CUSTOM_CURSOR type maps to the plain arrow.
        assertEquals(Cursor.PTR_ARROW, Cursor.getSVType(java.awt.Cursor.CUSTOM_CURSOR));
    }
}
