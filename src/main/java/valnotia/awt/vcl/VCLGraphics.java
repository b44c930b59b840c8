/*
 * Implements AWT Graphics on top of a native drawing handle. The constructor duplicates a native
 * device and gets a graphics id for it, and every drawing method adds the offsets x_off/y_off to
 * its coordinates before calling VCLGraphicsNative or VCLDevice. Colors are kept both as Color
 * objects for the getters and as packed ints with the top byte flipped by COL_TRANS, and the
 * packed ints are what native code receives. The clip is kept in device coordinates, with null
 * meaning the whole area, reported as 0,0,4096,4096. dispose or finalize must release both native
 * ids.
 */
package valnotia.awt.vcl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;

public class
VCLGraphics
    extends Graphics
{
        static final short ROP_OVERPAINT = 0;
        static final	short ROP_XOR = 1;
        static final short ROP_0 = 2;
        static final short ROP_1 = 3;
        static final short ROP_INVERT = 4;

    /**
     * Used in place of a null color passed to setColor or setBackground.
     */
    static final Color DEF_COLOR = Color.black;
    static final Color DEF_BG_COLOR = Color.white;

    /**
     * XORed into each getRGB value before it reaches native code, flipping the alpha byte: opaque
     * black 0xFF000000 becomes 0. Fill methods pass it as the line color and outline methods pass
     * it as the fill color.
     */
    static final int COL_TRANS	      = 0xFF000000;

    int		graphics_id;		// native graphics id
    int		device_id;		// native device id
	private VCLToolkit vcltoolkit;
    int		x_off, y_off;		// logical translation
    Rectangle	clipRect;		// clip area in device coordinates or null for 'entire area'
    private Color	color;			// current drawing color
    /**
     * Follows color in paint mode and xorColor in XOR mode.
     */
    int			colorRGB;		// xor'ed color
    int         bgrndRGB;							// current background
    private Color 	background;				// current background
    private Color	xorColor;		// current xor color
    int		rop = ROP_OVERPAINT;	// current rasterop
    private Font	font;			// current font
    /**
     * Kept matched to font by setFont; drawString reads its ascent.
     */
    private VCLFontMetrics metrics;		// current metrics



    /**
     * Passing null metrics makes setFont read them from the native side.
     */
    VCLGraphics( int deviceId, VCLToolkit toolkit ) {
        this( deviceId, DEF_COLOR, DEF_BG_COLOR, toolkit, toolkit.getDefaultFont(), null );
    }



    /**
     * Duplicates the device so this object owns its own device id. Both that id and the graphics
     * id are freed in dispose, or else in finalize.
     */
    VCLGraphics(int deviceId, Color fg, Color bg,
                VCLToolkit vcltoolkit, Font f, VCLFontMetrics m) {
		// Set first because setFont below asks the toolkit for a font peer.
		this.vcltoolkit = vcltoolkit;
		

	// A zero id, from the caller or from either native call, is raised as NullPointerException;
	// the setters below all need graphics_id.
	if( deviceId == 0 ) throw new NullPointerException( "VCLGraphics()" );
	device_id = VCLDevice.dup( deviceId );
	if( device_id == 0 ) throw new NullPointerException( "VCLGraphics()" );
	graphics_id = VCLDevice.getGraphics( device_id );
	if( graphics_id == 0 ) throw new NullPointerException( "VCLGraphics()" );

	// rop already holds ROP_OVERPAINT from its initializer, so setColor derives colorRGB from the
	// color itself; setPaintMode then sends the mode to native code.
	setFont( f, m );
	setColor( fg );
	setBackground( bg );
	resetClipArea();
	setPaintMode();
    }

	int getGraphicsId() { return graphics_id; }

    public void resetClipArea() {
	clipRect = null;
	VCLGraphicsNative.resetClipRegion( graphics_id );
    }


    /**
     * Fills with bgrndRGB and puts COL_TRANS in the line-color slot.
     */
    public void clearRect(int x, int y, int width, int height ) {
		VCLGraphicsNative.drawRect( graphics_id, COL_TRANS, bgrndRGB, x + x_off, y + y_off, width, height );
    }


    /**
     * bg.getRGB() is called directly, so a null bg throws NullPointerException.
     */
    public void clearRect( int x, int y, int width, int height, Color bg ) {
		VCLGraphicsNative.drawRect( graphics_id, COL_TRANS, bg.getRGB() ^ COL_TRANS, x + x_off, y + y_off,
						width, height );
    }


    void setBackground( Color bg ) {
	background = ( bg != null ) ? bg : DEF_BG_COLOR;
	bgrndRGB = background.getRGB() ^ COL_TRANS;
    }


    /**
     * Intersects in logical coordinates, because getClipBounds removes the offsets and setClip
     * adds them back.
     */
    public void clipRect(int x, int y, int width, int height) {
	if( clipRect != null )
	    setClip( getClipBounds().intersection( new Rectangle( x, y, width, height)));
	else
	    setClip( new Rectangle( x, y, width, height ));
    }


    public void setClip(int x, int y, int width, int height) {
	// The full-area rectangle that getClipBounds reports for a null clip is turned back into no
	// clip.
	if( x == 0 && y == 0 && width == 4096 && height == 4096 ) {
	    resetClipArea();
	    return;
	}

	// Reuses the stored Rectangle. setClip(Shape) then copies it onto itself and adds the offsets,
	// so the logical values written here end up in device coordinates.
	if( clipRect != null ) {
	    clipRect.setBounds(x, y, width, height);
	    setClip( clipRect );
	} else
	    setClip( new Rectangle( x, y, width, height ));
    }


    /**
     * A null Shape clears the clip; any Shape other than a Rectangle is rejected.
     */
    public void setClip( Shape clip ) {
	if( clip == null ) {
	    resetClipArea();
	    return;
	}

	if( clip instanceof Rectangle ) {
	    if( clipRect != null )
		clipRect.setBounds( (Rectangle) clip );
	    else
		clipRect = new Rectangle( (Rectangle) clip );
	} else {
	    throw new IllegalArgumentException( "setClip(Shape) only supports Rectangle objects" );
	}

	// Converts logical to device coordinates, e.g. logical 5,5 with offsets 10,20 is stored as
	// 15,25.
	clipRect.translate( x_off, y_off );

	// This is how create() passes on a null clip: getClipBounds gives 0,0,4096,4096, which matches
	// here once shifted, so the clip is reset.
	if( clipRect.x == x_off && clipRect.y == y_off && clipRect.width == 4096 && clipRect.height == 4096 ) {
	    resetClipArea();
	    return;
	}

		// the native call also takes the toolkit's id
	VCLGraphicsNative.setClipRegion( graphics_id,
												vcltoolkit.getId(),
						   clipRect.x, clipRect.y,
				clipRect.width, clipRect.height );
    }


    /**
     * Source and destination are the same device; the current raster op and the device-space clip
     * apply.
     */
    public void copyArea(int x, int y, int width, int height, int dx, int dy) {
	Dimension	dim = 	new Dimension(width, height );
    VCLDevice.copyTo( device_id, device_id, new Point(x + x_off, y + y_off), dim,
                      new Point(x + x_off + dx, y + y_off + dy), dim,
                      rop, clipRect );
    }


    /**
     * The copy duplicates the device again and must be disposed on its own. translate must run
     * before setClip, since setClip adds the copy's offsets to the logical clip.
     */
    public Graphics create() {
	VCLGraphics g = new VCLGraphics( device_id, color, background, vcltoolkit, font, metrics );
	g.translate(x_off, y_off);
		g.setClip(getClipBounds());
	return g;
    }




    /**
     * The new origin is x,y in this object's space. The clip is 0,0,width,height relative to that
     * origin, within this object's clip.
     */
    public Graphics create( int x, int y, int width, int height ) {
	VCLGraphics g = new VCLGraphics( device_id, color, background, vcltoolkit, font, metrics );
	// Example: with x_off 10 and x 5 the copy's x_off is 15, so its 0,0,width,height clip starts
	// at device x 15.
	g.translate( x + x_off, y + y_off );
	g.setClip( 0, 0, width, height );
	// Subtracting the copy's offsets moves this device-space clip into the copy's logical space,
	// e.g. device x 20 becomes 5, before intersecting.
	if( clipRect != null )
	    g.clipRect( clipRect.x - g.x_off, clipRect.y - g.y_off, clipRect.width, clipRect.height );
		return g;
    }


    /**
     * Releases the native handles; finalize releases them when dispose was never called.
     */
    public void dispose() {
	// finalize zeroes each id after freeing it, so repeated calls free nothing twice.
	finalize();
    }


    public void finalize() {
	if( graphics_id != 0 ) {
	    VCLGraphicsNative.free( graphics_id );
	    graphics_id = 0;
	}
	if( device_id != 0 ) {
	    VCLDevice.free( device_id );
	    device_id = 0;
	}
    }


    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
	VCLGraphicsNative.drawArc( graphics_id, colorRGB, COL_TRANS, x + x_off, y + y_off, width,
						height, startAngle, arcAngle );
    }


    /**
     * Decodes with the platform default charset, then draws like drawString.
     */
    public void drawBytes(byte[] data, int offset, int length, int x, int y) {
	drawString( new String( data, offset, length ), x, y );
    }


    public void drawChars(char[] data, int offset, int length, int x, int y) {
	drawString( new String( data, offset, length ), x, y );
    }


    /**
     * Every drawImage overload casts to XImage, so other Image types throw ClassCastException;
     * only the destination is offset.
     */
    public boolean drawImage( Image img, int x, int y, Color bg, ImageObserver io ) {
	return ( (XImage) img ).drawOn( this, x + x_off, y + y_off, bg, io );
    }


    public boolean drawImage( Image img, int x, int y, ImageObserver io ) {
	return ( (XImage) img ).drawOn( this, x + x_off, y + y_off, io );
    }


    public boolean drawImage( Image img, int x, int y, int width, int height, Color bg, ImageObserver io ) {
	return ( (XImage) img ).drawOn( this, x + x_off, y + y_off, width, height, bg, io );
    }


    public boolean drawImage( Image img, int x, int y, int width, int height, ImageObserver io ) {
	return ( (XImage) img ).drawOn( this, x + x_off, y + y_off, width, height, io );
    }


    public boolean drawImage( Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bg, ImageObserver io ) {
	// source coordinates are image coordinates and are not translated
	return ( (XImage) img ).drawOn( this, bg, io, dx1 + x_off, dy1 + y_off, dx2 + x_off, dy2 + y_off, sx1, sy1,
							    sx2, sy2 );
    }


    public boolean drawImage( Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver io ) {
	return ( (XImage) img ).drawOn( this, (Color) null, io, dx1 + x_off, dy1 + y_off, dx2 + x_off, dy2 + y_off, sx1, sy1,
							    sx2, sy2 );
    }


    public void drawLine(int x1, int y1, int x2, int y2) {
	VCLGraphicsNative.drawLine( graphics_id, colorRGB, x1 + x_off, y1 + y_off,
						x2 + x_off, y2 + y_off );
    }


    public void drawOval(int x, int y, int width, int height) {
	VCLGraphicsNative.drawOval( graphics_id, colorRGB, COL_TRANS, x + x_off, y + y_off,
						width, height );
    }


    /**
     * Polygon copies the arrays, so translate shifts the copy and not the caller's arrays.
     */
    public void drawPolygon(int[] xpoints, int[] ypoints, int npoints) {
	Polygon p = new Polygon( xpoints, ypoints, npoints );
	p.translate( x_off, y_off );

	VCLGraphicsNative.drawPolygon( graphics_id, colorRGB, COL_TRANS,
						p.xpoints, p.ypoints, p.npoints );
    }


    public void drawPolygon(Polygon p) {
	drawPolygon( p.xpoints, p.ypoints, p.npoints );
    }


    public void drawPolyline(int[] xpoints, int[] ypoints, int npoints) {
	Polygon p = new Polygon( xpoints, ypoints, npoints );
	p.translate( x_off, y_off );

	VCLGraphicsNative.drawPolyLine( graphics_id, colorRGB, COL_TRANS, p.xpoints, p.ypoints, p.npoints );
    }



    public void drawRect(int x, int y, int width, int height) {
	// an AWT outline covers width + 1 by height + 1 pixels
	VCLGraphicsNative.drawRect( graphics_id, colorRGB, COL_TRANS, x + x_off, y + y_off,
					 width + 1, height + 1 );
    }

    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
	VCLGraphicsNative.drawRoundedRect( graphics_id, colorRGB, COL_TRANS, x + x_off, y + y_off, width,
					height, arcWidth, arcHeight );
    }


    /**
     * y is the AWT baseline. The native call gets it raised by the ascent: y 20, ascent 12 and
     * y_off 0 send 8.
     */
    public void drawString(String str, int x, int y) {
	VCLGraphicsNative.drawString( graphics_id, colorRGB,
						x + x_off,
						y + y_off - metrics.getAscent(),
						str );
    }


    /**
     * Attributes are dropped; only the characters from first() up to DONE are drawn.
     */
    public void drawString(AttributedCharacterIterator iterator, int x, int y) {
	StringBuffer text = new StringBuffer();
	for( char c = iterator.first(); c != CharacterIterator.DONE; c = iterator.next() )
	    text.append( c );
	drawString( text.toString(), x, y );
    }


    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
	if( arcAngle >= 360 ) {
	    // a full circle is drawn as a filled oval
	    VCLGraphicsNative.drawOval( graphics_id, COL_TRANS, colorRGB, x + x_off, y + y_off, width, height );
	} else {
	    // Smaller angles draw a pie, with the current color as fill and no outline.
	    VCLGraphicsNative.drawPie( graphics_id, COL_TRANS, colorRGB, x + x_off, y + y_off, width,
						height, startAngle, arcAngle );
	}
    }


    public void fillOval(int x, int y, int width, int height) {
	VCLGraphicsNative.drawOval( graphics_id, COL_TRANS, colorRGB, x + x_off, y + y_off,
						width, height );
    }


    public void fillPolygon(int[] xpoints, int[] ypoints, int npoints) {
	Polygon p = new Polygon( xpoints, ypoints, npoints );
	p.translate( x_off, y_off );

	VCLGraphicsNative.drawPolygon( graphics_id, COL_TRANS, colorRGB,
						p.xpoints, p.ypoints, p.npoints );
    }


    public void fillPolygon(Polygon polygon) {
	fillPolygon( polygon.xpoints, polygon.ypoints, polygon.npoints );
    }


    /**
     * Unlike drawRect, no pixel is added to the size.
     */
    public void fillRect(int x, int y, int width, int height) {
	VCLGraphicsNative.drawRect( graphics_id, COL_TRANS, colorRGB, x + x_off, y + y_off,
						width, height );
    }


    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
	VCLGraphicsNative.drawRoundedRect( graphics_id, COL_TRANS, colorRGB, x + x_off, y + y_off,
						width, height, arcWidth, arcHeight );
    }


    /**
     * Only Rectangles are accepted as clips, so the bounds are the clip itself.
     */
    public Shape getClip() {
		return getClipBounds();
    }


    /**
     * Returns a fresh Rectangle each time and removes the offsets, e.g. device 15,25 with offsets
     * 10,20 gives 5,5.
     */
    public Rectangle getClipBounds() {
	Rectangle rect;

	if( clipRect == null ) {
	    rect = new Rectangle( 0, 0, 4096, 4096 );
	} else {
	    rect = new Rectangle( clipRect );
	    rect.translate( -x_off, -y_off );
	}
		return rect;
    }


    public Color getColor() {
		return color;
    }


    public Font getFont() {
		return font;
    }


    public FontMetrics getFontMetrics() {
		return metrics;
    }


    public FontMetrics getFontMetrics(Font f) {
	FontMetrics fm;
	Font f1 = font;

	// temporarily switch to the requested font and restore the old one afterwards
	setFont( f );
	fm = getFontMetrics();
	// Restoring calls setFont again, which re-reads metrics because the cached ones now belong to
	// f.
	setFont( f1 );
	return fm;
    }


    public void setColor( Color c ) {
		this.color = c != null ? c : DEF_COLOR;
	// In XOR mode the packed color stays tied to xorColor; a new color takes effect after
	// setPaintMode.
	if( rop == ROP_OVERPAINT ) {
	    this.colorRGB = this.color.getRGB() ^ COL_TRANS;
	} else {
	    this.colorRGB = xorColor.getRGB() ^ COL_TRANS;
	}
    }


    public void setFont( Font f ) {
	// The native font changes only for a new non-null font; the peer is found by name and style,
	// then sized.
	if( this.font != f && f != null ) {
	    VCLFontPeer peer = (VCLFontPeer) vcltoolkit.getFontPeer( f.getName(), f.getStyle() );
	    peer.setSize( f.getSize() );
	    VCLGraphicsNative.setFont( graphics_id, peer.getID() );
	}

		// Metrics are read from native code only when none are cached or the cached ones belong to
		// another font.
		if(metrics == null || metrics.getFont() != f) {
		int fontMetrics = VCLGraphicsNative.getFontMetrics( graphics_id );
			metrics = new VCLFontMetrics( f, fontMetrics );
		}
		this.font = f;
    }


    public void setFont( Font f, VCLFontMetrics fontMetrics ) {
	if( fontMetrics == null ) {
	    setFont( f );
	    return;
	}

	// With supplied metrics the native font is still set, but the metrics are used as given.
	font = f;

	if( font != null ) {
	    VCLFontPeer peer = (VCLFontPeer) vcltoolkit.getFontPeer( font.getName(), font.getStyle() );
	    peer.setSize( f.getSize() );
	    VCLGraphicsNative.setFont( graphics_id, peer.getID() );
	}

	metrics = fontMetrics;
    }


    public void setPaintMode() {
	rop = ROP_OVERPAINT;
	// Recomputes colorRGB from color, dropping the XOR color.
	colorRGB = color.getRGB() ^ COL_TRANS;
	VCLGraphicsNative.setRasterOp( graphics_id, rop );
    }


    public void setXORMode( Color c ) {
	// c must not be null, since getRGB is called on it.
	xorColor = c;
	rop = ROP_XOR;
	colorRGB = xorColor.getRGB() ^ COL_TRANS;
	VCLGraphicsNative.setRasterOp( graphics_id, rop );
    }


    public String toString() {
		return super.toString();
    }


    public void translate(int x, int y) {
	// Offsets accumulate and affect only later coordinates; the stored clip keeps its device
	// position.
	x_off += x;
	y_off += y;
    }


	public	String[]	getFontList() {
		return VCLGraphicsNative.getFontList( graphics_id );
	}

	public	int		getScreenResolution() {
			return VCLGraphicsNative.getScreenResolution( graphics_id );
		}

		public	ColorModel	getColorModel() {
			return VCLGraphicsNative.getColorModel( graphics_id );
		}

		/**
		 * The position is translated here.
		 */
		public int createBitmap( int x, int y, int w, int h ) {
			return VCLGraphicsNative.createBitmap( graphics_id, x + x_off, y + y_off, w, h );
		}

		public int createBitmapView( int bitmapId, int width, int height ) {
			// Zero sizes pass; only negative ones are rejected.
			if( width < 0 || height < 0 ) {
				throw new IllegalArgumentException(
					"VCLGraphics.createBitmapView(" + width + ", " + height + ")" );
			}
			return VCLGraphicsNative.createBitmapView( graphics_id, bitmapId, width, height );
		}
}   // class VCLGraphics
