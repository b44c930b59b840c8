/*
 * Backs an off-screen image with a screen-compatible virtual device of the given size, plus a
 * device on it that VCLGraphics instances draw onto. Pixel data for getSource is made lazily: the
 * first call creates a Dib, and updateDecoder fills it by reading the device into a bitmap. drawOn
 * copies the device onto a target VCLGraphics using that graphics' raster op and clip.
 */
package valnotia.awt.vcl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;

import valnotia.io.MemoryInputStream;
import valnotia.tools.Dib;

public class
VCLImage
	extends XImage
{


private		int id;
private		Dib		dib;
	private		int devId;

	private		VCLToolkit	toolkit;
	private		Component	target;

	VCLImage( VCLToolkit toolkit, int width, int height, Component target ) {
	this.width	= width;
	this.height	= height;
	    this.toolkit	= toolkit;
		this.target	= target;

	// A zero id from either native call is raised as NullPointerException; the size is set before
	// the device is created on the virtual device.
	id = toolkit.createScreenCompatibleDevice();

	if( id == 0 ) throw new NullPointerException( "VCLImage()" );

	VCLVirtualDevice.setSize( id, width, height );
		devId = VCLVirtualDevice.createDevice( id );
	if( devId == 0 ) throw new NullPointerException( "VCLImage(devId)" );

	flags |= ImageObserver.WIDTH | ImageObserver.HEIGHT | ImageObserver.FRAMEBITS;
    }


    public ImageProducer getSource() {
	if( dib == null ) {
	    dib = new Dib( true );
	    updateDecoder();
	}
		return dib;
    }


	/**
	 * Each call builds a new VCLGraphics, which duplicates devId, with colors and font taken from
	 * the target component.
	 */
	VCLGraphics getVCLGraphics() {
			return new VCLGraphics( devId, target.getForeground(),
							target.getBackground(), toolkit, target.getFont(), null );
	}

	public Graphics getGraphics() {
		return getVCLGraphics();
	}


    public void flush() {
	updateDecoder(); // refreshes the decoder's pixel data from the device
    }


    public void updateDecoder() {
	if( dib != null ) {
	    // Captures the whole image; the native bitmap is freed as soon as its bytes are copied
	    // out.
	    int id = getVCLGraphics().createBitmap( 0, 0, width, height );

	    byte data[] = VCLBitmap.getData( id );
	    VCLBitmap.free( id );

	    try {
		dib.readPixelData( new MemoryInputStream( data ));
	    } catch( Exception e ) {
		System.err.println( "VCLImage.updateDecoder(): " + e );
	    }
	    notifyWatchers();
	}
    }


    public void finalize() {
	// The device is freed before the virtual device it was created on.
	if( devId != 0 ) {
	 	VCLDevice.free( devId );
		devId = 0;
	}
	if( id != 0 ) {
	    VCLVirtualDevice.free( id );
	    id = 0;
	}
    }

	public boolean drawOn( VCLGraphics g, int x, int y, ImageObserver observer ) {
		Dimension dim = new Dimension( width, height );
    VCLDevice.copyTo( g.device_id, devId, new Point( 0, 0 ), dim,
                      new Point( x, y ), dim, g.rop, g.clipRect );

		return true;
	};

	public boolean drawOn( VCLGraphics g, int x, int y, Color bg, ImageObserver observer ) {
		// the background color is not used
		Dimension dim = new Dimension( width, height );
    VCLDevice.copyTo( g.device_id, devId, new Point( 0, 0 ), dim,
                      new Point( x, y ), dim, g.rop, g.clipRect );

		return true;
	};

	public boolean drawOn( VCLGraphics g, int x, int y, int width, int height, Color bg, ImageObserver observer ) {
    // The source is always the whole image; only the destination size comes from the arguments.
    VCLDevice.copyTo( g.device_id, devId, new Point( 0, 0 ), new Dimension( this.width, this.height ),
                      new Point( x, y ), new Dimension( width, height ), g.rop, g.clipRect );

		return true;
	};

	public boolean drawOn( VCLGraphics g, int x, int y, int width, int height, ImageObserver observer ) {
    VCLDevice.copyTo( g.device_id, devId, new Point( 0, 0 ), new Dimension( this.width, this.height ),
                      new Point( x, y ), new Dimension( width, height ), g.rop, g.clipRect );

		return true;
	};

	public boolean drawOn( VCLGraphics g, Color bg, ImageObserver observer, int dx1, int dy1, int dx2, int dy2,
										int sx1, int sy1, int sx2, int sy2 ) {
    // Corners are inclusive, so sx1 0 and sx2 9 give a source width of 10.
    VCLDevice.copyTo( g.device_id, devId, new Point( sx1, sy1 ), new Dimension( sx2-sx1+1,sy2-sy1+1 ),
                      new Point( dx1, dy1 ), new Dimension( dx2-dx1+1, dy2-dy1+1 ), g.rop, g.clipRect );

		return true;
	};

}    // class VCLImage
