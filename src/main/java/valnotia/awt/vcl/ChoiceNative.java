package valnotia.awt.vcl;

/**
 * Native calls on a choice interface handle, obtained from the native choice by getInterface and
 * released with free.
 */
class ChoiceNative {

    static native int getInterface    ( int nativeChoice );
    static native void free           ( int choiceInterface);
    /**
     * The listener arguments are native listener handles, not Java objects.
     */
    static native void add              ( int interfaceChoice, String a1, int a2);
    static native void remove           ( int interfaceChoice, int a1);
    static native void select           ( int interfaceChoice, int a1);
    static native void setText          ( int interfaceChoice, String a2);
    static native void addItemListener( int interfaceChoice, int a1);
    static native void removeItemListener( int interfaceChoice, int a1);
    static native void addActionListener( int interfaceChoice, int a1);
    static native void removeActionListener( int interfaceChoice, int a1);
    static native String getItem        ( int interfaceChoice, int a1);
    static native void setDropDownLineCount( int interfaceChoice, int a1);
    static native int  getDropDownLineCount( int interfaceChoice);

}
