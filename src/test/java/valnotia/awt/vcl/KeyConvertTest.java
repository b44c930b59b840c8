/*
 * Checks how native key codes, modifier bits and mouse button codes convert to AWT values. Digits,
 * letters and function keys each form a block of native codes mapped by offset: the i-th code
 * after a block's first maps to the i-th AWT key code after VK_0, VK_A or VK_F1.
 */
package valnotia.awt.vcl;

import static org.junit.jupiter.api.Assertions.*;
import static valnotia.awt.vcl.IRmKeyCodes.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import org.junit.jupiter.api.Test;

class KeyConvertTest {
    @Test
    void keyGroupsMapByOffset() {
        for (int i = 0; i < 10; i++)
            assertEquals(KeyEvent.VK_0 + i, KeyConvert.svToJavaKeyCode(0x0100 + i));
        for (int i = 0; i < 26; i++)
            assertEquals(KeyEvent.VK_A + i, KeyConvert.svToJavaKeyCode(0x0200 + i));
        // Only F1 to F12 are covered here.
        for (int i = 0; i < 12; i++)
            assertEquals(KeyEvent.VK_F1 + i, KeyConvert.svToJavaKeyCode(0x0300 + i));
    }

    @Test
    void cursorKeys() {
        int[][] pairs = {{SVKEY_UP, KeyEvent.VK_UP}, {SVKEY_DOWN, KeyEvent.VK_DOWN},
            {SVKEY_LEFT, KeyEvent.VK_LEFT}, {SVKEY_RIGHT, KeyEvent.VK_RIGHT},
            {SVKEY_HOME, KeyEvent.VK_HOME}, {SVKEY_END, KeyEvent.VK_END},
            {SVKEY_PAGEUP, KeyEvent.VK_PAGE_UP}, {SVKEY_PAGEDOWN, KeyEvent.VK_PAGE_DOWN}};
        for (int[] p : pairs)
            assertEquals(p[1], KeyConvert.svToJavaKeyCode(p[0]), "VCL key " + p[0]);
    }

    @Test
    void modifiersAndMouseButtons() {
        // KEY_MOD1 maps to the Ctrl mask and KEY_MOD2 to the Meta mask, while shift stays shift.
        assertEquals(InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK,
            KeyConvert.svToJavaModifiers(KEY_SHIFT | KEY_MOD1));
        assertEquals(InputEvent.META_MASK, KeyConvert.svToJavaModifiers(KEY_MOD2));
        // Mouse button codes also go through svToJavaKeyCode and come back as AWT button masks,
        // with left, middle and right as buttons 1, 2 and 3.
        assertEquals(InputEvent.BUTTON1_MASK, KeyConvert.svToJavaKeyCode(MOUSE_LEFT));
        assertEquals(InputEvent.BUTTON2_MASK, KeyConvert.svToJavaKeyCode(MOUSE_MIDDLE));
        assertEquals(InputEvent.BUTTON3_MASK, KeyConvert.svToJavaKeyCode(MOUSE_RIGHT));
    }
}
