package valnotia.awt.vcl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.io.IOException;

import valnotia.io.MemoryOutputStream;
import valnotia.tools.Dib;
import valnotia.tools.DibListener;

/**
 * Diese Klasse dient zum puffern von Image Objekten.
 * Das heisst, Image-Daten werden um einmal ueber den Nativen Weg,
 * und beim erneuten Zeichnen durch X-Views gezeichnet.
 */
public class BmpImage extends XImage implements DibListener {

    /**
     * Buffers image data: pixels arrive through the Dib, go into a native bitmap (bmpId), and are
     * drawn through a view (xviewId) that is rebuilt when the bitmap changes.
     */
    private ImageProducer producer;

    private int bmpId;
    private int xviewId;

    private boolean valid;
    private Dib dib;

    /**
     * consuming is true while production runs, so prepare starts the producer only once; done is
     * set when production ends, whether it succeeded or failed.
     */
    private boolean consuming;
    private boolean done;
    /**
     * Set when a new native bitmap was built; drawView then recreates its view, because the old
     * view still points at the freed bitmap.
     */
    private boolean newBmp;

    /**
     * Reused for pixel and mask data; it is reset between the two writes and after each fill so
     * stale bytes never leak into the next bitmap.
     */
    private MemoryOutputStream out= new MemoryOutputStream();

    BmpImage(VCLToolkit toolkit, ImageProducer producer) {
        this.producer= producer;
        dib= new Dib( this );
    }

    /**
     * Rebuilds the native bitmap from the current Dib contents. On an IOException the old bitmap
     * stays, but the image is still marked valid and new.
     */
    void fillFromDib() {
        // data and mask pixel-data
        byte[] bData= null;
        byte[] mData= null;
        try {
            // Daten anfordern
            dib.writePixelData( out );
            bData= out.getBytes();

            if( dib.hasMask() ) {
                // Reset so that the mask bytes do not get appended after the pixel bytes.
                out.reset();
                dib.writeMaskData( out );
                mData= out.getBytes();
            }

            // Synchronized with drawView so a view is never built on a bitmap that is being freed
            // and replaced.
            synchronized( this ) {
                if( bmpId!=0 )
                    VCLBitmap.free( bmpId );

                // Uses width and height from setDimensions; these must arrive before pixel data,
                // or the bitmap gets wrong sizes.
                bmpId= VCLBitmap.create( bData,mData, width,height );
                if( bmpId==0 )
                    throw new NullPointerException( "BmpImage.fillFromDib(createBitmap)" );
            }
        } catch( IOException e ) {
            System.err.println( "BmpImage.fillFromDib()" );
        }
        out.reset();
        valid= true;
        newBmp= true;
    }

    /**
     * Startet bei Bedarf die Bilderzeugung und liefert, ob das Bild fertig ist.
     */
    public boolean prepare(int w, int h, ImageObserver ob) {
        if( ! done ) {
            addWatcher( ob );

            // Guards against starting a second production run while one is already feeding the
            // Dib.
            if( ! consuming ) {
                consuming= true;
                producer.startProduction( dib );
            }
        }
        return done;
    }

    /**
     * Only registers the observer; unlike prepare it never starts production.
     */
    public int check(int w, int h, ImageObserver ob) {
        if( ! done )
            addWatcher( ob );

        return flags;
    }

    public void setDimensions(int w, int h) {
        width= w;
        height= h;
        flags |= ImageObserver.WIDTH|ImageObserver.HEIGHT;
        notifyWatchers();
    }

    /**
     * Production continues after a finished frame; an abort resets the image so it can be produced
     * again. Watchers are notified for every status.
     */
    public void imageEvent(int status, Dib dib) {
        switch( status ) {
        case ImageConsumer.IMAGEERROR:
            producer.removeConsumer( dib );
            consuming= false;
            done= true;
            flags |= ImageObserver.ERROR|ImageObserver.ABORT;
            break;
        case ImageConsumer.SINGLEFRAMEDONE:
            fillFromDib();
            flags |= ImageObserver.FRAMEBITS;
            break;
        case ImageConsumer.STATICIMAGEDONE:
            producer.removeConsumer( dib );
            fillFromDib();

            consuming= false;
            done= true;
            flags |= ImageObserver.ALLBITS;
            break;
        case ImageConsumer.IMAGEABORTED:
            producer.removeConsumer( dib );
            reset();

            consuming= false;
            done= false;
            flags |= ImageObserver.ABORT;
            break;
        default:
            System.err.println("### BmpImage.imageEvent - unknown status:"+status);
        }
        notifyWatchers();
    }

    /**
     * Liefert das Image-Source Objekt
     */
    public ImageProducer getSource() {
        return producer;
    }

    public Graphics getGraphics() {
        return null;
    }

    /**
     * Verwerfen alter Daten, damit ein neuer Aufbau geschehen kann
     */
    public void flush() {
        // After this, the next prepare or drawOn restarts production from the producer.
        dib.flush();
        valid= false;
        flags= 0;
        done= false;
        consuming= false;
    }

    public void finalize() {
        if( bmpId!=0 ) {
            VCLBitmap.free( bmpId );
            bmpId=0;
        }
        if( xviewId!=0 ) {
            XViewNative.free( xviewId );
            xviewId=0;
        }
    }

    // helper
    /**
     * Interne Funktion zum Darstellen des Bitmap Puffers.
     */
    private final synchronized void drawView(
        VCLGraphics g, int x,int y, float zoomx,float zoomy )
    {
        // createView
        if( newBmp ||! XViewNative.setGraphics( xviewId,g.graphics_id ) ) {
            // dispose and recreate
            if( xviewId!=0 )
                XViewNative.free( xviewId );
            xviewId= 0;

            if( bmpId!=0 )
                xviewId= g.createBitmapView( bmpId, width,height );

            if( xviewId==0 )
                throw new NullPointerException( "BmpImage.drawView(xviewId)" );
            newBmp= false;
        }

        // actual drawing
        XViewNative.setZoom( xviewId, zoomx,zoomy );
        XViewNative.draw( xviewId, x,y );
    }

    /**
     * Schreibt den Bitmap Puffer auf eine XGraphics
     */
    public boolean drawOn(
        VCLGraphics g, int x,int y, int width,int height,
        Color bgcolor, ImageObserver w )
    {
        prepare(0,0,w);
        if( valid ) {
            // calc scale-factors
            float xscale= (float)width/this.width;
            float yscale= (float)height/this.height;
            drawView( g, x,y, xscale,yscale );
        }
        return done;
    }

    public boolean drawOn(
        VCLGraphics g, int x,int y, int width,int height, ImageObserver w )
    {
        prepare(0,0,w);
        if( valid ) {
            // calc scale-factors
            float xscale= (float)width/this.width;
            float yscale= (float)height/this.height;
            drawView( g, x,y, xscale,yscale );
        }
        return done;
    }

    public boolean drawOn(
        VCLGraphics g, int x,int y, Color bgcolor, ImageObserver w )
    {
        prepare(0,0,w);
        if( valid )
            drawView( g, x,y, 1,1 );
        return done;
    }

    public boolean drawOn(
        VCLGraphics g, int x,int y, ImageObserver w )
    {
        prepare(0,0,w);
        if( valid )
            drawView( g, x,y, 1,1 );
        return done;
    }

    public boolean drawOn(
        VCLGraphics g, Color bgcolor, ImageObserver w,
        int dx1, int dy1, int dx2, int dy2,
        int sx1, int sy1, int sx2, int sy2)
    {
        prepare(0,0,w);
        if( valid ) {
            Shape savedClip= null;
            // we do only a part of the bitmap
            if( sx1!=0 || sy1!=0 || sx2-sx1!=width || sy2-sy1!=height ) {
                savedClip= g.getClip();
                // The +1 counts the end coordinates as inclusive, e.g. dx1=10, dx2=19 gives a
                // width of 10. dx1, dy1 are device coordinates, clipRect takes logical ones.
                g.clipRect( dx1-g.x_off,dy1-g.y_off, dx2-dx1+1,dy2-dy1+1 );
            }

            // Zoom is destination span over source span, e.g. a source of 0..100 drawn into 0..200
            // gives 2.0. The origin moves back by the zoomed sx1, sy1, so that they land on dx1, dy1.
            float zoomx= ((float)dx2-dx1)/((float)sx2-sx1);
            float zoomy= ((float)dy2-dy1)/((float)sy2-sy1);
            drawView( g, dx1-Math.round(sx1*zoomx),dy1-Math.round(sy1*zoomy), zoomx,zoomy );

            if( savedClip!=null )
                g.setClip( savedClip );

        }
        return done;
    }


}
