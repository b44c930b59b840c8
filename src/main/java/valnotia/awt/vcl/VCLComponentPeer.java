/*
 * Bridges an AWT Component to a native VCL window identified by an int id. The constructor's init
 * creates a drawing device, records the component in a shared id table, copies the component's
 * bounds, colors, font and cursor to the native side, and attaches native listeners that call the
 * cb_ methods back by name. Each callback turns a native input, focus, bounds or paint
 * notification into an AWT event posted on the toolkit's system event queue. Repaint requests are
 * merged into one pending rectangle and drawn when ScreenUpdater later calls updateClient.
 * Subclasses extend the lifecycle by overriding createInterface, createListener, addListener,
 * removeListener, deleteListener and freeInterface, which init and dispose call in that order.
 */
package valnotia.awt.vcl;

import java.awt.AWTEvent;
import java.awt.BufferCapabilities;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.PaintEvent;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.VolatileImage;
import java.awt.peer.ComponentPeer;
import java.awt.peer.ContainerPeer;
import java.util.Hashtable;

import sun.awt.ScreenUpdater;
import sun.awt.UpdateClient;
import sun.java2d.pipe.Region;

/**
 * Implementing UpdateClient lets ScreenUpdater call updateClient after repaint has queued this
 * peer.
 */
class VCLComponentPeer implements ComponentPeer,  ComponentType, WinArgs, UpdateClient {
  /**
   * Bits passed to VCLComponentNative.setPosSize to mark which of x, y, width and height changed;
   * POSSIZE_POS, POSSIZE_SIZE and POSSIZE_POSSIZE are the ORs 1|2, 4|8 and all four.
   */
  static final short POSSIZE_X = 1;
  static final short POSSIZE_Y = 2;
  static final short POSSIZE_WIDTH = 4;
  static final short POSSIZE_HEIGHT = 8;
  static final short POSSIZE_POS = 3;
  static final short POSSIZE_SIZE = 12;
  static final short POSSIZE_POSSIZE = 15;
  /**
   * Shared by all peers: maps a native component id, boxed as an Integer, to its AWT Component;
   * init fills it, and the container callbacks use it to turn a child id back into a Component.
   */
  static Hashtable componentTable = new Hashtable ();
  /**
   * Native modifier bits read from the vcl_modifier argument of the mouse callbacks.
   */
  static final int VCL_SHIFT_MASK = 1;
  static final int VCL_MOD1_MASK = 2;
  static final int VCL_MOD2_MASK = 4;
  /**
   * Native button bits; they reuse the values 1, 2 and 4 of the modifier bits because mapModifiers
   * reads them from a separate argument.
   */
  static final int VCL_BUTTONLEFT_MASK = 1;
  static final int VCL_BUTTONRIGHT_MASK = 2;
  static final int VCL_BUTTONMIDDLE_MASK = 4;
  /**
   * Set by dispose so that a second call, such as the one from finalize, does nothing.
   */
  protected boolean disposed = false;
  protected boolean listenersAdded = false;
  /**
   * Native component handle; 0 means none, and finalize resets it to 0 after freeing it.
   */
  protected int     id;
  protected Component target;
  protected VCLToolkit toolkit;
  
  private Font      font;
  private Color     background, foreground;
  /**
   * Pending repaint area as corner coordinates, guarded by this; it counts as empty while updateX1
   * equals updateX2.
   */
  private int       updateX1, updateY1, updateX2, updateY2;
  
  /**
   * Native device handle from createDevice, used by every Graphics this peer creates and freed in
   * finalize.
   */
  private int    devId;
  /**
   * Metrics cached by getGraphics and cleared by setFont, so a font change never reuses metrics of
   * the old font.
   */
  private VCLFontMetrics 	fontMetrics;

  /**
   * Maps the native bits to InputEvent masks: MOD1 becomes CTRL, MOD2 becomes ALT, and the right
   * button becomes BUTTON3. For example, modifier 3 with button 2 gives SHIFT_MASK | CTRL_MASK |
   * BUTTON3_MASK.
   */
  private static int mapModifiers(int vcl_modifier, int vcl_button) {
    int m;
    m  = (((vcl_modifier & VCL_SHIFT_MASK)  != 0) ? InputEvent.SHIFT_MASK   : 0);            
    m |= (((vcl_modifier & VCL_MOD1_MASK)   != 0) ? InputEvent.CTRL_MASK    : 0);
    m |= (((vcl_modifier & VCL_MOD2_MASK)   != 0) ? InputEvent.ALT_MASK     : 0);
    m |= (((vcl_button   & VCL_BUTTONLEFT_MASK)   != 0) ? InputEvent.BUTTON1_MASK  : 0);            
    m |= (((vcl_button   & VCL_BUTTONMIDDLE_MASK) != 0) ? InputEvent.BUTTON2_MASK  : 0);
    m |= (((vcl_button   & VCL_BUTTONRIGHT_MASK)  != 0) ? InputEvent.BUTTON3_MASK  : 0);
    return m;      
  }
  
  /**
   * Runs from the constructor, so subclass overrides of the hooks below run before the subclass's
   * own field initializers.
   */
  protected synchronized void init( int id, Component ownerComponent ) {
    // A zero handle is reported as a NullPointerException, as is a failed device creation just
    // below.
    if ( id == 0 )
      throw new NullPointerException("VCLComponentPeer.init()");

  	// create device
	devId = VCLComponentNative.createDevice( id );   		
    if ( devId == 0 )
      throw new NullPointerException("VCLComponent.init(devId)");

    this.target = ownerComponent;
    this.id = id;
    if ( ownerComponent != null )
      componentTable.put( Integer.valueOf( id ), ownerComponent );

    // createInterface runs before setProperties and the listener steps, so a subclass can create
    // extra native handles that those steps then use.
    createInterface(); // create the interface
    requestFocus();
    
    // A peer without an owner component gets no properties and no listeners, and so it receives no
    // callbacks.
    if(ownerComponent != null) {
	    setProperties();
	    createListener();
    	addListener();
    }
  }
  
  /**
   * Hook for subclasses to create extra native objects from id; it does nothing here.
   */
  protected void createInterface() {
  }

  /**
   * Chooses in setProperties whether the background comes from target.getBackground() or only from
   * the component's own background field.
   */
  protected boolean inherit() {
    return true;
  }

  protected void setProperties() {
    Rectangle r = target.getBounds();
    setBounds( r.x, r.y, r.width, r.height);
    setVisible( target.isVisible() );    
    setFont( target.getFont() );  
    // With inherit() false, only a color set on the component itself is applied, read from its
    // background field with the JNI type signature of Color; a null field leaves the native
    // background alone.
    if ( inherit() )
      setBackground( target.getBackground() );  
    else {
      Color c = (Color)VCLToolkit.getObjectField(target , "background", "Ljava/awt/Color;" );  
      if( c != null) setBackground( c );
    }
    setForeground(target.getForeground()); 
    
    setEnabled( target.isEnabled() );
    setCursor( target.getCursor() );
  }
  
  /**
   * Handles returned by the native create calls; 0 means not created or already freed.
   */
  private int paintListenerId;
  private int componentListenerId;
  private int mouseListenerId;
  private int mouseMotionListenerId;
  private int keyListenerId;
  private int focusListenerId;

  /**
   * Each native listener is given this peer and the names of the cb_ methods it calls back, so
   * renaming a callback breaks the native dispatch.
   */
  protected void createListener() {
    paintListenerId		= VCLPaintListenerNative.create( this, "cb_repaint" );
    keyListenerId  		= VCLKeyListenerNative.create( this, "cb_keyTyped" );
    componentListenerId	= VCLComponentListenerNative.create( this, "cb_componentResized",
																 "cb_componentMoved",
																 "cb_componentShown",
                                                                 "cb_componentHidden" );
    mouseListenerId	= VCLMouseListenerNative.create( this, "cb_mousePressed",
														  "cb_mouseReleased",
														  "cb_mouseEntered",
														  "cb_mouseExited" );
    mouseMotionListenerId	= VCLMouseMotionListenerNative.create( this, "cb_mouseDragged",
                                                                        "cb_mouseMoved" );
    focusListenerId		= VCLFocusListenerNative.create( this, "cb_focusGained",
																 "cb_focusLost" );
    // A zero handle from any create call is reported as a NullPointerException.
    if (paintListenerId == 0
    		|| keyListenerId == 0
    		|| componentListenerId == 0
    		|| mouseListenerId == 0
    		|| mouseMotionListenerId == 0
    		|| focusListenerId == 0 )
    	throw new NullPointerException("VCLComponentPeer.createListener()");
  }
  
  /**
   * Listeners are attached only to a live component; each handle is checked so a zero handle is
   * skipped.
   */
  protected void addListener() {
    if ( id != 0 ) {
      if ( paintListenerId != 0 )
        VCLComponentNative.addPaintListener( id, paintListenerId );
      if ( keyListenerId  != 0 )
        VCLComponentNative.addKeyListener( id, keyListenerId );
      if ( componentListenerId != 0 )
        VCLComponentNative.addComponentListener( id, componentListenerId );
      if ( mouseListenerId != 0 )
        VCLComponentNative.addMouseListener( id, mouseListenerId );
      if ( mouseMotionListenerId != 0 )
        VCLComponentNative.addMouseMotionListener( id, mouseMotionListenerId );
      if ( focusListenerId != 0 )
        VCLComponentNative.addFocusListener( id, focusListenerId );
    }
    // The flag is set even when id is 0, so removeListener then finds nothing to detach.
    listenersAdded = true;
  }
  
  /**
   * Detaches only what addListener attached, and must run before deleteListener frees the handles.
   */
  protected void removeListener() {
    if ( (id != 0) && listenersAdded ) {
      if ( mouseMotionListenerId != 0 )
        VCLComponentNative.removeMouseMotionListener( id, mouseMotionListenerId );
      if ( mouseListenerId != 0 )
        VCLComponentNative.removeMouseListener( id, mouseListenerId );
      if ( componentListenerId != 0 )
        VCLComponentNative.removeComponentListener( id, componentListenerId );
      if ( keyListenerId != 0 )
        VCLComponentNative.removeKeyListener( id, keyListenerId );
      if ( focusListenerId != 0 )
        VCLComponentNative.removeFocusListener( id, focusListenerId );
      if ( paintListenerId != 0 )
        VCLComponentNative.removePaintListener( id, paintListenerId );
    }
    listenersAdded = false;
  }
  
  /**
   * Frees each native listener and zeroes its handle, so a repeated call skips what is already
   * freed.
   */
  protected void deleteListener() {
    if ( mouseMotionListenerId != 0 ) {
      VCLMouseMotionListenerNative.free( mouseMotionListenerId );
      mouseMotionListenerId = 0;
    }
    if ( mouseListenerId != 0 ) {
      VCLMouseListenerNative.free( mouseListenerId );
      mouseListenerId = 0;
    }
    if ( componentListenerId != 0 ) {
      VCLComponentListenerNative.free( componentListenerId );
      componentListenerId = 0;
    }
    if ( keyListenerId != 0 ) {
      VCLKeyListenerNative.free( keyListenerId );
      keyListenerId = 0;
    }
    if ( focusListenerId != 0 ) {
      VCLFocusListenerNative.free( focusListenerId );
      focusListenerId = 0;
    }
    if ( paintListenerId != 0 ) {
      VCLPaintListenerNative.free( paintListenerId );
      paintListenerId = 0;
    }
  }
  
  public String toString() {
    return "VCLComponentPeer{id:"+id+" paintListenerId: "+paintListenerId+" componentListenerId: "+componentListenerId+")";
  }
  
  public int getID() {
    return id;
  }
  
  /**
   * The toolkit is stored before init because setProperties calls setFont, which asks toolkit for
   * a font peer.
   */
  public VCLComponentPeer( int id, Component component, VCLToolkit toolkit  ) {
    this.toolkit = toolkit;
    init( id, component );
  }
  
  /**
   * dispose runs first so listeners and the native interface are released before the device and
   * component handles; zeroing them keeps a second call from freeing them again.
   */
  public void finalize() {
    dispose();
    if ( devId != 0 ) {
      VCLDevice.free( devId );
      devId = 0;
    }
    if ( id != 0 ) {
      VCLComponentNative.free( id );
      id = 0;
    }
  }

  public Insets getInsets() {
  	return VCLComponentNative.getInsets( id );
  }
  
  /**
   * Sends only the fields that differ from the native bounds. For example, moving from
   * (0,0,100,50) to (10,0,100,80) sets POSSIZE_X | POSSIZE_HEIGHT = 9.
   */
  public void setBounds( int x, int y, int width, int height ) {
    Rectangle rc = getBounds();
    short nFlags = 0;
    if ( rc.x != x )           nFlags |= POSSIZE_X;
    if ( rc.y != y )           nFlags |= POSSIZE_Y;
    if ( rc.width != width )   nFlags |= POSSIZE_WIDTH;
    if ( rc.height != height ) nFlags |= POSSIZE_HEIGHT;    
    if( nFlags != 0 ) {
      VCLComponentNative.setPosSize( id, x, y, width, height, nFlags );
      // The native component is invalidated only when something changed, so an unchanged setBounds
      // costs one native read.
      VCLComponentNative.invalidate( id );
    }
  }
  
  public Rectangle getBounds() {
    return VCLComponentNative.getPosSize( id );
  }
  
  public void setVisible( boolean b ) {
    VCLComponentNative.setVisible( id, b );
  }
  
  public void setEnabled( boolean enable ) {
    VCLComponentNative.setEnable( id, enable );
  }
  
  /**
   * Events for a peer without an owner component are dropped, since every event is built on
   * target.
   */
  void postEvent( AWTEvent e ) {
    if ( target != null ) {
      VCLToolkit t = (VCLToolkit) getToolkit();
      EventQueue equeue = t.getSystemEventQueueImpl();
      equeue.postEvent( e );
    }
  }
  
  // MouseListener
  public void cb_mousePressed( int vcl_button, int vcl_modifier, int x, int y, int nClicks, boolean popupTrigger ) {
    int m = mapModifiers( vcl_modifier, vcl_button );
    // Focus is requested after the press is posted, so a click moves focus to this component.
    postEvent( new MouseEvent( target, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), m, x, y, nClicks, popupTrigger ) );
    requestFocus();
  }	
  
  public void cb_mouseReleased( int vcl_button, int vcl_modifier, int x, int y, int nClicks, boolean popupTrigger ) {
    int m = mapModifiers( vcl_modifier, vcl_button );
    postEvent( new MouseEvent( target, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), m, x, y, nClicks, popupTrigger ) );
    // A MOUSE_CLICKED follows every release with the same position, modifiers and click count.
    postEvent( new MouseEvent( target, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), m, x, y, nClicks, popupTrigger ) );
  }  	
  public void cb_mouseEntered( int vcl_button, int vcl_modifier, int x, int y, int nClicks, boolean popupTrigger ) {
    int m = mapModifiers( vcl_modifier, vcl_button );
    postEvent( new MouseEvent( target, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), m, x, y, nClicks, popupTrigger ) );
  }  	
  public void cb_mouseExited( int vcl_button, int vcl_modifier, int x, int y, int nClicks, boolean popupTrigger ) {
    int m = mapModifiers( vcl_modifier, vcl_button );
    postEvent( new MouseEvent( target, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), m, x, y, nClicks, popupTrigger ) );
  }

	// MouseMotionListener
  public void cb_mouseDragged( int vcl_button, int vcl_modifier, int x, int y, int nClicks, boolean popupTrigger ) {
    int m = mapModifiers( vcl_modifier, vcl_button );
    postEvent( new MouseEvent( target, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), m, x, y, nClicks, popupTrigger ) );
  }  	
  public void cb_mouseMoved( int vcl_button, int vcl_modifier, int x, int y, int nClicks, boolean popupTrigger ) {
    int m = mapModifiers( vcl_modifier, vcl_button );
    postEvent( new MouseEvent( target, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), m, x, y, nClicks, popupTrigger ) );
  }	
  
  // FocusListener
  public void cb_focusGained( boolean temporary ) {
    // The temporary flag from the native side is not passed into the event.
    postEvent( new FocusEvent( target, FocusEvent.FOCUS_GAINED ) );
  }
  public void cb_focusLost( boolean temporary ) {
    postEvent( new FocusEvent( target, FocusEvent.FOCUS_LOST ) );
  }

  public Point getLocationOnScreen() {
    return VCLComponentNative.getLocationOnScreen( id );
  }

  // KeyListener
  public void cb_keyTyped( int vcl_modifier, short vcl_keycode, char keychar, short ch_for_Lock_Down ) {
  	int modifiers = KeyConvert.svToJavaModifiers( vcl_modifier );
  	int keycode = KeyConvert.svToJavaKeyCode( vcl_keycode );
    // Posts only a KEY_PRESSED event, with modifiers and key code translated by KeyConvert and the
    // character given by the native side.
    postEvent( new KeyEvent( target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, keycode, keychar ) );
  }
  
  // ComponentListener
  public void cb_componentResized( ) {
    // Size and move notifications are posted as a BoundsEvent that carries this peer, tagged SIZE
    // or MOVE.
    postEvent( new BoundsEvent( target, this, BoundsEvent.SIZE ) );
  }

  public void cb_componentMoved( ) {
    postEvent( new BoundsEvent( target, this, BoundsEvent.MOVE ) );
  }

  public void cb_componentShown( ) {
    postEvent( new ComponentEvent( target, ComponentEvent.COMPONENT_SHOWN ) );
  }

  public void cb_componentHidden( ) {
    postEvent( new ComponentEvent( target, ComponentEvent.COMPONENT_HIDDEN ) );
  }
  
  // Paint & Repaint

  public void cb_repaint( int x, int y, int width, int height ) {
    // The native dirty rectangle becomes a PAINT event, which handleEvent later draws with paint.
    Rectangle r= new Rectangle( x, y, width, height );
    postEvent( new PaintEvent( target, PaintEvent.PAINT, r) );
  }

  public void paint( Graphics gr ) {
    if( target != null )
      target.paint( gr );
  }
  
  public void update( Graphics gr ) {
    if( target != null)
      target.update( gr );
  }		
  
  /**
   * Grows the pending area to the bounding box of both rectangles. For example, pending
   * (0,0)-(10,10) plus x=5, y=20, width 10, height 5 gives (0,0)-(15,25).
   */
  private synchronized void addRepaintArea( int x, int y, int width, int height ) {
    if( this.updateX1 == updateX2 ) {
      updateX1 = x;
      updateY1 = y;
      updateX2 = x + width;
      updateY2 = y + height;
    } else {
      if( x < updateX1 )          updateX1 = x;
      if( y < updateY1 )          updateY1 = y;
      if( x + width  > updateX2 ) updateX2 = x + width;
      if( y + height > updateY2 ) updateY2 = y + height;
    }
  }
  
  /**
   * Requests are merged first, so several repaints before the ScreenUpdater delay tm runs out lead
   * to one update.
   */
  public synchronized void repaint( long tm, int x, int y, int width, int height ) {
    addRepaintArea( x, y, width, height );  
    ScreenUpdater.updater.notify( this , tm );
  }
  
  /*
  * called by the ScreenUpdater after notify()
  */
  public void updateClient( Object arg ) {
    int x1, x2, y1, y2;
    // The area is read and marked empty under the lock, so a repaint arriving while drawing starts
    // a new area.
    synchronized( this ) {
      x1 = updateX1; y1 = updateY1;
      x2 = updateX2; y2 = updateY2;
      updateX1 = updateX2;
    }
    // An empty area means another call already drew it.
    if( x1 == x2 ) return;
    // The saved coordinates only decide whether to draw; no clip is set from them here.
    Graphics g = getGraphics();
    update( g );
    g.dispose();
  }		

  public void print( Graphics g ) {
	if( target != null ) {
		g.setColor( target.getForeground() );
		g.setFont( font );
		g.drawLine( -1, -1, -1, -1 );		// dummy draw outside the visible area
      
		// g must be a VCLGraphics, whose printer device and offsets the native call below needs.
		VCLGraphics vg = (VCLGraphics)g;
		if ( id == 0 )
	      throw new NullPointerException("### VCLComponentPeer.print()!");	   
		// The native component is printed at the graphics offsets first, then target.print draws
		// the Java-side content.
		VCLPrinterDeviceNative.printVCLComponent( vg.device_id, id, vg.x_off, vg.y_off );

		target.print( g );
  	}
  }
  
  public void reshape(int x, int y, int width, int height) {
    setBounds(x, y, width, height); 
  }
  
  /**
   * A Graphics is created and disposed for every event, including those that are not drawn.
   */
  public void handleEvent(AWTEvent e) { 
    // The local id is the AWT event id and hides the peer's id field for the rest of the method.
    int id = e.getID();
    Graphics g = getGraphics();
                                              
    switch (id) {
      case PaintEvent.PAINT:
                                  paint(g);
                                  break;
      case PaintEvent.UPDATE:
				    update(g);		
				   	break;
      default:
      }
      g.dispose(); 
    }
    
  public Dimension getMinimumSize() {		
  	return VCLComponentNative.getMinimumSize( id );
  }	
  public Dimension getPreferredSize() {		
  	// The preferred size is the native minimum size.
  	return getMinimumSize();
  }	
  
  public boolean isFocusTraversable() {
    return false;
  }
  
  public ColorModel getColorModel() {
    return ColorModel.getRGBdefault();
  }
  
  /**
   * Builds a VCLToolkit from the native toolkit handle only when the constructor was given none.
   */
  public Toolkit getToolkit() {
    if ( toolkit == null )
      toolkit = new VCLToolkit( VCLComponentNative.getVclToolkit( id ) );
    return toolkit;
  }
  
  /**
   * Each call builds a new VCLGraphics on the peer's device with the component's colors and the
   * current font.
   */
  public Graphics getGraphics() {
	VCLGraphics gr =
		new VCLGraphics(devId, target.getForeground(), target.getBackground(),
				toolkit,font, fontMetrics);
	// The metrics are kept so the next Graphics reuses them until setFont clears them.
	fontMetrics = (VCLFontMetrics)gr.getFontMetrics();
    return gr;
  }
  
  public FontMetrics getFontMetrics( Font font ) {
    Graphics g = getGraphics();
    FontMetrics fm = g.getFontMetrics( font );
    g.dispose();
    return fm;
  }
  
  protected void freeInterface() {
    if( id != 0 )
      VCLComponentNative.dispose( id );
  }
  
  /**
   * The disposed flag makes this run once; listeners are released only when target is set, because
   * only then did init create them.
   */
  public void dispose() {
    if( !disposed ) {
      // Removing the client first keeps a pending updateClient from drawing on a disposed
      // component.
      ScreenUpdater.updater.removeClient( this );
      if(target != null) {
        removeListener();
        deleteListener();
      }
      freeInterface();
      disposed = true;
    }
  }

  public void setForeground( Color c ) {
    if ( c != null ) {
      foreground = c;
      // The alpha byte is flipped before sending; for example, opaque red 0xFFFF0000 is sent as
      // 0x00FF0000.
      VCLComponentNative.setForeground( id, foreground.getRGB()^0xFF000000 );
    }
  }
  Color getForeground() {
  	// Flips the alpha byte back, so the value sent by setForeground returns as an opaque color.
  	return new Color( VCLComponentNative.getForeground( id )^0xFF000000 );
  }

  public void setBackground( Color c ) {
    if ( c != null ) {
      this.background = c;
      VCLComponentNative.setBackground( id, background );
    }
  }
  Color getBackground() {
    // The native value has its alpha byte flipped the same way as for the foreground.
    return new Color( VCLComponentNative.getBackground( id )^0xFF000000 );
  }

  public void setFont( Font f ) {
  	// Fonts are compared by reference, so an equal but distinct Font is applied again; a null font
  	// clears the stored font and metrics but sends nothing to the native side.
  	if ( font != f  ) {
  		fontMetrics = null;
	  	font = f;
	  	if ( font != null ) {  	
		    // The font peer is chosen by name and style, and the size is set on it before its id
		    // is given to the native component.
		    VCLFontPeer fontpeer = (VCLFontPeer)toolkit.getFontPeer(font.getName(), font.getStyle());
		    fontpeer.setSize( font.getSize() );
		    VCLComponentNative.setFont( id, fontpeer.getID() );
	  	}
  	} 
  }

  Font getFont() {
    // A zero font handle is reported as a NullPointerException.
    int fontId = VCLComponentNative.getFont( id );
    if( fontId == 0 )
      throw new NullPointerException("VCLComponentPeer: fontId");
    String family 		= VCLFontNative.getName( fontId );
    int    style 		= VCLFontNative.getStyle( fontId );
    int    pointSize 	= VCLFontNative.getSize( fontId );
    // The native font handle is freed once name, style and size are read; the returned Font holds
    // only copied values.
    VCLFontNative.free(fontId);
    return new Font( family, style, pointSize );
  
  }
  public void requestFocus() {
    VCLComponentNative.setFocus(id);
  }


  public void setCursor( java.awt.Cursor c ) {
    // Cursor here is a class of this package; its type is sent as is, while any other cursor has
    // its AWT type mapped by Cursor.getSVType, so c must not be null.
    if ( c instanceof Cursor ) 
	    VCLComponentNative.setCursor( id, ((Cursor)c).getType() );
	else { // otherwise get the (ugly) default cursor of SV
		VCLComponentNative.setCursor( id, Cursor.getSVType( c.getType() ) );
    }
  }

  public Image createImage(ImageProducer producer) {
    return toolkit.createImage(producer);
  }
  
  public Image createImage(int width, int height) {
    return new VCLImage(toolkit, width, height, target);
  }
  
  public boolean prepareImage(Image img, int w, int h, ImageObserver o) {
    // Images passed to prepareImage and checkImage must be XImage instances.
    XImage vimg = (XImage)img;
    return vimg.prepare(w, h, o);
  }

  public int checkImage(Image img, int w, int h, ImageObserver o) {
    XImage vimg = (XImage)img;
    return vimg.check(w, h, o);
  }
  
// OTHER peer methods
  public Dimension minimumSize() { return getMinimumSize(); }
  public Dimension preferredSize() { return getPreferredSize(); }
  public void hide() { setVisible(false); }
  public void show() { setVisible(true);  }
  public void enable() { setEnabled( true ); }
  public void disable() { setEnabled( false ); }
  public void invalidate() { VCLComponentNative.invalidate( id ); }
  public void enableClipSiblings() { VCLComponentNative.enableClipSiblings( id ); }

// JDK 17 peer methods
  public void setBounds( int x, int y, int width, int height, int op ) {
    // A move keeps the native size, a resize keeps the native position.
    Rectangle rc = getBounds();
    // Any other op value passes all four arguments on unchanged.
    if ( op == SET_LOCATION ) { width = rc.width; height = rc.height; }
    if ( op == SET_SIZE ) { x = rc.x; y = rc.y; }
    setBounds( x, y, width, height );
  }
  /**
   * Always returns true after asking the native side for focus; the other arguments are not used.
   */
  public boolean requestFocus( Component lightweightChild, boolean temporary, boolean focusedWindowChangeAllowed,
                               long time, FocusEvent.Cause cause ) { requestFocus(); return true; }
  public boolean isFocusable() { return isFocusTraversable(); }
  /**
   * These buffer, shape, reparent and Z-order requests do nothing, and the queries in this group
   * report no support or return null.
   */
  public void flip( int x1, int y1, int x2, int y2, BufferCapabilities.FlipContents flipAction ) {}
  public GraphicsConfiguration getGraphicsConfiguration() { return null; }
  public void applyShape( Region shape ) {}
  /**
   * Sends the component's current cursor to the native side again.
   */
  public void updateCursorImmediately() { setCursor( target.getCursor() ); }
  public boolean isReparentSupported() { return false; }
  public void reparent( ContainerPeer newContainer ) {}
  public boolean updateGraphicsData( GraphicsConfiguration gc ) { return false; }
  public void layout() {}
  public VolatileImage createVolatileImage( int width, int height ) { return null; }
  public Image getBackBuffer() { return null; }
  public boolean handlesWheelScrolling() { return false; }
  public void setZOrder( ComponentPeer above ) {}
  public void coalescePaintEvent( PaintEvent e ) {}
  public boolean isObscured() { return false; }
  public boolean canDetermineObscurity() { return false; }
  public void createBuffers( int numBuffers, BufferCapabilities caps ) {}
  public void destroyBuffers() {}
}
