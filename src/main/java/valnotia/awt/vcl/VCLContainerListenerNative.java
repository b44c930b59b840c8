/*
 * Creates and frees native container listeners that call named methods back on target.
 */
package valnotia.awt.vcl;

class VCLContainerListenerNative {
  static native int create( Object target, String added, String removed );
  static native void free( int containerListenerId );
}
