/*
 * Native calls on a list, each taking the int handle that getInterface derives from an int native
 * list. The calls add, read and delete items by index, handle selection and multiple mode, report
 * sizes, and attach or detach item and action listeners passed as int ids.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;

class ListNative {

    /**
     * Turns the native list into the handle that every other method takes first.
     */
    static native int     getInterface    ( int nativeList );
    static native void    free            ( int listInterface);

    static native void      add             ( int interfaceList, String item, int index);
    static native String    getItem         ( int interfaceList, int index );
    static native void      delItems        ( int interfaceList, int start, int end);
    static native void      deselect        ( int interfaceList, int index);
    /**
     * Both size queries take a row count and return a Dimension computed on the native side.
     */
    static native Dimension getMinimumSize  ( int interfaceList, int rows);
    static native Dimension getPreferredSize( int interfaceList, int rows);
    /**
     * Returns every selected index in a single array.
     */
    static native int[]     getSelectedIndexes( int interfaceList);
    static native void      makeVisible     ( int interfaceList, int index);
    static native void      removeAll       ( int interfaceList);
    static native void      select          ( int interfaceList, int index);
    /**
     * true allows more than one item to be selected at a time.
     */
    static native void      setMultipleMode ( int interfaceList, boolean multipleMode);
    static native void      addItemListener ( int interfaceList, int listenerId);
    static native void      removeItemListener( int interfaceList, int listenerId);
    static native void      addActionListener ( int interfaceList, int listenerId);
    static native void      removeActionListener( int interfaceList, int listenerId);
}
