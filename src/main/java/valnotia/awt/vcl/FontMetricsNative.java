package valnotia.awt.vcl;

/**
 * Native font metrics calls; every call takes the interface handle, and free must be called last.
 */
class FontMetricsNative {

    static native void free           ( int FontMetricsInterface);
    static native int  getFont        ( int FontMetricsInterface);
    static native int  getLeading     ( int FontMetricsInterface);
    static native int  getAscent      ( int FontMetricsInterface);
    static native int  getDescent     ( int FontMetricsInterface);
    static native int  getHeight      ( int FontMetricsInterface);
    static native int  charWidth      ( int FontMetricsInterface, char a1);
    /**
     * Presumably asks for widths over a range of chars given as shorts.
     */
    static native int[] charWidths    ( int FontMetricsInterface, short a1, short a2);
    static native int  stringWidth    ( int FontMetricsInterface, String a1);
    static native int  stringWidthArray(int FontMetricsInterface, String a1, int[] a2);
}
