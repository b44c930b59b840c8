package valnotia.awt.vcl;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ActiveEvent;
import java.awt.peer.LightweightPeer;

import sun.awt.AWTAccessor;

/**
 * Deferred event that copies the native peer's bounds onto the AWT component when it is
 * dispatched.
 */
class BoundsEvent extends AWTEvent implements ActiveEvent {
    public static final int MOVE = 1;
    public static final int SIZE = 2;
    public static final int MOVE_AND_SIZE = 3;
	
    private Component  target;
    private VCLComponentPeer  peer;
    private int eventType = MOVE_AND_SIZE;
	
    BoundsEvent(Component target, VCLComponentPeer peer) {
        this(target, peer, MOVE_AND_SIZE);
    }
    BoundsEvent(Component target, VCLComponentPeer peer, int type) {
        // The source is a placeholder Integer, not the component; dispatch uses the target field
        // directly.
        super( new Integer(127), 0 );
        this.target = target;
        this.peer   = peer;
        this.eventType = type;
    }
	
    // implements ActiveEvent
    // The native bounds are read and applied under the tree lock, so moves that a program makes
    // while it holds the lock are read after the last of them.
    public void dispatch() {
        if( peer!=null ) synchronized( target.getTreeLock() ) {
            Rectangle bounds= peer.getBounds();
            if (bounds != null)
                {
                    // An embedded frame ignores zero-sized native bounds, which would otherwise
                    // collapse it.
                    if ((target instanceof VCLEmbeddedFrame) 
                        &&
                        ((bounds.width == 0) || (bounds.height == 0)))
                        return;
					
                    target.invalidate();
                    switch (eventType) {
                    case MOVE:
			// translate absolute coordinates to relative coordinates
			// if component is a lightweight component
			int tx = 0;
			int ty = 0;
			Component parent = target.getParent();
			// Native coordinates are relative to the nearest heavyweight ancestor, so the offsets
			// of lightweight parents are subtracted. Example: a parent at (5,5) with a peer x of
			// 20 gives 15.
			while (parent != null 
                               &&
			       (AWTAccessor.getComponentAccessor().getPeer(parent) instanceof LightweightPeer)) {
                            Point pt = parent.getLocation();
                            tx += pt.x;
                            ty += pt.y;
                            parent = parent.getParent();
			}
			target.setLocation(bounds.x - tx, bounds.y - ty);
			break;
                    case SIZE:
			target.setSize(bounds.width, bounds.height);
			break;
                    // Any type other than MOVE or SIZE applies the full bounds.
                    default:
			target.setBounds(bounds);
                    }
                    target.validate();
                }
        }
    }
}
