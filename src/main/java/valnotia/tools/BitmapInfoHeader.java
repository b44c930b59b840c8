package valnotia.tools;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The 40-byte info header of a BMP file, read and written through little-endian streams.
 */
class BitmapInfoHeader {
    /**
     * 9 ints and 2 shorts make 4 * 9 + 2 * 2 = 40 bytes, the layout that write produces.
     */
    static final int SIZE = 40;

    int biSize = SIZE;
    int biWidth, biHeight;
    short biPlanes = 1;
    short biBitCount;
    int biCompression;
    int biSizeImage;
    int biXPelsPerMeter, biYPelsPerMeter;
    int biClrUsed, biClrImportant;

    /**
     * colors goes to biClrUsed. 0 leaves the count to the reader, which then takes 2^bits for
     * images of up to 8 bits.
     */
    void set(int width, int height, short bitCount, int sizeImage, int colors) {
        biWidth = width;
        biHeight = height;
        biBitCount = bitCount;
        biSizeImage = sizeImage;
        biClrUsed = colors;
    }

    /**
     * This is always 40, since write emits only this layout.
     */
    int sizeInBytes() {
        return SIZE;
    }

    void read(DataInput in) throws IOException {
        biSize = in.readInt();
        biWidth = in.readInt();
        biHeight = in.readInt();
        biPlanes = in.readShort();
        biBitCount = in.readShort();
        biCompression = in.readInt();
        biSizeImage = in.readInt();
        biXPelsPerMeter = in.readInt();
        biYPelsPerMeter = in.readInt();
        biClrUsed = in.readInt();
        biClrImportant = in.readInt();
        // later header versions are longer; their extra fields are not used
        in.skipBytes(biSize - SIZE);
        // a palette image that names no colour count has the full 2^bits colours
        if (biClrUsed == 0 && biBitCount <= 8) {
            // For example, 8 bits gives 256 colours and 1 bit gives 2.
            biClrUsed = 1 << biBitCount;
        }
    }

    void write(DataOutput out) throws IOException {
        // SIZE is written rather than biSize. Only these 40 bytes are written, even when a longer
        // header was read.
        out.writeInt(SIZE);
        out.writeInt(biWidth);
        out.writeInt(biHeight);
        out.writeShort(biPlanes);
        out.writeShort(biBitCount);
        out.writeInt(biCompression);
        out.writeInt(biSizeImage);
        out.writeInt(biXPelsPerMeter);
        out.writeInt(biYPelsPerMeter);
        out.writeInt(biClrUsed);
        out.writeInt(biClrImportant);
    }
}
