/*
 * Key and mouse codes in the native keyboard layout. A key code keeps its group in bits 8 to 11
 * and its index within that group in the low byte. Shift and the two other modifiers sit as single
 * bits in bits 12 to 14, above every group, and the mouse buttons use the low bits 0 to 2.
 * KeyConvert reads these constants to map codes onto KeyEvent values, using the JAVA_ offsets to
 * turn a position within a group into a Java key code.
 */
package valnotia.awt.vcl;

import java.awt.event.KeyEvent;

/**
 * Bestimmte alle Konstanten die im Zusammenhang mit Svapp Tastatur-Codes
 * stehen.
 */
public interface IRmKeyCodes {
    /**
     * Start of the contiguous KeyEvent digit run VK_0 to VK_9, so a digit's position in its group
     * added to this gives its Java code.
     */
    public static final int JAVA_NUM_OFF   = KeyEvent.VK_0;
    /**
     * Start of the contiguous KeyEvent letter run VK_A to VK_Z, which lines up with the 26 entries
     * of the alpha group.
     */
    public static final int JAVA_ALPHA_OFF = KeyEvent.VK_A;
    /**
     * Start of the Java function key run; VK_F1 to VK_F12 are contiguous, so this offset only
     * works for the first twelve.
     */
    public static final int JAVA_FUNC_OFF  = KeyEvent.VK_F1;

    /**
     * Group n is n shifted left by 8, so the group of a code is its value with the low byte
     * cleared, e.g. SVKEY_C, 0x0202, is in group 0x0200.
     */
    public static final short KEYGROUP_NUM           = (short)(1 << 8);   // 0x01xx
    public static final short KEYGROUP_ALPHA         = (short)(2 << 8);   // 0x02xx
    public static final short KEYGROUP_FKEYS         = (short)(3 << 8);   // 0x03xx
    public static final short KEYGROUP_CURSOR        = (short)(4 << 8);   // 0x04xx
    public static final short KEYGROUP_MISC          = (short)(5 << 8);   // 0x05xx
    /**
     * Mask for bits 8 to 11; code & KEYGROUP_TYPE yields the group, e.g. 0x0405 & 0x0F00 = 0x0400,
     * the cursor group.
     */
    public static final short KEYGROUP_TYPE          = (short)(15 << 8);  // 0x0Fxx

    /**
     * Digits take 0x0100 to 0x0109, in the same order as the characters 0 to 9.
     */
    public static final short SVKEY_0             = (short)(KEYGROUP_NUM + 0);  // 0x0100
    public static final short SVKEY_1             = (short)(KEYGROUP_NUM + 1);
    public static final short SVKEY_2             = (short)(KEYGROUP_NUM + 2);
    public static final short SVKEY_3             = (short)(KEYGROUP_NUM + 3);
    public static final short SVKEY_4             = (short)(KEYGROUP_NUM + 4);
    public static final short SVKEY_5             = (short)(KEYGROUP_NUM + 5);
    public static final short SVKEY_6             = (short)(KEYGROUP_NUM + 6);
    public static final short SVKEY_7             = (short)(KEYGROUP_NUM + 7);
    public static final short SVKEY_8             = (short)(KEYGROUP_NUM + 8);
    /**
     * SVKEY_9 = 0x0109 closes the range that KeyConvert tests for digits.
     */
    public static final short SVKEY_9             = (short)(KEYGROUP_NUM + 9);

    /**
     * Letters run in alphabetical order from 0x0200, so each low byte is the letter's position
     * from 0.
     */
    public static final short SVKEY_A             = (short)(KEYGROUP_ALPHA + 0);    // 0x0200
    public static final short SVKEY_B             = (short)(KEYGROUP_ALPHA + 1);
    public static final short SVKEY_C             = (short)(KEYGROUP_ALPHA + 2);
    public static final short SVKEY_D             = (short)(KEYGROUP_ALPHA + 3);
    public static final short SVKEY_E             = (short)(KEYGROUP_ALPHA + 4);
    public static final short SVKEY_F             = (short)(KEYGROUP_ALPHA + 5);
    public static final short SVKEY_G             = (short)(KEYGROUP_ALPHA + 6);
    public static final short SVKEY_H             = (short)(KEYGROUP_ALPHA + 7);
    public static final short SVKEY_I             = (short)(KEYGROUP_ALPHA + 8);
    public static final short SVKEY_J             = (short)(KEYGROUP_ALPHA + 9);
    public static final short SVKEY_K             = (short)(KEYGROUP_ALPHA + 10);
    public static final short SVKEY_L             = (short)(KEYGROUP_ALPHA + 11);
    public static final short SVKEY_M             = (short)(KEYGROUP_ALPHA + 12);
    public static final short SVKEY_N             = (short)(KEYGROUP_ALPHA + 13);
    public static final short SVKEY_O             = (short)(KEYGROUP_ALPHA + 14);
    public static final short SVKEY_P             = (short)(KEYGROUP_ALPHA + 15);
    public static final short SVKEY_Q             = (short)(KEYGROUP_ALPHA + 16);
    public static final short SVKEY_R             = (short)(KEYGROUP_ALPHA + 17);
    public static final short SVKEY_S             = (short)(KEYGROUP_ALPHA + 18);
    public static final short SVKEY_T             = (short)(KEYGROUP_ALPHA + 19);
    public static final short SVKEY_U             = (short)(KEYGROUP_ALPHA + 20);
    public static final short SVKEY_V             = (short)(KEYGROUP_ALPHA + 21);
    public static final short SVKEY_W             = (short)(KEYGROUP_ALPHA + 22);
    public static final short SVKEY_X             = (short)(KEYGROUP_ALPHA + 23);
    public static final short SVKEY_Y             = (short)(KEYGROUP_ALPHA + 24);
    /**
     * SVKEY_Z = 0x0200 + 25 = 0x0219, the upper bound of the letter range.
     */
    public static final short SVKEY_Z             = (short)(KEYGROUP_ALPHA + 25);

    /**
     * Function keys F1 to F26 take 0x0300 to 0x0319; the low byte is the key number minus one.
     */
    public static final short SVKEY_F1            = (short)(KEYGROUP_FKEYS + 0);    // 0x0300
    public static final short SVKEY_F2            = (short)(KEYGROUP_FKEYS + 1);
    public static final short SVKEY_F3            = (short)(KEYGROUP_FKEYS + 2);
    public static final short SVKEY_F4            = (short)(KEYGROUP_FKEYS + 3);
    public static final short SVKEY_F5            = (short)(KEYGROUP_FKEYS + 4);
    public static final short SVKEY_F6            = (short)(KEYGROUP_FKEYS + 5);
    public static final short SVKEY_F7            = (short)(KEYGROUP_FKEYS + 6);
    public static final short SVKEY_F8            = (short)(KEYGROUP_FKEYS + 7);
    public static final short SVKEY_F9            = (short)(KEYGROUP_FKEYS + 8);
    public static final short SVKEY_F10           = (short)(KEYGROUP_FKEYS + 9);
    public static final short SVKEY_F11           = (short)(KEYGROUP_FKEYS + 10);
    /**
     * SVKEY_F12 = 0x030B is the last function key that KeyConvert maps by offset.
     */
    public static final short SVKEY_F12           = (short)(KEYGROUP_FKEYS + 11);
    public static final short SVKEY_F13           = (short)(KEYGROUP_FKEYS + 12);
    public static final short SVKEY_F14           = (short)(KEYGROUP_FKEYS + 13);
    public static final short SVKEY_F15           = (short)(KEYGROUP_FKEYS + 14);
    public static final short SVKEY_F16           = (short)(KEYGROUP_FKEYS + 15);
    public static final short SVKEY_F17           = (short)(KEYGROUP_FKEYS + 16);
    public static final short SVKEY_F18           = (short)(KEYGROUP_FKEYS + 17);
    public static final short SVKEY_F19           = (short)(KEYGROUP_FKEYS + 18);
    public static final short SVKEY_F20           = (short)(KEYGROUP_FKEYS + 19);
    public static final short SVKEY_F21           = (short)(KEYGROUP_FKEYS + 20);
    public static final short SVKEY_F22           = (short)(KEYGROUP_FKEYS + 21);
    public static final short SVKEY_F23           = (short)(KEYGROUP_FKEYS + 22);
    public static final short SVKEY_F24           = (short)(KEYGROUP_FKEYS + 23);
    public static final short SVKEY_F25           = (short)(KEYGROUP_FKEYS + 24);
    /**
     * SVKEY_F26 = 0x0300 + 25 = 0x0319, the last code of the group.
     */
    public static final short SVKEY_F26           = (short)(KEYGROUP_FKEYS + 25);

    /**
     * The cursor group lists DOWN before UP, so its order differs from the KeyEvent constants;
     * KeyConvert maps each of these by its own case, not by offset.
     */
    public static final short SVKEY_DOWN          = (short)(KEYGROUP_CURSOR + 0);   // 0x0400
    public static final short SVKEY_UP            = (short)(KEYGROUP_CURSOR + 1);
    public static final short SVKEY_LEFT          = (short)(KEYGROUP_CURSOR + 2);
    public static final short SVKEY_RIGHT         = (short)(KEYGROUP_CURSOR + 3);
    public static final short SVKEY_HOME          = (short)(KEYGROUP_CURSOR + 4);
    public static final short SVKEY_END           = (short)(KEYGROUP_CURSOR + 5);
    public static final short SVKEY_PAGEUP        = (short)(KEYGROUP_CURSOR + 6);
    /**
     * PAGEDOWN at 0x0407 ends the cursor group.
     */
    public static final short SVKEY_PAGEDOWN      = (short)(KEYGROUP_CURSOR + 7);

    /**
     * Every remaining key sits here at 0x0500 to 0x051A, in no order that a Java range follows, so
     * each one needs its own case when converted.
     */
    public static final short SVKEY_RETURN        = (short)(KEYGROUP_MISC + 0);     // 0x0500
    public static final short SVKEY_ESCAPE        = (short)(KEYGROUP_MISC + 1);
    public static final short SVKEY_TAB           = (short)(KEYGROUP_MISC + 2);
    public static final short SVKEY_BACKSPACE     = (short)(KEYGROUP_MISC + 3);
    public static final short SVKEY_SPACE         = (short)(KEYGROUP_MISC + 4);
    public static final short SVKEY_INSERT        = (short)(KEYGROUP_MISC + 5);
    public static final short SVKEY_DELETE        = (short)(KEYGROUP_MISC + 6);
    /**
     * ADD to DIVIDE, 0x0507 to 0x050A, are arithmetic keys that KeyConvert sends to the keypad
     * KeyEvent codes.
     */
    public static final short SVKEY_ADD           = (short)(KEYGROUP_MISC + 7);
	public static final short SVKEY_SUBTRACT      = (short)(KEYGROUP_MISC + 8);
	public static final short SVKEY_MULTIPLY      = (short)(KEYGROUP_MISC + 9);
	public static final short SVKEY_DIVIDE        = (short)(KEYGROUP_MISC + 10);
	public static final short SVKEY_POINT         = (short)(KEYGROUP_MISC + 11);
	public static final short SVKEY_COMMA         = (short)(KEYGROUP_MISC + 12);
	/**
	 * LESS and GREATER, 0x050D and 0x050E, have no named KeyEvent constant in KeyConvert and come
	 * back as plain numbers.
	 */
	public static final short SVKEY_LESS          = (short)(KEYGROUP_MISC + 13);
	public static final short SVKEY_GREATER       = (short)(KEYGROUP_MISC + 14);
    public static final short SVKEY_EQUAL         = (short)(KEYGROUP_MISC + 15);
	public static final short SVKEY_OPEN          = (short)(KEYGROUP_MISC + 16);
    /**
     * CUT through CONTEXTMENU and OPEN, all in this group, have cases in KeyConvert that return 0.
     */
    public static final short SVKEY_CUT           = (short)(KEYGROUP_MISC + 17);
	public static final short SVKEY_COPY          = (short)(KEYGROUP_MISC + 18);
	public static final short SVKEY_PASTE         = (short)(KEYGROUP_MISC + 19);
    public static final short SVKEY_UNDO          = (short)(KEYGROUP_MISC + 20);
	public static final short SVKEY_REPEAT        = (short)(KEYGROUP_MISC + 21);
	public static final short SVKEY_FIND          = (short)(KEYGROUP_MISC + 22);
	public static final short SVKEY_PROPERTIES    = (short)(KEYGROUP_MISC + 23);
	public static final short SVKEY_FRONT         = (short)(KEYGROUP_MISC + 24);
	public static final short SVKEY_CONTEXTMENU   = (short)(KEYGROUP_MISC + 25);
	/**
	 * HELP at 26 is the highest index in the group.
	 */
	public static final short SVKEY_HELP          = (short)(KEYGROUP_MISC + 26);// 0x051A

	// --------------------
	// - Modifier-Bits
	// --------------------

	public static final short KEY_SHIFT           = (short)(1 << 12);    // 0x1000
	/**
	 * The modifier bits are 0x1000, 0x2000 and 0x4000, each a single bit, so they combine by OR,
	 * e.g. shift with MOD1 gives 0x3000.
	 */
	public static final short KEY_MOD1            = (short)(2 << 12);    // 0x2000
	/**
	 * 4 << 12 = 0x4000 still fits in a positive short, since a short goes up to 0x7FFF.
	 */
	public static final short KEY_MOD2            = (short)(4 << 12);    // 0x4000
	/**
	 * An int because 15 << 12 = 0xF000 = 61440 exceeds the short range and would turn negative as
	 * a short. The mask covers bits 12 to 15, so code & ~KEY_MODTYPE keeps the key and group, e.g.
	 * 0x1202 gives 0x0202.
	 */
	public static final int KEY_MODTYPE         = (15 << 12);   // 0xF000

	// --------------------
	// - Maus-Codes
	// --------------------

    public static final short MOUSE_LEFT          = 0x0001;
    /**
     * Mouse buttons are single bits 1, 2 and 4, far below 0x0100, so they share no value with any
     * key group.
     */
    public static final short MOUSE_MIDDLE        = 0x0002;
    /**
     * MOUSE_RIGHT = 4 is bit 2, so the three buttons can be ORed into one value.
     */
    public static final short MOUSE_RIGHT         = 0x0004;
}
