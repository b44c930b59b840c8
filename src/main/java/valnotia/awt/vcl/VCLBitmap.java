/*
 * Declares native calls that build a bitmap handle from data and mask bytes, query its size and
 * data, and free it.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;

class VCLBitmap {

    static native int create (byte [] data, byte [] mask,
			      int planes, int depth);

    static native void free (int imageHandle);

    static native Dimension getSize (int imageHandle);

    static native byte [] getData (int imageHandle);
 
}
