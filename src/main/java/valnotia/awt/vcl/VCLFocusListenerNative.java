/*
 * Native calls that create and free a focus listener for a target object.
 */
package valnotia.awt.vcl;

class VCLFocusListenerNative {
  static native int create(Object target, String gained, String lost);

  static native void free(int id);
}
