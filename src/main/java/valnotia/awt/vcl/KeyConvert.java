/*
 * Converts native key and modifier codes from IRmKeyCodes into the values of
 * java.awt.event.KeyEvent. Key codes are matched by range for digits, letters and F1 to F12, and
 * one by one for the rest, with 0 for anything unmatched. Modifier bits are tested separately and
 * ORed into a Java modifier mask.
 */
package valnotia.awt.vcl;

import java.awt.event.KeyEvent;

/**
 * Hilfsklasse zum Konvertieren von VCL Codes in Java Codes 
 * <p>
 */
public class KeyConvert implements IRmKeyCodes
{
    /**
     * Konvertiert VCL Codes in Java Codes 
     *
     * @param nEntryCode    VCL KeyCode 
     * 
     * @return int Java KeyCode ( KeyEvent )
     */ 
    public static final int svToJavaKeyCode( int nEntryCode )
    {
        // Nummerntast gedrueckt ?
        if( (nEntryCode >= SVKEY_0) && (nEntryCode <= SVKEY_9) )
        {
            // e.g. SVKEY_7 = 0x0107 gives 7 + VK_0 = VK_7.
            return( (nEntryCode - SVKEY_0) + JAVA_NUM_OFF );
        }
        // Alphataste gedrueckt ?
        else if( (nEntryCode >= SVKEY_A) && (nEntryCode <= SVKEY_Z) )
        {
            // e.g. SVKEY_C = 0x0202 gives 2 + VK_A = VK_C.
            return( (nEntryCode - SVKEY_A) + JAVA_ALPHA_OFF );
        }
        // Funktionstaste gedrueckt ?
        else if( (nEntryCode >= SVKEY_F1) && (nEntryCode <= SVKEY_F12) )
        {
            // Stops at F12 because VK_F13 onward is not contiguous with VK_F12 in KeyEvent, so
            // SVKEY_F13 to SVKEY_F26 fall through to the switch and come back 0.
            return( (nEntryCode - SVKEY_F1) + JAVA_FUNC_OFF );
        }


        // Compares the whole code, so a key with a modifier bit added, e.g. 0x1202, matches
        // neither the ranges nor any case and gives 0.
        switch( nEntryCode )
        {
            // Maustasten
            case MOUSE_LEFT:  return( KeyEvent.BUTTON1_MASK );
            // The mouse codes come back as the InputEvent button mask values, not as VK key codes.
            case MOUSE_MIDDLE:  return( KeyEvent.BUTTON2_MASK );
            case MOUSE_RIGHT:  return( KeyEvent.BUTTON3_MASK );

            case SVKEY_UP:  return( KeyEvent.VK_UP );
            case SVKEY_DOWN:  return( KeyEvent.VK_DOWN );
            case SVKEY_LEFT:  return( KeyEvent.VK_LEFT );
            case SVKEY_RIGHT:  return( KeyEvent.VK_RIGHT );
            case SVKEY_HOME:  return( KeyEvent.VK_HOME );
            case SVKEY_END:  return( KeyEvent.VK_END );
            case SVKEY_PAGEUP:  return( KeyEvent.VK_PAGE_UP );
            case SVKEY_PAGEDOWN:  return( KeyEvent.VK_PAGE_DOWN );

            case SVKEY_ADD:  return( KeyEvent.VK_ADD );
            case SVKEY_SUBTRACT:  return( KeyEvent.VK_SUBTRACT );
            case SVKEY_MULTIPLY:  return( KeyEvent.VK_MULTIPLY );
            case SVKEY_DIVIDE:  return( KeyEvent.VK_DIVIDE );
            case SVKEY_POINT:  return( KeyEvent.VK_DECIMAL );
            case SVKEY_COMMA:  return( KeyEvent.VK_COMMA );
            // These two come back as plain numbers and not as named KeyEvent constants.
            case SVKEY_LESS:  return( 60 );
            case SVKEY_GREATER:  return( 62 );
            case SVKEY_EQUAL:  return( KeyEvent.VK_EQUALS );

            case SVKEY_SPACE:  return( KeyEvent.VK_SPACE );
            case SVKEY_RETURN:  return( KeyEvent.VK_ENTER );
            case SVKEY_ESCAPE:  return( KeyEvent.VK_ESCAPE );
            case SVKEY_TAB:  return( KeyEvent.VK_TAB );
            case SVKEY_BACKSPACE:  return( KeyEvent.VK_BACK_SPACE );

            case SVKEY_INSERT:  return( KeyEvent.VK_INSERT );
            case SVKEY_DELETE:  return( KeyEvent.VK_DELETE );

            case SVKEY_HELP: return( KeyEvent.VK_HELP );

            // Only matches a code that is exactly one modifier bit; shift with MOD1, 0x3000,
            // matches no case and gives 0.
            case KEY_MOD1: return( KeyEvent.VK_CONTROL );
            case KEY_SHIFT: return( KeyEvent.VK_SHIFT );
            case KEY_MOD2: return( KeyEvent.VK_META );

            // These keys get an explicit 0, which callers cannot tell apart from an unknown code.
            case SVKEY_CUT: return( 0 );
            case SVKEY_COPY: return( 0 );
            case SVKEY_PASTE: return( 0 );
            case SVKEY_UNDO: return( 0 );
            case SVKEY_REPEAT: return( 0 );
            case SVKEY_FIND: return( 0 );
            case SVKEY_PROPERTIES: return( 0 );
            case SVKEY_FRONT: return( 0 );
            case SVKEY_CONTEXTMENU: return( 0 );
            case SVKEY_OPEN: return( 0 );
        }

        // 0 for every code not matched above, including SVKEY_F13 and above and combined modifier
        // codes.
        return( 0 );
    }

    /** 
     * Konvertiert VCL Modifier Codes in Java Modifier Codes 
     *
     * @param nEntryCode    VCL Modifier Code 
     * 
     * @return  Java Modifier Code ( KeyEvent )
     */ 
    public static int svToJavaModifiers( int nEntryCode )
    {
        // Each modifier bit is tested on its own and the key part is ignored, e.g. 0x3202 (shift,
        // MOD1 and C) gives SHIFT_MASK | CTRL_MASK.
        int nCode = 0;

        if ( ( nEntryCode & KEY_SHIFT ) != 0 )
            nCode |= KeyEvent.SHIFT_MASK;

        if ( ( nEntryCode & KEY_MOD1 ) != 0 )
            nCode |= KeyEvent.CTRL_MASK;

        // MOD2 maps to META; no bit here produces ALT_MASK.
        if ( ( nEntryCode & KEY_MOD2 ) != 0 )
            nCode |= KeyEvent.META_MASK;

        return( nCode );
    }
}
