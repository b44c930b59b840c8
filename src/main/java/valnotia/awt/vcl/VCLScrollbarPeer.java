/*
 * Drives a native scrollbar whose range starts at 0: the Java minimum is kept in the minimum
 * field, subtracted from values and maxima on the way in and added back on the way out.
 * createInterface gets the handle passed to the other ScrollbarNative calls. Native value changes
 * arrive at adjustmentValueChanged, which classifies the step and posts an Adjustor. Dispatching
 * the Adjustor updates the Scrollbar, then posts the AdjustmentEvent.
 */
package valnotia.awt.vcl;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Dimension;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.ActiveEvent;
import java.awt.peer.ScrollbarPeer;

public class VCLScrollbarPeer extends VCLComponentPeer implements ScrollbarPeer {
	int scrollBarId;
	/**
	 * Last value in native, 0-based units; the next native value is compared with it.
	 */
	int oldValue;
		// helper class for some event support
	static class Adjustor extends AWTEvent implements ActiveEvent {
		private VCLScrollbarPeer owner;
		int value;
		Scrollbar sb;
		VCLScrollbarPeer peer;
		int type;
		
		Adjustor(VCLScrollbarPeer owner, Scrollbar sb, int value, VCLScrollbarPeer peer,int type) 
		{
			super(peer, 0);
			this.owner = owner;
			this.sb = sb;
			this.value = value;
			this.peer = peer;
			this.type = type;
			consumed = true;
		}
		public void dispatch() 
		{
			// Scrollbar.setValue reaches this peer's setValues, which returns at once while ignore
			// is set, so the value is not pushed back to the native control.
			peer.ignore = true;
			sb.setValue(value);
			peer.postEvent(new AdjustmentEvent(
				sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED ,
				type,value));
			peer.ignore = false;
		}
	}
	int pageIncrement;
	int lineIncrement;
	int minimum;
	boolean ignore = false;
	AdjustmentListener adjustmentListener;
	public VCLScrollbarPeer(Scrollbar target, VCLToolkit tk)
	{
		// The native style flag follows the Scrollbar's orientation.
		this(tk.createComponent(SIMPLE, "scrollbar", 
				target.getOrientation()==Adjustable.HORIZONTAL?
					WA_HSCROLL: WA_VSCROLL,target)
				
				, target
				,tk);	
	}
	public VCLScrollbarPeer(int tid, Scrollbar target, VCLToolkit tk) {
		super(tid, target, tk);

	}
	protected boolean inherit() {
		return false;
	}
	protected void freeInterface() {
		// Zeroed after release so a second call does nothing.
		if (scrollBarId != 0) {
			ScrollbarNative.free(scrollBarId);
			scrollBarId = 0;
		}
		super.freeInterface();
	}
	protected void createInterface() {
		super.createInterface();
		scrollBarId = ScrollbarNative.getInterface(getID());
		if (scrollBarId == 0)
			throw new NullPointerException("VCLScrollBarPeer.createInterface()");
	}	
	public void adjustmentValueChanged(int value) {
		int type = AdjustmentEvent.TRACK;
		if (value - oldValue == lineIncrement)
			type = AdjustmentEvent.UNIT_INCREMENT;
		else if (value - oldValue == -lineIncrement)
			type = AdjustmentEvent.UNIT_DECREMENT;
			
		else if (value - oldValue == pageIncrement)
			type = AdjustmentEvent.BLOCK_INCREMENT;
		else if (value - oldValue == - pageIncrement)
			type = AdjustmentEvent.BLOCK_DECREMENT;
	
		// The event carries the Java value (native plus minimum), while oldValue keeps the native
		// one.
		Adjustor e = new Adjustor(this, (Scrollbar)target, value + minimum, this,type);
		oldValue = value;
		postEvent(e);
	}

	protected void setProperties() {
		super.setProperties();
		Scrollbar	target = (Scrollbar)this.target;
		// Native code 0 is horizontal and 1 is vertical, as in setOrientation.
		ScrollbarNative.setOrientation(scrollBarId,
		target.getOrientation()==Adjustable.HORIZONTAL? 0: 1 );
		
		setLineIncrement(	target.getLineIncrement() );
		setPageIncrement(target.getPageIncrement() );
		// Cleared so the following setValues is not skipped.
		ignore = false;
		setValues( target.getValue(), target.getVisible(),
		target.getMinimum(), target.getMaximum() );
		
	}
	protected void createListener() {
		super.createListener();
		 if (target!=null) {
		 	   // The callback is looked up by the name adjustmentValueChanged.
		 	   adjustmentListener = new AdjustmentListener(this, "adjustmentValueChanged");
		 }
	}
	protected void addListener() {
		super.addListener();
		 if (target!=null) {
		 	  addAdjustmentListener(adjustmentListener);	
		 }
	}
	protected void removeListener() {
		if (target!=null) {
		 	  removeAdjustmentListener(adjustmentListener);	
		 }
		super.removeListener();
	}
	protected void deleteListener() {
		adjustmentListener = null;
		super.deleteListener();
	}
	public void setLineIncrement(int i) {
		setUnitIncrement(i);

	}
	/*
	 *  @see java.awt.Scrollbar#addAdjustmentListener
	 */
	 public void addAdjustmentListener(AdjustmentListener l) {
		ScrollbarNative.addAdjustmentListener(scrollBarId, l.id);
	}
	public void removeAdjustmentListener(AdjustmentListener l) {
		ScrollbarNative.removeAdjustmentListener(scrollBarId, l.id);
	}

	public int getUnitIncrement() {
    	// Refreshes the cached lineIncrement that adjustmentValueChanged compares against.
    	lineIncrement =  ScrollbarNative.getLineIncrement(scrollBarId);
    	return lineIncrement;
	}
	/*
	 *  @see java.awt.Scrollbar#setUnitIncrement
	 */
	public void setUnitIncrement(int v) {
    	ScrollbarNative.setLineIncrement(scrollBarId, v);
    	lineIncrement = v;
	}
	/*
	 *  @see java.awt.Scrollbar#getBlockIncrement
	 */
	public int getBlockIncrement() {
	    	pageIncrement =  ScrollbarNative.getPageIncrement(scrollBarId);
	    	return pageIncrement;

	}
	/*
	 *  @see java.awt.Scrollbar#setBlockIncrement
	 */
	public void setBlockIncrement(int v) {
	    	ScrollbarNative.setPageIncrement(scrollBarId, v);
	    	pageIncrement = v;
	}
	public void setPageIncrement(int i) {
	setBlockIncrement(i);
	}


	/*
	 *  @see java.awt.Scrollbar#getValue
	 */
	public int getValue() {
	   		return ScrollbarNative.getValue(scrollBarId)+minimum;

	}

	/*
	 *  @see java.awt.Scrollbar#getMaximum
	 */
	public int getMaximum() {
    		return ScrollbarNative.getMaximum(scrollBarId)+minimum;

	}

	public void setMaximum(int v) {
	    	ScrollbarNative.setMaximum(scrollBarId, v-minimum);
	}
	/*
	 *  @see java.awt.Scrollbar#setValue
	 */
	public void setValue(int v) {
    	// Example: minimum 10 and v 30 send 20 to the native control and store 20 in oldValue.
    	v -= minimum;
		ScrollbarNative.setValue(scrollBarId, v);
		oldValue = v;
	}
	/*
	 *  @see java.awt.Scrollbar#getMinimum
	 */
	public int getMinimum() {
	    	return minimum;
	}


	public void setMinimum(int v) {
		// Only stores the offset used by later calls; nothing is sent to the native control.
		minimum = v;
	}

	public int getVisibleAmount() {
	    	return ScrollbarNative.getVisible(scrollBarId);
	}


	public void setVisibleAmount(int v) {
	    	ScrollbarNative.setVisible(scrollBarId, v);
	}

	/*
	 *  @see java.awt.Scrollbar#setValues
	 */
	public void setValues(int value, int vis, int min, int max) {

		// Skipped while an Adjustor writes back a native change.
		if (ignore) return;
		minimum = min;
    	value -= min;
		// Example: value 30, min 10, max 110 send value 20 and range 0 to 100; getValue then
		// returns 20 + 10 = 30.
		ScrollbarNative.setValues(scrollBarId,
			value,  vis,  0,   max-min);
		oldValue = value;
	}


	/*
	 *  @see java.awt.Scrollbar#setOrientation
	 */
    public void setOrientation( int orientation ) {
     	ScrollbarNative.setOrientation(scrollBarId, orientation == Adjustable.VERTICAL? 1: 0);
    }

	public int getOrientation() 
	{
		return ScrollbarNative.getOrientation(scrollBarId);
    }		
	
	public Dimension getMinimumSize()
	{
		// 15 thick by 50 long in either orientation.
		if (((Scrollbar)target).getOrientation()==Adjustable.VERTICAL)
			return new Dimension(15,50);
		else
			return new Dimension(50,15);
	}


}
