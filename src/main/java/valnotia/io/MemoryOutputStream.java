package valnotia.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Writes data, low byte first, into a buffer in memory.
 */
public class MemoryOutputStream
  implements DataOutput
{
    /**
     * Every write goes to this buffer; getBytes returns its contents.
     */
    ByteArrayOutputStream out;

    public MemoryOutputStream()
    {
        out = new ByteArrayOutputStream();
    }

    public MemoryOutputStream( int size )
    {
        out = new ByteArrayOutputStream( size );
    }

    /**
     * Writes <code>b</code> as a four byte <code>int</code>.
     *
     * @param   b   the <code>int</code>.
     * @exception IOException If an I/O error has occurred.
     */
    public void write( int b ) throws IOException
    {
        // Unlike DataOutput's single byte, this writes four bytes, low first.
        writeInt( b );
    }

    /**
     * Writes a byte to the buffer
     *
     * @param   value The byte to write
     */
    public void write( byte value )
    {
        out.write( value );
    }

    /**
     * Writes an array of bytes to the buffer
     *
     * @param   b   Byte array
     * @param   off Offset into array
     * @param   len Number of bytes to write.
     */
    public void write( byte b[], int off, int len ) throws IOException
    {
        out.write( b, off, len );
    }

    /**
     * Writes an array of bytes into the buffer
     *
     * @param   b   Byte array
     */
    public void write( byte b[] ) throws IOException
    {
        write( b, 0, b.length );
    }

    /**
     * Writes an array of ints into the buffer, four bytes each
     *
     * @param   b   Int array
     */
    public void write( int b[] ) throws IOException
    {
        for ( int i = 0; i < b.length; i++ )
            writeInt( b[i] );
    }

    /**
     * Not supported; only prints a message to the error stream.
     */

    public void writeBoolean( boolean v ) throws IOException
    {
        System.err.println("OSVOutputStream:writeBoolean - undefined.");
    }

    /**
     * Writes the low byte of <code>v</code> to the stream.
     *
     * @param   v  the <code>byte</code>.
     * @exception   IOException          If an I/O error has occurred.
     */

    public void writeByte( int v ) throws IOException
    {
        out.write( (byte)v );
    }

    /**
     * Not supported; only prints a message to the error stream.
     */

    public void writeBytes( String s ) throws IOException
    {
        System.err.println("OSVOutputStream:writeBytes - undefined.");
    }

    /**
     * Not supported; only prints a message to the error stream.
     */

    public void writeChar( int v ) throws IOException
    {
        System.err.println("OSVOutputStream:writeChar - undefined.");
    }

    /**
     * Not supported; only prints a message to the error stream.
     */
    public void writeChars( String s ) throws IOException
    {
        System.err.println("OSVOutputStream:writeChars - undefined.");
    }

    /**
     * Not supported; only prints a message to the error stream.
     */
    public void writeDouble( double v ) throws IOException
    {
        System.err.println("OSVOutputStream:writeDouble - undefined.");
    }

    /**
     * Not supported; only prints a message to the error stream.
     */
    public void writeFloat( float v ) throws IOException
    {
        System.err.println("OSVOutputStream:writeFloat - undefined.");
    }

    /**
     * Writes a <code>int</code> to the stream. Each byte in <code>v</code> is
     * written from low to high.
     *
     * @param   v   the <code>int32</code>.
     * @exception   IOException          If an I/O error has occurred.
     */
    public final void writeInt( int v ) throws IOException
    {
        // 0x12345678 is written as 0x78, 0x56, 0x34, 0x12.
        writeByte( (((byte)v) & 0x000000FF) );
        writeByte( (((byte)(v >>> 8)) & 0x000000FF) );
        writeByte( (((byte)(v >>> 16)) & 0x000000FF) );
        writeByte( (((byte)(v >>> 24)) & 0x000000FF) );
    }

    /**
     * Not supported; only prints a message to the error stream.
     */
    public void writeLong( long v ) throws IOException
    {
        System.err.println("MemoryOutputStream:writeLong - undefined.");
    }

    /**
     * Writes a <code>short</code> to the stream. Each byte in <code>v</code> is
     * written from low to high.
     *
     * @param   v   the <code>short</code>
     * @exception   IOException          If an I/O error has occurred.
     */
    public final void writeShort( int v ) throws IOException
    {
        // 0x1234 is written as 0x34, 0x12, matching readShort in MemoryInputStream.
        write( (byte) (v & 0xff) );
        write( (byte) ((v >>> 8) & 0xff) );
    }

    /**
     * Not supported; only prints a message to the error stream.
     */
    public void writeUTF( String s ) throws IOException
    {
        System.err.println("MemoryOutputStream:writeUTF - undefined.");
    }

    public byte [] getBytes()
    {
        return out.toByteArray();
    }

    public void reset()
    {
        // Clears the data but keeps the buffer for reuse.
        out.reset();
    }
}
