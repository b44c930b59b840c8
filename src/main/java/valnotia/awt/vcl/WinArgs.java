/*
 * Bit flags for the style argument of the native createComponent call. Each nonzero constant is a
 * distinct single bit, so flags combine with OR. For example, WA_BORDER|WA_SIZEABLE is 0x10|0x20 =
 * 0x30. WA_NONE is zero and adds nothing. The bit 0x20000000 has no constant here.
 */
package valnotia.awt.vcl;

/**
 * The <code>WinArgs</code> class enumerates the Windows argument of 
 * Windows-styles of the method <code>createComponent</code> in the system
 * dependent JNI code.
 */

public interface WinArgs {
    int WA_NONE            = 0x00000000;
    int WA_SHOW            = 0x00000001;
    int WA_FULLSIZE        = 0x00000002;
    int WA_OPTIMUMSIZE     = 0x00000004;
    int WA_MINSIZE         = 0x00000008;
    /**
     * Used alone by the list and text field controls, and together with sizeable, moveable and
     * closeable by the dialog.
     */
    int WA_BORDER          = 0x00000010;
    int WA_SIZEABLE        = 0x00000020;
    int WA_MOVEABLE        = 0x00000040;
    int WA_CLOSEABLE       = 0x00000080;
    int WA_HSCROLL         = 0x00000100;
    int WA_VSCROLL         = 0x00000200;
    int WA_LEFT            = 0x00000400;
    int WA_CENTER          = 0x00000800;
    int WA_RIGHT           = 0x00001000;
    int WA_SPIN            = 0x00002000;
    int WA_SORT            = 0x00004000;
    /**
     * The Choice combobox combines this with WA_READONLY.
     */
    int WA_DROPDOWN        = 0x00008000;
    int WA_DEFBUTTON       = 0x00010000;
    int WA_PASSWORD        = 0x00020000;
    int WA_READONLY        = 0x00040000;
    int WA_OK              = 0x00080000;
    int WA_OK_CANCEL       = 0x00100000;
    int WA_YES_NO          = 0x00200000;
    int WA_YES_NO_CANCEL   = 0x00400000;
    int WA_RETRY_CANCEL    = 0x00800000;
    int WA_DEF_OK          = 0x01000000;
    int WA_DEF_CANCEL      = 0x02000000;
    int WA_DEF_RETRY       = 0x04000000;
    int WA_DEF_YES         = 0x08000000;
    int WA_DEF_NO          = 0x10000000;
    int WA_GROUP           = 0x40000000;
}
