/*
 * Backs an AWT ScrollPane with four native parts made in init: an inner window that takes the
 * pane's children (getID returns its id), a vertical and a horizontal scrollbar, and a corner
 * square. Native scrollbar moves reach hAdjustmentValueChanged or vAdjustmentValueChanged, which
 * post an Adjustor that writes the value into the ScrollPane's Adjustable. In the other direction,
 * childResized copies increments and ranges into the scrollbar peers, then resized lays out the
 * parts. Scrolling moves the pane's first child to negative coordinates.
 */
package valnotia.awt.vcl;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.ActiveEvent;
import java.awt.peer.ScrollPanePeer;

public class VCLScrollPanePeer extends VCLContainerPeer implements ScrollPanePeer {

    int scrollPaneId;

    AdjustmentListener vAdjustmentListener;
    AdjustmentListener hAdjustmentListener;

    VCLScrollbarPeer hScrollPeer;
    VCLScrollbarPeer vScrollPeer;
    VCLContainerPeer containerPeer  ;
    VCLComponentPeer componentPeer;

/**
 * Runs on the event queue: it raises the peer's ignore flag while writing the value into the
 * Adjustable, so setValue(Adjustable,int) on this peer returns at once during that write.
 */
static class Adjustor extends AWTEvent implements ActiveEvent {
    private VCLScrollPanePeer owner;
    int value;
    Adjustable adj;
    VCLScrollPanePeer peer;
    Adjustor(VCLScrollPanePeer owner, Adjustable adj, int value, VCLScrollPanePeer peer)
    {
        super(adj, 0);
        this.owner = owner;
        this.adj = adj;
        this.value = value;
        this.peer = peer;
    }
    public void dispatch() {
      peer.ignore = true;
      adj.setValue(value);
      peer.ignore = false;
      }
  }


    /**
     * Thickness of both scrollbars and the corner square, and also the bottom and right insets.
     */
    final int SCROLLBAR_WIDTH = 15;
    boolean ignore;


	protected void init(int parentId,Component t) 
	{

	containerPeer   =  new VCLContainerPeer(toolkit.createComponent( CONTAINER,
			"window",0, parentId),
		null , toolkit );
		
	vScrollPeer     = new VCLScrollbarPeer(toolkit.createComponent(
				SIMPLE, 
				"scrollbar",WA_VSCROLL,parentId),
			null, toolkit);

		hScrollPeer   = new VCLScrollbarPeer(toolkit.createComponent(
				SIMPLE,
				"scrollbar",
				WA_HSCROLL,parentId),
			null, toolkit);

    	componentPeer   =  new VCLComponentPeer(toolkit.createComponent(  SIMPLE,
			"window",0, parentId),
		null, toolkit);
	super.init(parentId, t);
	}
public VCLScrollPanePeer
(
 int id,
 Component target, 
 VCLToolkit toolkit
 )
{
	super(id,target,toolkit);
}
public Insets getInsets()
{
	// Top 1, left 1, bottom 15, right 15: room for the horizontal bar below and the vertical bar
	// at the right.
	return new Insets(1,1,SCROLLBAR_WIDTH,SCROLLBAR_WIDTH);
}

protected void setProperties()
{
	super.setProperties();
	componentPeer.setBackground( Color.lightGray );
}
protected void createListener()
{
	super.createListener();
	 // The listeners find their callbacks by method name, so renaming those methods breaks the
	 // wiring.
	 if (target!=null) {
	 	   vAdjustmentListener = new AdjustmentListener(this, "vAdjustmentValueChanged");
	 	  	hAdjustmentListener = new AdjustmentListener(this, "hAdjustmentValueChanged");
	 	 }
}
protected void addListener()
{
	super.addListener();
	 if (target!=null) {
	 	   vScrollPeer.addAdjustmentListener(vAdjustmentListener); 
	 	  	hScrollPeer.addAdjustmentListener(hAdjustmentListener); 
	 }
}
protected void removeListener()
{
	if (target!=null) {
	   vScrollPeer.removeAdjustmentListener(vAdjustmentListener); 
	    hScrollPeer.removeAdjustmentListener(hAdjustmentListener); 
	 }
	super.removeListener();
}
protected void deleteListener()
{
	vAdjustmentListener = null;
    hAdjustmentListener = null;
	super.deleteListener();
}
public void hAdjustmentValueChanged(int value)
{
	// The value is applied later through Adjustor; a null Adjustable drops it.
	Adjustable adj = ((ScrollPane)target).getHAdjustable();
	if (adj != null)
	     postEvent(   new Adjustor(this,adj,value, this));
}
public void vAdjustmentValueChanged(int value)
{
	Adjustable adj = ((ScrollPane)target).getVAdjustable();
	if (adj != null)
	     postEvent(  new Adjustor(this, adj, value,this));
}
public int getID()
{
	return containerPeer.getID();
}
void resized()
{
	// Both start at 0 by 0, so an unknown policy hides both scrollbars.
	Dimension  vsd  = new Dimension(),
	hsd = new Dimension();
	int sbd  = ((ScrollPane)target).getScrollbarDisplayPolicy();
	Dimension childSize = getScrollChild().getPreferredSize(), 
		cnv = target.getSize();
		
		
	       switch (sbd)
	       {
	       case ScrollPane.SCROLLBARS_AS_NEEDED: 
	       			{
	       			boolean ht, vt, hf, vf;
	       		vt = cnv.height<childSize.height;
	       		ht = cnv.width <childSize.width;
	       		// Example: pane 200x100, child 190x150: ht is false, vf is true (100 < 150), then
	       		// hf is true (185 < 190), so both bars show.
	       		vf = cnv.height -(ht? SCROLLBAR_WIDTH:0)  <childSize.height;
	       		hf = cnv.width  -(vf? SCROLLBAR_WIDTH:0) <childSize.width;

	       		vsd.width = vf ? SCROLLBAR_WIDTH : 0;
	       		hsd.height = hf ? SCROLLBAR_WIDTH : 0;
	       		break;
	       		}
	       case ScrollPane.SCROLLBARS_ALWAYS: 
		       		vsd.width= SCROLLBAR_WIDTH;
		       		hsd.height = SCROLLBAR_WIDTH ;
	       					break;
	       case ScrollPane.SCROLLBARS_NEVER: 
		       		vsd.width= 0;
		       		hsd.height = 0 ;
	       					break;
	       }

	    // In that example the horizontal bar gets (0,85,185,15), the vertical bar (185,0,15,85)
	    // and the inner window (0,0,185,85).
	    hScrollPeer.setBounds(0, cnv.height-hsd.height,cnv.width-vsd.width,hsd.height);
	    vScrollPeer.setBounds(cnv.width-vsd.width, 0,vsd.width,cnv.height-hsd.height);
	       
	    containerPeer.setBounds(0,0,cnv.width-vsd.width,cnv.height-hsd.height);    
	    
		boolean h = hsd.height!=0, v = vsd.width!=0;
	    hScrollPeer.setVisible(h);
	    vScrollPeer.setVisible(v);
	    // The corner is always placed at the bottom right but shown only when both bars are.
	    componentPeer.setBounds(cnv.width-SCROLLBAR_WIDTH,
	    	cnv.height-SCROLLBAR_WIDTH,SCROLLBAR_WIDTH,SCROLLBAR_WIDTH);
	   
	     componentPeer.
	     setVisible( h && v);    
	    containerPeer.setVisible(true);
}
public void childResized(int w, int h)
{
	ScrollPane sp = (ScrollPane)target;
	Dimension vps = sp.getViewportSize();
	Dimension sc = calculateChildSize();
	Adjustable scVert = ((ScrollPane)target).getVAdjustable(),
		scHorz = ((ScrollPane)target).getHAdjustable();
	hScrollPeer.setLineIncrement(scHorz.getUnitIncrement());
	hScrollPeer.setPageIncrement(scHorz.getBlockIncrement());
	// Visible amount is the smaller of viewport and child size, but at least 1; the range is 0 to
	// the child size.
	hScrollPeer.setValues(scHorz.getValue(), Math.max( Math.min(vps.width, sc.width),1), 0, sc.width);
	vScrollPeer.setLineIncrement(scVert.getUnitIncrement());
	vScrollPeer.setPageIncrement(scVert.getBlockIncrement());
	vScrollPeer.setValues(scVert.getValue(), Math.max( Math.min(vps.height,sc.height),1), 0, sc.height);
	resized();
}
Dimension calculateChildSize()
{
	Dimension d = getScrollChild().getPreferredSize(),
		cnv = target.getSize();
	int vScrollbarWidth = getVScrollbarWidth(), hScrollbarHeight = getHScrollbarHeight();
	Insets i = getInsets();
	// With insets (1,1,15,15) both sums are 16, not below 15, so only the insets are subtracted.
	boolean insets = i.left + i.right< vScrollbarWidth;
	boolean sbInsets = i.top + i.bottom< hScrollbarHeight;
	int w = cnv.width - (i.left+i.right) - (!insets ? 0:vScrollbarWidth),
	h= cnv.height -(i.top+i.bottom) -(!sbInsets ? 0:hScrollbarHeight);
	// Example: pane 200x100, preferred 100x50: w is 184 and h is 84, both fit, so the result is
	// 199x99; a side already at least w or h is kept.
	boolean hv = d.width <=w;
	boolean vv = d.height<=h;
    if (d.width < w) d.width = w + ( vv ? vScrollbarWidth: 0);
    if (d.height<h) d.height = h +( hv ? hScrollbarHeight: 0);
    return d;
}

public int  getHScrollbarHeight()
{
	    		return SCROLLBAR_WIDTH;
}
public int getVScrollbarWidth() 
{
	return SCROLLBAR_WIDTH;
}
/**
 * Moves the child to (-x,-y); its size stays.
 */
public void setScrollPosition(int x, int y)
{
	Component child = getScrollChild();
	Dimension d = child.getSize();
	child.setBounds(-x,-y, d.width,d.height);
}
public void setUnitIncrement(Adjustable adjustable, int i)
{
	 VCLScrollbarPeer scrollbar = 
	 	adjustable.getOrientation() == Adjustable.HORIZONTAL? hScrollPeer:vScrollPeer;

    scrollbar.setLineIncrement(i);
}
private Component getScrollChild()
{
	ScrollPane sp = (ScrollPane)target;
	if (sp.countComponents() > 0)
	    return sp.getComponent(0);
	// With no component, resized, childResized, calculateChildSize, setScrollPosition and setValue
	// all throw.
	throw new NullPointerException("child is null");
}
public void setValue(Adjustable adjustable, int i)
{
	if (ignore) return;
	Component child = getScrollChild();
	Point p = child.getLocation();
	// The location is the negated scroll position, so the other axis is negated back. Example:
	// child at (-30,-40), horizontal 50 moves it to (-50,-40).
	switch (adjustable.getOrientation())
	{
	case Adjustable.HORIZONTAL: setScrollPosition( i, -p.y ); break;
	case Adjustable.VERTICAL: setScrollPosition( -p.x,i ); break;
	}
}

public Dimension getMinimumSize()
{
	return target.getSize();
}
public Dimension getPreferredSize()
{
	return getMinimumSize();
}
}
