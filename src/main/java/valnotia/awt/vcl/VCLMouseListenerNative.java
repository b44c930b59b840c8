package valnotia.awt.vcl;

class VCLMouseListenerNative {
  /**
   * Returns a native reference bound to the four named methods, released with free.
   */
  static native int create(Object target, String pressed, String released,
                           String entered, String exited);

  /**
   * id must come from create and is released once. After that, the four methods are no longer
   * called.
   */
  static native void free(int id);
}
