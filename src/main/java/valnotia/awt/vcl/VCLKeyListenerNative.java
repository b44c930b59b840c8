package valnotia.awt.vcl;

/**
 * create returns an int id that is released with free.
 */
class VCLKeyListenerNative {
	// Native methods for VCLKeyListener.

	static native int create( Object klKeyListener, String libVCL );
	static native void free( int klId );
}
