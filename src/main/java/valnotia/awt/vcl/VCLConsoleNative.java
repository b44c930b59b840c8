/*
 * Native calls that print text or write bytes to a console handle, and free it.
 */
package valnotia.awt.vcl;

class VCLConsoleNative
{
   static native void free( int ist );
   static native void print( int ist, String sz );
   static native void write( int ist, byte[] buffer, int off, int len );
   static native void write( int ist, int chr );
}
