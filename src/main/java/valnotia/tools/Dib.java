/*
 * Converts between BMP-style device-independent bitmap bytes and AWT images, in both directions.
 * As a producer, readPixelData parses the headers, palette and bottom-up padded rows, unpacks them
 * into top-down palette indices or opaque ARGB ints, and pushes the result to every registered
 * consumer. As a consumer, it takes setDimensions, setColorModel and setPixels calls and packs the
 * incoming pixels into bottom-up rows in pixData. Alongside them it keeps a 1-bit transparency
 * mask in mskData, and it switches to 24-bit colour when a block arrives with a different colour
 * model. writePixelData and writeMaskData then serialize those buffers behind freshly computed
 * headers.
 */
package valnotia.tools;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.IndexColorModel;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Dib implements ImageConsumer,ImageProducer {
    /**
     * Single-bit masks indexed by bit position counted from the most significant bit, so bits[0]
     * is 0x80, and cbits holds each complement for clearing that bit. Mask writers use column mod
     * 8 as the index, so column 13 uses bits[5].
     */
    static final byte bits[]  = { (byte)0x80,0x40,0x20,0x10,0x08,0x04,0x02,0x01 };
    static final byte cbits[] = { (byte)0x7F,(byte)0xBF,(byte)0xDF,(byte)0xEF,
                            (byte)0xF7,(byte)0xFB,(byte)0xFD,(byte)0xFE };

    private boolean validDibData;
    private int width,height;
    /**
     * Bytes per stored row of colour data and of mask data, each padded up to a multiple of four
     * bytes.
     */
    private int pixLineBytes,mskLineBytes;
    private byte[] pixData=new byte[0],mskData=new byte[0];	 // Color bits and mask bits
    /**
     * Once RGBfallBack is set it stays set, and setPixels then stores every block as 24-bit BGR.
     * hasMask records whether the consumer-side colour model can express transparency.
     */
    private boolean RGBfallBack,hasMask;
    private ColorModel colorModel;
    /**
     * Storage depth of the pixData rows: readPixelData caps it at 24, and setColorModel takes it
     * from bitTab.
     */
    private short bitsPerPixel;
    private boolean validBitsPerPixel;

    /**
     * Set once readPixelData has unpacked pixData into bytePixels or intPixels.
     */
    private boolean validPixelData;
    /**
     * Top-down unpacked pixels handed to consumers: palette indices for depths up to 8, opaque
     * ARGB ints above that.
     */
    private byte[] bytePixels=new byte[0];
    private int[] intPixels=new int[0];

    private BitmapFileHeader fileHeader;
    private BitmapInfoHeader infoHeader;
    private Palette palette;
    private DibListener listener;
    private boolean animation;

    static final byte[] redTable   ={ 0,(byte)0xFF };
    static final byte[] greenTable ={ 0,(byte)0xFF };
    static final byte[] blueTable  ={ 0,(byte)0xFF };
    static final byte[] alphaTable ={ 0,0 };

    /**
     * Two-entry palette that writeMaskData writes ahead of the 1-bit mask rows, where a set bit
     * marks a pixel whose alpha is zero.
     */
    static final Palette maskPalette = new Palette(2,1,redTable,greenTable,
                blueTable,alphaTable,2);

    public Dib(DibListener listener) {this.listener=listener;}
    public Dib(boolean animation) {this.animation=animation;}

    /**
     * Creates the header and palette objects together on first use, so later reads and writes fill
     * and overwrite the same instances.
     */
    void fileData() {
        if (fileHeader==null) {
            fileHeader=new BitmapFileHeader();
            infoHeader=new BitmapInfoHeader();
            palette=new Palette();
        }
    }

    /**
     * After this the buffers are null, so any further read, write or setPixels call would fail;
     * call it last.
     */
    public void dispose() {
        pixData=null;mskData=null;bytePixels=null;intPixels=null;
        alphas=null;
        fileHeader=null;infoHeader=null;palette=null;listener=null;
    }

    /**
     * Clears the validity flags and hasMask but keeps the buffers, dimensions and colour model.
     */
    public void flush() {
        validDibData=false;
        validBitsPerPixel=false;
        hasMask=false;
    }

    public synchronized void readPixelData(DataInput input) throws IOException {
        fileData();
        fileHeader.read(input);
        infoHeader.read(input);
        // Reads the palette using the colour count and bit depth just parsed, so the header reads
        // must come first, as in the file layout.
        palette.read(input,infoHeader.biClrUsed,infoHeader.biBitCount);
        int w=infoHeader.biWidth,h=infoHeader.biHeight,size=infoHeader.biSizeImage;
        ColorModel cm=palette.getColorModel();
        short bpp=(short)cm.getPixelSize();
        // A colour model reporting more than 24 bits is stored and read as 3 bytes per pixel.
        bpp=(bpp>24)?(short)24:bpp;
        // Row length is the bit count rounded up to a 32-bit boundary, in bytes: 24 bits times
        // width 5 is 120, plus 31 is 151, shifted right by 5 gives 4 words, which is 16 bytes.
        long lineBytes=((long)bpp*w+31) >>> 5 << 2;
        // Rejects negative sizes, rows too long for an int, image data shorter than height full
        // rows, and pixel counts that overflow the unpacked arrays.
        if (w<0||h<0||size<0||lineBytes>Integer.MAX_VALUE
                ||lineBytes*h>size||(long)w*h>Integer.MAX_VALUE)
            throw new IOException("invalid bitmap header");
        // Reuses the existing buffer when its length already matches biSizeImage.
        pixData=pixData.length!=size?new byte[size]:pixData;
        input.readFully(pixData);
        // Dimensions, model and depth are assigned only after the checks and the full read have
        // succeeded.
        width=w;height=h;
        colorModel=cm;
        bitsPerPixel=bpp;
        pixLineBytes = (int)lineBytes;
        // Depths above 8 become ARGB ints; otherwise each pixel stays a palette index in one byte.
        if (bitsPerPixel>8)
            expandToIntPixels();
        else
            expandToBytePixels();
        // Pushes the freshly read image to every consumer already registered.
        sendPixels();
    }
    public synchronized void writePixelData(DataOutput output)
            throws IOException {
        fileData();
        // Palette and headers are rebuilt on every call from the current model, size and pixData,
        // whether those came from a read or from consumer calls.
        palette.set(colorModel,4);
        infoHeader.set(width,height,bitsPerPixel,pixData.length,
            palette.getColors());
        // Passes the total of pixel, palette and info-header sizes, plus the size of the palette
        // and info header that precede the pixels.
        fileHeader.set(
            pixData.length+palette.sizeInBytes()+infoHeader.sizeInBytes(),
            palette.sizeInBytes()+infoHeader.sizeInBytes());
        // Write order is file header, info header, palette, pixels, which is the bitmap layout
        // readPixelData expects.
        fileHeader.write(output);
        infoHeader.write(output);
        palette.write(output);
        output.write(pixData);
    }
    public boolean hasMask() {return hasMask;}
    public synchronized void writeMaskData(DataOutput output) throws IOException {
        fileData();
        // Overwrites the shared info header with a 1-bit depth and the mask length; mask rows use
        // the same bottom-up, 4-byte-padded layout as pixel rows.
        infoHeader.set(width,height,(short)1,mskData.length,
            maskPalette.getColors());
        fileHeader.set(
            mskData.length+maskPalette.sizeInBytes()+infoHeader.sizeInBytes(),
            maskPalette.sizeInBytes()+infoHeader.sizeInBytes());
        fileHeader.write(output);
        infoHeader.write(output);
        maskPalette.write(output);
        output.write(mskData);
    }

    /**
     * Per-index alpha values copied from the current IndexColorModel; every byte-based reducer
     * tests alphas[index]==0 to mark a masked pixel.
     */
    byte[] alphas=new byte[256];
    /**
     * Alpha bits of the current DirectColorModel; a pixel whose alpha bits are all zero is masked.
     */
    int alphaMask;
    /**
     * Writes an index-colour block as 24-bit BGR triplets, looking each index up in the delivering
     * model, which the cast requires to be an IndexColorModel.
     */
    private final void reduceRGB(int x,int y,int w,int h,byte[] pixels,int off,
            int pscans,ColorModel pColorModel) {
        int poff,mOff,mBit;
        ((IndexColorModel)pColorModel).getAlphas(alphas);
        for (int py=0; py<h; py++) {
            // Rows are stored bottom-up: with height 10, image row y+py = 2 lands in stored row 7,
            // and each pixel takes 3 bytes from x*3.
            poff=(height-py-y-1)*pixLineBytes+x*3;
            // Mask byte is x/8 and the starting bit is x mod 8: x=13 gives byte 1, bit 5.
            mOff=mskLineBytes*(height-py-1-y)+(x>>>3);
            mBit=x-((x>>>3)<<3);
            for (int px=0;px<w;px++) {
                int pixel;
                pixel=pixels[py*pscans+px+off];
                // A zero alpha sets the mask bit; any other alpha clears it, so redelivered pixels
                // overwrite older mask state.
                if (alphas[pixel&0xFF]==0) mskData[mOff]|=bits[mBit];
                else mskData[mOff]&=cbits[mBit];
                if (++mBit>7) {mBit=0;mOff++;}
                // Stores blue, green, red in that order within each triplet.
                pixData[poff++]=(byte)pColorModel.getBlue(pixel&0xFF);
                pixData[poff++]=(byte)pColorModel.getGreen(pixel&0xFF);
                pixData[poff++]=(byte)pColorModel.getRed(pixel&0xFF);
            }
        }
    }

    /**
     * Same layout as the index version, but for a DirectColorModel block.
     */
    private final void reduceRGB(int x,int y,int w,int h,int[] iPixels,int off,
                int scans,ColorModel iColorModel) {
        int poff,mOff,mBit;
        alphaMask=((DirectColorModel)iColorModel).getAlphaMask();
        for (int py=0; py<h; py++) {
            poff=(height-py-y-1)*pixLineBytes+x*3;
            mOff=mskLineBytes*(height-py-1-y)+(x>>>3);
            mBit=x-((x>>>3)<<3);
            for (int px=0;px<w;px++) {
                int fp=iPixels[py*scans+px+off];
                if ((fp&alphaMask)==0) mskData[mOff]|=bits[mBit];
                else mskData[mOff]&=cbits[mBit];
                if (++mBit>7) {mBit=0;mOff++;}
                pixData[poff++]=(byte)iColorModel.getBlue(fp);
                pixData[poff++]=(byte)iColorModel.getGreen(fp);
                pixData[poff++]=(byte)iColorModel.getRed(fp);
            }
        }
    }

    /**
     * Fast path for 24-bit storage with an unchanged model: it copies the low, middle and high
     * bytes of each int straight into the triplet and uses the alphaMask that setColorModel
     * stored.
     */
    private final void reduceInt24(int x,int y,int w,int h,int[] iPixels,int off,
                int scans) {
        int poff,mOff,mBit;
        for (int py=0; py<h; py++) {
            poff=(height-py-y-1)*pixLineBytes+x*3;
            mOff=mskLineBytes*(height-py-1-y)+(x>>>3);
            mBit=x-((x>>>3)<<3);
            for (int px=0;px<w;px++) {
                int fp=iPixels[py*scans+px+off];
                if ((fp&alphaMask)==0) mskData[mOff]|=bits[mBit];
                else mskData[mOff]&=cbits[mBit];
                if (++mBit>7) {mBit=0;mOff++;}
                pixData[poff++]=(byte)fp;
                pixData[poff++]=(byte)(fp>>>8);
                pixData[poff++]=(byte)(fp>>>16);
            }
        }
    }
    /**
     * Packs pixels of any storage depth most-significant-bit first into each row, starting at bit
     * offset x*bitsPerPixel.
     */
    private final void reduceInt(int x,int y,int w,int h,int[] pixels,int off,
             int scans) {
        int poff,mOff,mBit;
        for (int py=0; py<h; py++) {
            poff=(height-py-1-y)*pixLineBytes+x*bitsPerPixel/8;
            // Preloads the bits already in the first byte before column x so they survive: with 4
            // bits and x=3, bitsLeft is 4 and the old high nibble is kept.
            int bitsLeft=8-x*bitsPerPixel%8;
            byte b=(byte)((pixData[poff]&0xFF)>>>bitsLeft);
            mOff=(height-py-1-y)*mskLineBytes+(x>>>3);
            mBit=x-((x>>>3)<<3);
            for (int px=0;px<w;px++) {
                int pixBits=bitsPerPixel;
                int pix=pixels[py*scans+px+off];
                // Index models are tested through alphas and direct models through alphaMask.
                if (((colorModel instanceof IndexColorModel)?alphas[pix&0xFF]:pix&alphaMask)==0) mskData[mOff]|=bits[mBit];
                else mskData[mOff]&=cbits[mBit];
                if (++mBit>7) {mBit=0;mOff++;}
                // Swaps the low and high bytes of a direct pixel before packing.
                if (colorModel instanceof DirectColorModel)
                  pix=((pix&0xFF)<<16)|(pix&0x00FF00)|((pix>>>16)&0xFF);
          while (pixBits>0) {
            int r=pixBits>bitsLeft?bitsLeft:pixBits;
            // Shifts the pending byte left by r and appends the next r bits of the pixel: with 4
            // bits and bitsLeft 8, r is 4 and the low nibble of pix is appended.
            b=(byte) (((byte) (b<<r))|((pix>>>(pixBits-r))&(0xFF>>>(8-r))));
            pixBits=pixBits-r;
            bitsLeft=bitsLeft-r;
            if (bitsLeft==0) {
              pixData[poff]=b;b=0;
              poff++;bitsLeft=8;}
          }
        }
        // Places a partly filled last byte in its high bits and keeps the existing low bitsLeft
        // bits of that byte.
        if (bitsLeft<8) pixData[poff]=(byte)((b<<bitsLeft)|(pixData[poff]&(0xFF>>>(8-bitsLeft))));
      }
    }
    /**
     * One-bit packing that ORs in a bit for each nonzero index; the pixel position pBit continues
     * across rows.
     */
    private final void reduceByte1(int x,int y,int w,int h,byte[] pixels,int off,int scans)
    {
        int poff,mOff,mBit,pBit=0;
        for (int py=0; py<h; py++) {
            poff=(height-py-1-y)*pixLineBytes;
            mOff=mskLineBytes*(height-py-1-y)+(x>>>3);
            mBit=x-((x>>>3)<<3);
            for (int px=0;px<w;px++) {
            byte b=pixels[py*scans+px+off];
            pixData[poff]|=b!=0?bits[pBit]:0;
            if (++pBit>=8) {pBit=0;poff++;}
            if (alphas[b&0xFF]==0) mskData[mOff]|=bits[mBit];
            else mskData[mOff]&=cbits[mBit];
            if (++mBit>7) {mBit=0;mOff++;}
            }
        }
    }
    private final void reduceByte4(int x,int y,int w,int h,byte[] pixels,int off,int scans){
        int poff,mOff,mBit;
        for (int py=0; py<h; py++) {
            // Two pixels per byte: even columns write the high nibble and replace the byte, and
            // odd columns OR into the low nibble and then advance.
            poff=(height-py-1-y)*pixLineBytes+(x>>>1);
            mOff=(height-py-1-y)*mskLineBytes+(x>>>3);
            mBit=x-((x>>>3)<<3);
            for (int px=0;px<w;px++) {
            byte b=pixels[py*scans+px+off];
            if (((x+px)&1)!=0) pixData[poff++]|=b;
            else pixData[poff]=(byte)(b<<4);
            if (alphas[b&0xFF]==0) mskData[mOff]|=bits[mBit];
            else mskData[mOff]&=cbits[mBit];
            if (++mBit>7) {mBit=0;mOff++;}
            }
        }
    }
    private final void reduceByte8(int x,int y,int w,int h,byte[] pixels,int off,int scans){
        int poff,mOff;
        // One byte per pixel; offsets start at the stored row for y and step back one row per
        // image row, since storage is bottom-up.
        poff=(height-1-y)*pixLineBytes+x;
        mOff=(height-1-y)*mskLineBytes+(x>>>3);
        for (int py=0; py<h; py++) {
        int poff2=poff,moff2=mOff,mBit2=x-((x>>>3)<<3);
        for (int px=0;px<w;px++) {
            byte b=pixels[py*scans+px+off];
            pixData[poff2++]=b;
            if (alphas[b&0xFF]==0) mskData[moff2]|=bits[mBit2];
            else mskData[moff2]&=cbits[mBit2];
            if (++mBit2>7) {mBit2=0;moff2++;}
        }
        poff-=pixLineBytes;
        mOff-=mskLineBytes;
        }
    }
    /**
     * Generic packer for other depths; each row starts a fresh byte at the start of its stored
     * row.
     */
    private final void reduceByte(int x,int y,int w,int h,byte[] pixels,int off,int scans){
        int poff,mOff,mBit;
        for (int py=0; py<h; py++) {
            poff=(height-py-1-y)*pixLineBytes;
            int bitsLeft=8;
            byte b=0;
            mOff=(height-py-1-y)*mskLineBytes+(x>>>3);
            mBit=x-((x>>>3)<<3);
            for (int px=0;px<w;px++) {
            int pixBits=bitsPerPixel;
            byte pix=pixels[py*scans+px+off];
            if (alphas[pix&0xFF]==0) mskData[mOff]|=bits[mBit];
            else mskData[mOff]&=cbits[mBit];
            if (++mBit>7) {mBit=0;mOff++;}
          while (pixBits>0) {
            int r=pixBits>bitsLeft?bitsLeft:pixBits;
            b=(byte) (((byte) (b<<r))|((pix>>>(pixBits-r))&(0xFF>>>(8-r))));
            pixBits=pixBits-r;
            bitsLeft=bitsLeft-r;
            if (bitsLeft==0) {
              pixData[poff]=b;b=0;
              poff++;bitsLeft=8;}
          }
        }
      }
    }
    /**
     * Unpacks each stored row bit by bit and flips it into top-down order as opaque ARGB.
     */
    private void expandToIntPixels() {
        int poff;
        int r,g,b;
        intPixels=new int[width*height];
        for (int py=0; py<height; py++) {
            poff=py*pixLineBytes;
            int bitsLeft=8;
            for (int px=0;px<width;px++) {
                int pix=0;
                int pixBits=bitsPerPixel;
                while (pixBits>0) {
                    int size=pixBits>bitsLeft?bitsLeft:pixBits;
                    // Takes the next size bits from the current byte; the mask removes the sign
                    // extension of the byte.
                    pix=(pix<<size)|((pixData[poff]>>>(bitsLeft-size))&((-1)>>>(32-size)));
                    pixBits-=size;bitsLeft-=size;
                    if (bitsLeft==0) {poff++;bitsLeft=8;}
                }
                // Stored order is blue, green, red, so the first byte lands highest in pix;
                // swapping the outer bytes gives 0xFF000000 | R<<16 | G<<8 | B.
                r=(pix&0xFF);g=(pix&0xFF00)>>>8;b=(pix&0xFF0000)>>>16;
                pix=0xFF000000|(r<<16)|(g<<8)|b;
                intPixels[(height-py-1)*width+px]=pix;
            }
        }
        validPixelData=true;
    }

    private void expandToBytePixels() {
        int poff;
        // Keeps only the low bitsPerPixel bits of each shifted byte, for example 0x0F at 4 bits.
        byte mask=(byte)(0xFF>>>(8-bitsPerPixel));
        bytePixels=new byte[width*height];
        for (int py=0; py<height; py++) {
            poff=py*pixLineBytes;
            int bitsLeft=8;
            for (int px=0;px<width;px++) {
                byte pix=0;
                int pixBits=bitsPerPixel;
                while (pixBits>0) {
                    int size=pixBits>bitsLeft?bitsLeft:pixBits;
                    pix=(byte)(((byte)(pix<<size))|((pixData[poff]>>>(bitsLeft-size))&mask));
                    pixBits-=size;bitsLeft-=size;
                    if (bitsLeft==0) {poff++;bitsLeft=8;}
                }
                bytePixels[(height-py-1)*width+px]=pix;
            }
        }
        validPixelData=true;
    }

    /**
     * Converts the stored pixels to ARGB through the current colour model; it reads the old
     * bitsPerPixel and colorModel, so it must run before setColorModel replaces them.
     */
    private void expandToRGB() {
        int poff;
        intPixels=new int[width*height];
        for (int py=0; py<height; py++) {
            poff=py*pixLineBytes;
            int bitsLeft=8;
            for (int px=0;px<width;px++) {
                int pix=0;
                int pixBits=bitsPerPixel;
                while (pixBits>0) {
                    int size=pixBits>bitsLeft?bitsLeft:pixBits;
                    pix=(pix<<size)|((pixData[poff]>>>(bitsLeft-size))&(-1>>>(32-size)));
                    pixBits-=size;bitsLeft-=size;
                    if (bitsLeft==0) {poff++;bitsLeft=8;}
                }
                intPixels[(height-py-1)*width+px]=colorModel.getRGB(pix);
            }
        }
    }

    public void setDimensions(int w,int h) {
        width=w;height=h;
        // Forwards the size to the listener, which must be set by the listener constructor.
        listener.setDimensions(w,h);
    }
    public void setHints(int hintFlags){}
    public void setProperties(Hashtable props){}
    public void setColorModel(ColorModel model) {
        colorModel=model;
        // Storage depth is rounded up to 4, 8, 16 or 24: the default 32-bit RGB model maps to 24,
        // and a 2-bit model to 4.
        bitsPerPixel=bitTab[model.getPixelSize()];
        pixLineBytes = (bitsPerPixel*width+31) >>> 5 << 2;
        // Reallocates both buffers only when the colour row size changes the total; mask rows are
        // 1 bit per pixel, so width 33 needs 8 bytes.
        if (pixData.length!=(height*pixLineBytes)) {
            pixData=new byte[height*pixLineBytes];
            mskLineBytes = (width+31) >>> 5 << 2;
            mskData=new byte[height*mskLineBytes];
        }
        if (model instanceof IndexColorModel) {
            // Any model that is not an IndexColorModel must be a DirectColorModel, because of the
            // cast below.
            hasMask=((IndexColorModel)model).getTransparentPixel()!=-1;
            ((IndexColorModel)model).getAlphas(alphas);
        }
        else {
            hasMask=(((DirectColorModel)model).getAlphaMask())!=0;
            alphaMask=((DirectColorModel)model).getAlphaMask();
        }
        validBitsPerPixel=true;
    }

    public void setPixels(int x,int y,int w,int h,ColorModel model,byte[] ppixels,
                int poff,int pscans) {
        // The first block sets up the model and buffers if setColorModel has not been called.
        if (colorModel==null||pixData.length==0) setColorModel(model);
        if (RGBfallBack) {
            reduceRGB(x,y,w,h,ppixels,poff,pscans,model);
            return;
        }
        // When a block's model differs, existing pixels are expanded with the old model, storage
        // is switched to default RGB at 24 bits, everything is re-reduced, and then the new block
        // is written.
        if (colorModel!=model) {
            RGBfallBack=true;
            expandToRGB();
            setColorModel(ColorModel.getRGBdefault());
            reduceRGB(0,0,width,height,intPixels,0,width,colorModel);
            reduceRGB(x,y,w,h,ppixels,poff,pscans,model);
        } else
            switch(bitsPerPixel) {
                case 1: reduceByte1(x,y,w,h,ppixels,poff,pscans);
                    break;
                case 4: reduceByte4(x,y,w,h,ppixels,poff,pscans);
                    break;
                case 8: reduceByte8(x,y,w,h,ppixels,poff,pscans);
                    break;
                default: reduceByte(x,y,w,h,ppixels,poff,pscans);
            }
    }

    public void setPixels(int x,int y,int w,int h,ColorModel model,int[] ppixels,
                int poff,int pscans) {
        if (colorModel==null||pixData.length==0) setColorModel(model);
        if (RGBfallBack) {
            reduceRGB(x,y,w,h,ppixels,poff,pscans,model);
            return;
        }
        if (colorModel!=model) {
            RGBfallBack=true;
            expandToRGB();
            setColorModel(ColorModel.getRGBdefault());
            reduceRGB(0,0,width,height,intPixels,0,width,colorModel);
            reduceRGB(x,y,w,h,ppixels,poff,pscans,model);
        } else
                switch (bitsPerPixel) {
                    // 24-bit storage takes the byte-copy path; other depths go through the general
                    // bit packer.
                    case 24: reduceInt24(x,y,w,h,ppixels,poff,pscans);
                    break;
                    default: reduceInt(x,y,w,h,ppixels,poff,pscans);
                }
    }

    public void imageComplete(int status) {
        // Passes the status and this Dib to the listener, which can then call writePixelData or
        // writeMaskData.
        listener.imageEvent(status,this);
    }
    // Storage bits per pixel, indexed by the color model's pixel size
    static final short bitTab[]={0,0x04,0x04,0x04,0x04,0x08,0x08,0x08,
                            0x08,0x10,0x10,0x10,0x10,0x10,0x10,0x10,
                            0x10,0x18,0x18,0x18,0x18,0x18,0x18,0x18,
                            0x18,0x18,0x18,0x18,0x18,0x18,0x18,0x18,
                            0x18};

    private boolean fullbuffers = true;
    /**
     * Consumers that receive each image pushed by sendPixels.
     */
    private Vector consumers = new Vector();
    private void sendPixels(ImageConsumer ic)
    {
    int w=width;
    int h=height;
    ic.setDimensions(w, h);
    // Animated output asks for full scan lines in top-down order; static output also promises a
    // single pass and a single frame.
    ic.setHints(animation?(fullbuffers?ImageConsumer.TOPDOWNLEFTRIGHT| ImageConsumer.COMPLETESCANLINES:ImageConsumer.RANDOMPIXELORDER):
        ImageConsumer.TOPDOWNLEFTRIGHT|ImageConsumer.COMPLETESCANLINES|ImageConsumer.SINGLEPASS|ImageConsumer.SINGLEFRAME);
    // Depends on infoHeader from readPixelData to choose between the int and byte pixel arrays.
    if(infoHeader.biBitCount>8)
      ic.setPixels(0, 0, w, h, colorModel, intPixels, 0, w);
    else
      ic.setPixels(0, 0, w, h, colorModel, bytePixels, 0, w);
    // Reports SINGLEFRAMEDONE for animation so consumers stay for later frames, and
    // STATICIMAGEDONE otherwise.
    ic.imageComplete(animation?ImageConsumer.SINGLEFRAMEDONE:ImageConsumer.STATICIMAGEDONE);
    }

    void sendPixels()
    {
    // Delivers the current image to every registered consumer in registration order.
    for (Enumeration e = consumers.elements(); e.hasMoreElements(); ) {
        ImageConsumer ic = (ImageConsumer) e.nextElement();

        sendPixels(ic);
    }
    }
    public void addConsumer(ImageConsumer ic)
    {
        // Null and already registered consumers are ignored.
        if ((!consumers.contains(ic)) && (ic!=null)) {
            consumers.addElement(ic);
            try {
                sendPixels(ic);
                // For a static image, a consumer still registered after delivery gets IMAGEERROR
                // and is removed; animation consumers stay registered for later sendPixels calls.
                if (!animation) {
                  if (isConsumer(ic)) {
                      ic.imageComplete(ImageConsumer.IMAGEERROR);
                      removeConsumer(ic);
                  }
                }
            }
            catch (Exception e) {ic.imageComplete(ImageConsumer.IMAGEERROR);}
        }
    }

    public boolean isConsumer(ImageConsumer ic)
    {
        return consumers.contains(ic);
    }

    public void removeConsumer(ImageConsumer ic)
    {
        if (consumers.contains(ic))
            consumers.removeElement(ic);
    }

    /**
     * Sends nothing again, because each delivery already announces its pixel order in the hints.
     */
    public void requestTopDownLeftRightResend(ImageConsumer ic)
    {
    }
    public void startProduction(ImageConsumer ic)
    {
        // Registers the consumer and delivers the image at once, under the same rules as
        // addConsumer.
        addConsumer(ic);
    }
}
