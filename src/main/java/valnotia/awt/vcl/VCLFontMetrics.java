package valnotia.awt.vcl;

import java.awt.Font;
import java.awt.FontMetrics;

/**
 * FontMetrics backed by a native reference; every measurement is delegated to the native side.
 */
class VCLFontMetrics extends FontMetrics {

    private int id;

    /** Constructs a VCLFontMetrics object.
     *  @param font a font
     *  @param identifier the native font metrics reference, must not be 0
     *  @see #getAscent()
     *  @see #getDescent()
     *  @see #getLeading()
     */
    VCLFontMetrics(Font font, int identifier) {
	super(font);
	id = identifier;
	// Zero is rejected here, so in finalize zero marks only the already-released state.
	if( id == 0)
	  throw new NullPointerException( "VCLFontMetrics()");
    }

    /**
     * Frees the native metrics once; id is zeroed so repeated calls do nothing.
     */
    public void finalize() {
      if( id != 0) {
        FontMetricsNative.free( id);
        id = 0;
      }
    }

    /** Determines the ascent of the font described by 
     *  this <code>FontMetrics</code> object. The ascent 
     *  is the distance from the font's baseline to the 
     *  top of most alphaneumeric characters. 
     *  @return the ascent of the font.
     *  @see       java.awt.FontMetrics#getMaxAscent()
     */
    public int getAscent() {
      return FontMetricsNative.getAscent( id);
    }

    /**
     * Determines the descent of the font described by this
     * <code>FontMetrics</code> object.  The decent is the
     * distance from the font's baseline to the bottom of
     * most alphaneumeric characters that descend below the
     * baseline. 
     * @return the descent of this font
     * @see       java.awt.FontMetrics#getMaxDescent()
     */
    public int getDescent() {
      return FontMetricsNative.getDescent( id);
    }

    /**
     * Determines the leading of the  font described by this
     * <code>FontMetrics</code> object.  Leading is 
     * the suggested interline spacing for this font.
     * @return the leading of the font.
     * @see       java.awt.FontMetrics#getHeight()
     */
    public int getLeading() {
	return FontMetricsNative.getLeading( id);
    }

    /**
     * Determines the maximum advance width of any character 
     * in the font.
     * @return the maximum advance width.
     */
    public int getMaxAdvance() {
      // getWidths covers characters 0 to 0xFF, 256 entries, so the loop stays in bounds. Only
      // these characters count, and the result is 0 if no width is positive.
      int[] widths = getWidths();
      int max = 0;
      for( int i = 0; i < 256; i++)
        if( max < widths[ i])
          max = widths[ i];
      return max;
    }

    /**
     * Returns the advance width of the specified character 
     * in this font.
     * @param ch the character to be measured
     * @return	 the advance width of the specified character.
     */
    public int charWidth(char ch) {
      return FontMetricsNative.charWidth( id, ch);
    }

    /**
     * Returns the total advance width for showing the specified 
     * String in this <code>FontMetrics</code> object.
     * The advance is the distance from the leftmost
     * point to the rightmost point on the string's baseline.
     * <p>
     * Note that the advance of a String is not the sum of the advances
     * of its characters, measured in isolation, because:
     * <ul>
     * <li>space for hinting can be added
     * <li>kerning can adjust the widths of characters
     * </ul>
     * @return	    the advance width of the specified String.
     */
    public int stringWidth(String str) {
        return FontMetricsNative.stringWidth( id, str);
    }

    /**
     * Returns the total advance width for showing the specified
     * array of characters in this <code>FontMetrics</code> object.
     * The advance is the distance from the leftmost
     * point to the rightmost point on the string's baseline.
     * <p>
     * Note that the advance of a String is not the sum of the advances
     * of its characters, measured in isolation, because:
     * <ul>
     * <li>space for hinting can be added
     * <li>kerning can adjust the widths of characters
     * </ul>
     * @param   data	the array of characters to be measured
     * @param   off	the start offset of the characters in the array
     * @param   len	the number of characters to be measured from the array.
     * @return	    the advance width of the sub-array of the specified
     *                  <code>char</code> array.
     */
    public int charsWidth(char data[], int off, int len) {
	// Measured as one string so the native side can apply kerning instead of summing single
	// widths. An off or len outside data makes the String constructor throw
	// IndexOutOfBoundsException.
	return stringWidth(new String(data, off, len));
    }

    /**
     * Returns the total advance width for showing the specified 
     * array of bytes in this <code>FontMetrics</code> object.
     * The advance is the distance from the leftmost
     * point to the rightmost point on the string's baseline.
     * <p>
     * Note that the advance of a String is not the sum of the advances
     * of its characters, measured in isolation, because:
     * <ul>
     * <li>space for hinting can be added
     * <li>kerning can adjust the widths of characters
     * </ul>
     * @param   data	    the array of bytes to be measured
     * @param   off	    the start offset of the bytes in the array
     * @param   len	    the number of bytes to be measured 
     * @return	    the advance width of the specified byte array.
     */
    public int bytesWidth(byte data[], int off, int len) {
	// Bytes are decoded with the platform default charset before measuring; bad off or len throws
	// IndexOutOfBoundsException.
	return stringWidth(new String(data, off, len));
    }

    /**
     * Gets the advance widths of the first 256 characters in the font.  
     * The widths are defined in terms of the character set of this font.
     * @return		    an array storing the advance widths of the 
     * 				characters in this font's character set
     */
    public int[] getWidths() {
	// Range 0 to 0xFF inclusive, giving 256 widths.
	return FontMetricsNative.charWidths( id, (short)0, (short)0xFF);
    }

    /**
     * Gets the font height of the font described by this 
     * <code>FontMetrics</code> object. The standard way to move the
     * cursor from one line of text to the next is to move down
     * by a pixel amount based on the font height of the font.
     *  @return  the font height of this <code>FontMetrics</code> object.
     *  @see 	java.awt.FontMetrics#getMaxAscent()
     */
    public int getHeight() {
	return FontMetricsNative.getHeight( id);
    }
    
    /**
     * Returns a native font reference as an int, not a java.awt.Font.
     */
    public int getFontId()
    {
      return FontMetricsNative.getFont( id);
    }
}
