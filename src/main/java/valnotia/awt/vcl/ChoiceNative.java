/*
 * Static native calls on a choice. getInterface turns an int native choice into an int handle, and
 * every other call takes such a handle as its first argument. Items are addressed by position, and
 * listeners are passed as int ids.
 */
package valnotia.awt.vcl;

class ChoiceNative {

    static native int getInterface    ( int nativeChoice );
    static native void free           ( int choiceInterface);
    /**
     * Puts item at the given index.
     */
    static native void add              ( int interfaceChoice, String item, int index);
    static native void remove           ( int interfaceChoice, int index);
    static native void select           ( int interfaceChoice, int index);
    static native void setText          ( int interfaceChoice, String text);
    static native void addItemListener( int interfaceChoice, int listenerId);
    static native void removeItemListener( int interfaceChoice, int listenerId);
    static native void addActionListener( int interfaceChoice, int listenerId);
    static native void removeActionListener( int interfaceChoice, int listenerId);
    /**
     * Returns the text at the given index.
     */
    static native String getItem        ( int interfaceChoice, int index);
    static native void setDropDownLineCount( int interfaceChoice, int count);
    static native int  getDropDownLineCount( int interfaceChoice);

}
