/*
 * Creates a native component listener proxy that calls the four named methods on target, and frees
 * it.
 */
package valnotia.awt.vcl;

class VCLComponentListenerNative {

    static native int create (Object target,
			      String resized,
			      String moved,
			      String shown,
			      String hidden);

    static native void free (int compListenerId);

}
