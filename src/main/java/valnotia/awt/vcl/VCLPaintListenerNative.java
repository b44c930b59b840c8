package valnotia.awt.vcl;

class VCLPaintListenerNative {
  /**
   * Returns a native reference bound to the named repaint method, released with free.
   */
  static native int create(Object target, String repaint);

  /**
   * id must come from create and is released once. After that, the repaint method is no longer
   * called.
   */
  static native void free(int id);
}
