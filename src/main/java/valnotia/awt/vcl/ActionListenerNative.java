/*
 * Native calls that create and free an action listener handle for a target object and a name.
 */
package valnotia.awt.vcl;

class ActionListenerNative {
    static native int create( Object target, String name );
    static native void free(  int actionListenerInterface);
}
