package valnotia.tools;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The 14-byte file header of a BMP file, read and written through little-endian streams.
 */
class BitmapFileHeader {
    /**
     * 2 + 4 + 2 + 2 + 4 bytes, in the order that read and write use.
     */
    static final int SIZE = 14;
    static final short BM = 0x4D42;     // "BM" read as a little-endian short

    short bfType = BM;
    int bfSize;
    short bfReserved1, bfReserved2;
    int bfOffBits;

    /**
     * size and offset count from the end of this header, so its own 14 bytes are added here.
     */
    void set(int size, int offset) {
        // For example, 40 header bytes, 1024 palette bytes and 4096 pixel bytes give set(5160,
        // 1064), which stores bfSize 5174 and bfOffBits 1078.
        bfSize = SIZE + size;
        bfOffBits = SIZE + offset;
    }

    void read(DataInput in) throws IOException {
        bfType = in.readShort();
        bfSize = in.readInt();
        bfReserved1 = in.readShort();
        bfReserved2 = in.readShort();
        bfOffBits = in.readInt();
    }

    void write(DataOutput out) throws IOException {
        out.writeShort(bfType);
        out.writeInt(bfSize);
        out.writeShort(bfReserved1);
        out.writeShort(bfReserved2);
        out.writeInt(bfOffBits);
    }
}
