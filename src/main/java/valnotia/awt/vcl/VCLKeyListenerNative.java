package valnotia.awt.vcl;

/**
 * create returns an int id that is released with free.
 */
class VCLKeyListenerNative {
	// Native methods for VCLKeyListener.

	static native int create( Object target, String name );
	static native void free( int id );
}
