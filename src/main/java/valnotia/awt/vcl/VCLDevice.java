/*
 * Native calls on device handles: duplicating, freeing, getting graphics, creating compatible
 * devices and copying areas between devices.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

class VCLDevice {
   static native int  dup( int no );
   static native void free( int no );
   static native int  getGraphics( int no );
   static native int  createCompatibleDevice( int vcldevice );
   static native void copyTo( int vcldevice, int vcldevice2, Point sourcePos,
              Dimension sourceSize, Point destPos, Dimension destSize,
              int rop, Rectangle clip );
}
