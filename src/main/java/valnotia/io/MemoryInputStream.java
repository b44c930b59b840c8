/*
 * Reads primitives and strings from an in-memory byte array through DataInput, with multi-byte
 * values taken low byte first. A single cursor, aktPos, advances with every read and is never
 * checked against the array length, so reading past the end surfaces as
 * ArrayIndexOutOfBoundsException. Strings are length-prefixed, one char per byte.
 */
package valnotia.io;

import java.io.DataInput;
import java.io.IOException;

public class MemoryInputStream implements DataInput
{
    /**
     * Allocated on first readLine, grown as needed and reused by later calls.
     */
    private char lineBuffer[];
    int aktPos;
    private byte bytes[];

    /**
     * Keeps only the low 8 bits of each char, so 0x0141 becomes 0x41.
     */
    public MemoryInputStream( char chars[] )
    {
        bytes = new byte[chars.length];
        for ( int i = 0; i < chars.length; i++ )
            bytes[i] = (byte)chars[i];
    }

    public MemoryInputStream( byte bytes[] )
    {
        // Wraps the given array directly; the cursor starts at 0.
        this.bytes = bytes;
    }

    public final int read( byte b[] ) throws IOException
    {
        return read( b, 0, b.length );
    }

    public final int read( byte b[], int off, int len ) throws IOException
    {
        for ( int i = off; i < off + len; i++ )
        {
            b[i] = bytes[aktPos++];
        }
        // Always reports len as read, never -1.
        return len; // wir nehmen an, dass das stream genuegend aktPos besitzt
    }

    public final int read()
    {
        // Masks to 0..255, so byte -1 gives 255.
        return bytes[aktPos++] & 0xff;
    }

    public final void readFully( byte b[] ) throws IOException
    {
        read( b, 0, b.length );
    }

    public final void readFully( byte b[], int off, int len )
      throws IOException
    {
        read( b, off, len );
    }

    public final int skipBytes( int n ) throws IOException
    {
        aktPos += n;
        // Returns the cursor position after the skip: at 4, skipping 3 returns 7.
        return aktPos;
    }

    public final boolean readBoolean() throws IOException
    {
        // Any nonzero byte reads as true.
        if ( bytes[aktPos++] == 0 )
            return false;
        else
            return true;
    }

    public final byte readByte() throws IOException
    {
        return bytes[aktPos++];
    }

    public final int readUnsignedByte() throws IOException
    {
        return bytes[aktPos++] & 0xff;
    }

    public final short readShort() throws IOException
    {
        int ch1 = bytes[aktPos++];
        int ch2 = bytes[aktPos++];

        // Bytes 0x34, 0x12 give 0x1234; the second byte carries the sign.
        return (short) ((ch2 << 8) & 0xFFFFFF00 | (ch1 & 0x000000FF));
    }

    public final int readUnsignedShort() throws IOException
    {
        int ch1 = bytes[aktPos++];
        int ch2 = bytes[aktPos++];
        // Both bytes are masked, so 0xFF, 0xFF gives 65535.
        return (ch2 << 8) & 0x0000FF00 | (ch1 & 0x000000FF);
    }

    // reads a single byte as the char value
    public final char readChar() throws IOException
    {
        int ch1 = bytes[aktPos++] & 0xff;
        return (char) ch1;
    }

    public final int readInt() throws IOException
    {
        int ch1 = bytes[aktPos++];
        int ch2 = bytes[aktPos++];
        int ch3 = bytes[aktPos++];
        int ch4 = bytes[aktPos++];
        // Bytes 0x78, 0x56, 0x34, 0x12 give 0x12345678; the top byte needs no mask because its
        // sign bits shift out.
        return ((ch4 << 24) | (ch3 << 16) &
          0x00FF0000 | (ch2 << 8) & 0x0000FF00 | (ch1 &
          0x000000FF));
    }

    public final long readLong() throws IOException
    {
        // Java evaluates left to right, so the first int is the low half, masked against sign
        // extension, and the second the high half.
        return readInt() & 0xFFFFFFFFL | (long) readInt() << 32;
    }

    public final float readFloat() throws IOException
    {
        return Float.intBitsToFloat( readInt() );
    }

    public final double readDouble() throws IOException
    {
        return Double.longBitsToDouble( readLong() );
    }

    public final String readLine() throws IOException
    {
        char[] buf = lineBuffer;

        // Starts with 128 chars.
        if (buf == null)
            buf = lineBuffer = new char[128];

        int avail = buf.length;
        int room = avail;
        int offset = 0;
        int ch;

        for ( ; ; ) {
            ch = read();
            switch (ch) {
              case -1:
              case '\n':
                  break;

              case '\r':
                  int nextch = read();
                  // A lone CR ends the line; stepping the cursor back leaves the following byte
                  // for the next read.
                  if (nextch != '\n')
                      aktPos--;
                  break;

              default:
                  // room also counts the slot the current char takes; when full, the buffer grows
                  // to offset plus 128 and the chars read so far are copied over.
                  if (--room < 0) {
                      buf = new char[offset + 128];
                      room = buf.length - offset - 1;
                      System.arraycopy(lineBuffer, 0, buf, 0, offset);
                      lineBuffer = buf;
                  }
                  buf[offset++] = (char) ch;
                  continue;
            }
            break;
        }
        if ((ch == -1) && offset == 0) {
            return null;
        }
        // The terminator is not part of the returned line.
        return String.copyValueOf(buf, 0, offset);
    }

    public final String readUTF() throws IOException
    {
        return readUTF( this );
    }

    public final String readUTF2() throws IOException
    {
        return readUTF2( this );
    }

    /**
    * Reads a string prefixed by its length, one unsigned byte per char.
    */
    public static final String readUTF2( DataInput in ) throws IOException
    {
        // A two-byte unsigned count, so at most 65535 chars.
        int uTFSize = in.readUnsignedShort();
        char thisString[] = new char[uTFSize];
        int thisIndex = 0;
        int totalRead = 0;
        while ( totalRead < uTFSize )
        {
            // One byte per char, so every char stays in 0..255.
            char ch = (char) in.readUnsignedByte();
            totalRead++;
            thisString[thisIndex++] = ch;
        }
        return new String( thisString, 0, thisIndex );
    }

    /**
    * Reads a string prefixed by its length, the bytes being read at once
    * and taken as chars 0 to 255.
    */
    public static final String readUTF( DataInput in ) throws IOException
    {
        int utfSize = in.readUnsignedShort();
        char thisString[] = new char[utfSize];
        int totalRead = 0;
        int thisIndex = 0;
        byte thisBuffer[] = new byte[utfSize];
        // All bytes are read in one call, unlike readUTF2, which reads one byte per char.
        in.readFully( thisBuffer, 0, utfSize );
        while ( totalRead < utfSize )
        {
            char ch = (char) thisBuffer[totalRead++];
            // Undoes sign extension: byte -23 becomes char 233.
            ch = ( char )( ch & 0x000000ff );
            thisString[thisIndex++] = ch;
        }
        return new String( thisString, 0, thisIndex );
    }
};
