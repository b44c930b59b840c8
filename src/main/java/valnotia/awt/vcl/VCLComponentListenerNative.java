package valnotia.awt.vcl;

class VCLComponentListenerNative {

    /**
     * Returns a listener id, which is released with free. The strings are passed the same way as
     * the method names given to the other create calls.
     */
    static native int create (Object target,
			      String paint,
			      String key,
			      String component,
			      String mouse);

    static native void free (int compListenerId);

}
