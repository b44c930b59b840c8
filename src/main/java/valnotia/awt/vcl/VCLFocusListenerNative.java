package valnotia.awt.vcl;

class VCLFocusListenerNative {
  /**
   * Returns a native reference, released with free.
   */
  static native int create(Object target, String id, String root);

  static native void free(int id);
}
