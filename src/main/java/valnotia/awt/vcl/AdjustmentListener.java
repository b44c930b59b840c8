/*
 * Holds a native adjustment listener handle: the constructor creates it and treats 0 as failure,
 * and finalize frees a non-zero handle once.
 */
package valnotia.awt.vcl;

class AdjustmentListener {

    static native int create( Object target, String name );
    static native void free(  int adjustmentListenerInterface);

    /**
     * Native handle; 0 means none, so finalize skips free and then keeps it at 0.
     */
    int id;

    AdjustmentListener(Object target, String name) {
        id= create( target,name );
        if( id==0 )
            throw new NullPointerException( "AdjustmentListener()" );

    }

    public void finalize() {
        if( id!=0 )
            free( id );
        id= 0;
    }

}
