/*
 * Native font metrics queries, each on an int handle; the sizes and widths come back as ints from
 * the native side.
 */
package valnotia.awt.vcl;

class FontMetricsNative {

    static native void free           ( int FontMetricsInterface);
    /**
     * Returns an int, not a java.awt.Font.
     */
    static native int  getFont        ( int FontMetricsInterface);
    static native int  getLeading     ( int FontMetricsInterface);
    static native int  getAscent      ( int FontMetricsInterface);
    static native int  getDescent     ( int FontMetricsInterface);
    static native int  getHeight      ( int FontMetricsInterface);
    static native int  charWidth      ( int FontMetricsInterface, char c);
    /**
     * The widths of the chars from first to last, both included.
     */
    static native int[] charWidths    ( int FontMetricsInterface, short first, short last);
    static native int  stringWidth    ( int FontMetricsInterface, String str);
    /**
     * Takes the string and an int array besides the handle.
     */
    static native int  stringWidthArray(int FontMetricsInterface, String a1, int[] a2);
}
