package valnotia.awt.vcl;

/**
 * Native item-listener handle creation and release.
 */
class ItemListenerNative {
    static native int create( Object target, String name );
    static native void free(  int itemListenerInterface);
}
