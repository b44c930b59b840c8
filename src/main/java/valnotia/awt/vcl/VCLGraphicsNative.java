/*
 * Declares the static native entry points that VCLGraphics calls. All of them except dup take as
 * their first argument the graphics id that VCLDevice.getGraphics returned.
 */
package valnotia.awt.vcl;

import java.awt.image.ColorModel;

class VCLGraphicsNative {
	// Native methods for VCLGraphics.

	static final native int dup( int deviceId );
	static final native void free( int graphicsId );

	static final native void resetClipRegion( int graphicsId );
	/**
	 * VCLGraphics passes device coordinates here, after adding its offsets.
	 */
	static final native void setClipRegion( int graphicsId, int toolkitId, int x, int y,
												int width, int height );
	static final native void intersectClipRegion( int graphicsId, int toolkitId, int x, int y,
												int width, int height );
	/**
	 * rop is one of the ROP_ constants in VCLGraphics.
	 */
	static final native void setRasterOp( int graphicsId, int rop );
	static final native void setFont( int graphicsId, int fontId );

	static final native void drawLine( int graphicsId, int color,
						int x1, int y1, int x2, int y2 );
	/**
	 * Colors are ARGB ints already XORed with VCLGraphics.COL_TRANS, and shapes take separate line
	 * and fill colors.
	 */
	static final native void drawPolyLine( int graphicsId, int lineColor, int fillColor,
						int xpoints[], int ypoints[], int npoints );
	static final native void drawArc( int graphicsId, int lineColor, int fillColor,
						int x, int y, int width, int height, int startAngle, int arcAngle );
	static final native void drawPie( int graphicsId, int lineColor, int fillColor,
						int x, int y, int width, int height, int startAngle, int arcAngle );
	static final native void drawOval( int graphicsId, int lineColor, int fillColor,
						int x, int y, int width, int height );
	static final native void drawRect( int graphicsId, int lineColor, int fillColor,
						int x, int y, int width, int height );
	static final native void drawRoundedRect( int graphicsId, int lineColor, int fillColor,
						int x, int y, int width, int height, int arcWidth, int arcHeight );
	static final native void drawPolygon( int graphicsId, int lineColor, int fillColor,
						int xpoints[], int ypoints[], int npoints );
	/**
	 * y arrives already raised by the current font's ascent.
	 */
	static final native void drawString( int graphicsId, int color, int x, int y, String data );
	static final native void drawChars(int graphicsId, int color, char[] data, int offset, int length, int x, int y);

	/**
	 * Returns an int handle that VCLGraphics wraps in a VCLFontMetrics.
	 */
	static final native int getFontMetrics( int graphicsId );

	static final native String[] getFontList( int graphicsId );
	static final native int getScreenResolution( int graphicsId );
	/**
	 * Returns a bitmap id, which VCLImage reads with VCLBitmap.getData and releases with
	 * VCLBitmap.free.
	 */
	static final native int createBitmap( int graphicsId, int x, int y, int w, int h );
	static final native int createBitmapView( int graphicsId, int bitmapId, int w, int h );
	static final native ColorModel getColorModel( int graphicsId );
}
