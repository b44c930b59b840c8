/*
 * Extends the component peer for AWT Containers with a second native handle, created from the
 * component id, and a native container listener. The superclass's init calls the overridden hooks
 * in turn, so createInterface makes the container handle before createListener and addListener
 * attach the container listener. Teardown mirrors this: the container listener is detached and
 * freed before the component listeners, and the container handle is freed before the component is
 * disposed. Child add and remove callbacks become ContainerEvents through the shared component
 * table, and print also prints every child inside its own bounds.
 */
package valnotia.awt.vcl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ContainerEvent;
import java.awt.peer.ContainerPeer;

public class VCLContainerPeer extends VCLComponentPeer implements ContainerPeer {

  /**
   * These fields have no initializers because createInterface and createListener set them during
   * the superclass constructor; an initializer would run afterwards and overwrite them.
   */
  int containerId;
  int containerListenerId;
  
  boolean stopPaint = false;

  /**
   * Runs inside the superclass init, so super.getID() is already set when the container handle is
   * created from it.
   */
  protected void createInterface() {
    super.createInterface();
  	containerId = VCLContainerNative.createByComponent( super.getID() );
  }
  
  protected void createListener() {
    super.createListener();
    // The native listener calls cb_componentAdded and cb_componentRemoved by name.
    containerListenerId = VCLContainerListenerNative.create( this, "cb_componentAdded",
																   "cb_componentRemoved" );
    if ( containerListenerId == 0 )
    	throw new NullPointerException("VCLContainerPeer.createListener()");
  }
  
  protected void addListener() {
    super.addListener();
    VCLContainerNative.addContainerListener( containerId, containerListenerId );
  }
  
  /**
   * The container listener is detached before the component listeners, the reverse of addListener.
   */
  protected void removeListener() {
  	if ( containerId != 0 && containerListenerId != 0 )
	    VCLContainerNative.removeContainerListener( containerId, containerListenerId );
    super.removeListener();
  }
  
  protected void deleteListener() {
    if ( containerListenerId != 0 ) {
      VCLContainerListenerNative.free( containerListenerId );
      containerListenerId = 0;
    }
    super.deleteListener();
  }
  
  /**
   * The container handle is freed before super.freeInterface disposes the component it was made
   * from.
   */
  protected void freeInterface() {
    if ( containerId != 0 ) {
	    VCLContainerNative.free( containerId );
    	containerId = 0;
  	}
  	super.freeInterface();
  }
  
  public VCLContainerPeer( int id, Component co, VCLToolkit toolkit ) {
    super( id, co, toolkit );
    // Runs after init, so containerId is already set when dialog control is enabled.
    VCLContainerNative.enableDialogControl( containerId, true );
  }
  
  public void beginValidate() {};
  public void endValidate() {};
  public void beginLayout() {};
  public void endLayout() {};
    
  public Insets insets() {
    return getInsets();
  }
  
  /**
   * The child id is looked up by value in the shared table; unknown ids, or a target that is not a
   * Container, post nothing.
   */
  public void cb_componentAdded( int pComponentId) {
    Component comp = (Component) componentTable.get( new Integer( pComponentId ));
    if ( comp != null && target instanceof Container )
      postEvent( new ContainerEvent ( (Container)target, ContainerEvent.COMPONENT_ADDED, comp ));
  }
  
  public void cb_componentRemoved( int pComponentId) {
    Component comp = (Component) componentTable.get( new Integer( pComponentId ));
    if ( comp != null && target instanceof Container )
      postEvent( new ContainerEvent ( (Container)target, ContainerEvent.COMPONENT_REMOVED, comp ));
  }  	
  
  public int getChild( int pos ) {
    return VCLContainerNative.getChild( containerId, pos );
  }

  public int countChildren() {
    return VCLContainerNative.countChildren( containerId );
  }
  
  /**
   * After this component prints, each child is printed through a Graphics moved and clipped to its
   * bounds; a child at (10,20,50,30) gets origin (10,20) and a 50 by 30 clip. The target must be a
   * Container.
   */
  public void print( Graphics g ) {
    super.print( g );
    if( target != null ) {
      Container cont = (Container)target;
      Component c[] = cont.getComponents();
      for( int n = 0; n < c.length; n++ ) {
        Component comp = c[n];
        Rectangle r = comp.getBounds();
        Graphics cg = g.create( r.x, r.y, r.width, r.height );
        comp.printAll( cg );
        cg.dispose();
      }
    }
  }
}
