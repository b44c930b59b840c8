/*
 * Checks that MemoryOutputStream writes integers low byte first and that MemoryInputStream reads
 * them back with their sign, including values whose middle or low bytes have the top bit set.
 */
package valnotia.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class MemoryStreamTest {
    @Test
    void intIsWrittenLowByteFirst() throws IOException {
        MemoryOutputStream out = new MemoryOutputStream();
        out.writeInt(0x12345678);
        assertArrayEquals(new byte[] {0x78, 0x56, 0x34, 0x12}, out.getBytes());
    }

    @Test
    void inputReadsWhatOutputWrote() throws IOException {
        MemoryOutputStream out = new MemoryOutputStream();
        // -2 as a short is the bytes FE FF, so reading it back must sign-extend.
        out.writeShort(-2);
        out.writeShort(0x12F0); // low byte has its sign bit set
        out.writeInt(-123456789);
        out.writeInt(0x7F80FF01);
        // The byte -1 must come back as -1, so readByte is signed.
        out.writeByte(-1);
        out.writeByte(0x7F);
        MemoryInputStream in = new MemoryInputStream(out.getBytes());
        assertEquals(-2, in.readShort());
        assertEquals(0x12F0, in.readShort());
        assertEquals(-123456789, in.readInt());
        assertEquals(0x7F80FF01, in.readInt());
        assertEquals(-1, in.readByte());
        assertEquals(0x7F, in.readByte());
    }
}
