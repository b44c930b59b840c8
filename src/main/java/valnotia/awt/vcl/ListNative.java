package valnotia.awt.vcl;

import java.awt.Dimension;

/**
 * Native list calls on an interface handle, which must be released with free.
 */
class ListNative {

    static native int     getInterface    ( int nativeList );
    static native void    free            ( int listInterface);

    static native void      add             ( int interfaceList, String a1, int a2);
    static native String    getItem         ( int interfaceList, int a1 );
    /**
     * The two ints are presumably start and end indexes.
     */
    static native void      delItems        ( int interfaceList, int a1, int a2);
    static native void      deselect        ( int interfaceList, int a1);
    /**
     * The int argument is presumably a row count used for sizing.
     */
    static native Dimension getMinimumSize  ( int interfaceList, int a1);
    static native Dimension getPreferredSize( int interfaceList, int a1);
    static native int[]     getSelectedIndexes( int interfaceList);
    static native void      makeVisible     ( int interfaceList, int a1);
    static native void      removeAll       ( int interfaceList);
    static native void      select          ( int interfaceList, int a1);
    static native void      setMultipleMode ( int interfaceList, boolean a2);
    static native void      addItemListener ( int interfaceList, int a1);
    static native void      removeItemListener( int interfaceList, int a1);
    static native void      addActionListener ( int interfaceList, int a1);
    static native void      removeActionListener( int interfaceList, int a1);
}
