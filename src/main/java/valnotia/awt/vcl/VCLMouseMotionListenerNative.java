package valnotia.awt.vcl;

class VCLMouseMotionListenerNative {
  /**
   * Returns a native reference bound to the two named methods, released with free.
   */
  static native int create(Object target, String dragged, String moved);

  /**
   * id must come from create and is released once. After that, the two methods are no longer
   * called.
   */
  static native void free(int id);
}
