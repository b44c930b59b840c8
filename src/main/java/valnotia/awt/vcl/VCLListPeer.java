/*
 * Mirrors an AWT List onto a native list handle, listId, fetched from the component's window id.
 * The base peer's lifecycle hooks do the work in turn. createInterface fetches the handle, and
 * setProperties copies items, mode and selection. createListener makes item and action callbacks
 * bound by method name, and addListener registers them. removeListener, deleteListener and
 * freeInterface undo these steps; each checks for a nonzero id and then zeroes it. The callbacks
 * post AWT events, while the ListPeer methods pass their arguments straight to the native list.
 */
package valnotia.awt.vcl;

import java.awt.Dimension;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.peer.ListPeer;

/**
 * List peer. Items, the selection and the listeners are mirrored into a native list interface.
 */
public class VCLListPeer extends VCLComponentPeer
				  implements ListPeer {
    /**
     * Each id is 0 before it is created and again after it is freed; the cleanup methods treat 0
     * as "nothing to release".
     */
    int listId, itemListenerId, actionListenerId;

    public VCLListPeer (int windowId, List target, VCLToolkit toolkit) {
	super (windowId, target, toolkit);
	}

    protected boolean inherit () { return false; }

    protected void freeInterface () {
	// Zeroing the id after freeing makes a second call do nothing; the list handle is released
	// before the base class frees its own interface.
	if ( listId != 0 ) {
	    ListNative.free (listId);
	    listId = 0;
	    }
	super.freeInterface();
	}

    public void add (String item, int index) {
	ListNative.add (listId, item, index);
	}

    public void delItems (int start, int end) {
	ListNative.delItems (listId, start, end);
	}

    public void removeAll () {
	ListNative.removeAll (listId);
	}

    public void select (int index) {
	ListNative.select (listId, index);
	}

    public void deselect (int index) {
	ListNative.deselect (listId, index);
	}

    public int[] getSelectedIndexes () {
	return ListNative.getSelectedIndexes (listId);
	}

    public void makeVisible (int index) {
	ListNative.makeVisible (listId, index);
	}

    public void setMultipleMode (boolean b) {
	ListNative.setMultipleMode (listId, b);
	}

    /**
     * The item event carries the index of the item, as AWT lists do.
     */
    void itemStateChanged (boolean selected, int index) {
	// The item is the Integer index, not the text: picking the second row posts item 1.
	postEvent (new ItemEvent ((List)target, ItemEvent.ITEM_STATE_CHANGED,
				  Integer.valueOf (index),
				  selected ? ItemEvent.SELECTED :
				  ItemEvent.DESELECTED));
	}

    /**
     * A double click on an item sends its text.
     */
    void actionPerformed (String command) {
	postEvent (new ActionEvent (target,
				    ActionEvent.ACTION_PERFORMED, command));
	}

    protected void createInterface () {
	super.createInterface();
	listId = ListNative.getInterface (getID());
	// A missing native list interface is reported as a NullPointerException, which stops peer
	// creation.
	if ( listId == 0 )
	    throw new NullPointerException ("VCLListPeer.createInterface()");
	}

    protected void setProperties () {
	int i;
	List list = (List)target;

	// Items are copied in order, so native indices match List indices.
	for ( i=0; i<list.getItemCount(); i++ )
	    add (list.getItem (i), i);
	// The mode is set before the selection is copied, so a multiple-mode list can receive every
	// selected index in the loop below.
	setMultipleMode (list.isMultipleMode());
	int[] selected = list.getSelectedIndexes();
	for ( i=0; i<selected.length; i++ )
	    select (selected[i]);
	super.setProperties();
	}

    protected void createListener () {
	super.createListener();
	// The strings name the methods itemStateChanged and actionPerformed above and must match them.
	itemListenerId = ItemListenerNative.create (this, "itemStateChanged");
	actionListenerId = ActionListenerNative.create (this,
							"actionPerformed");
	if ( itemListenerId == 0 ||
	     actionListenerId == 0 )
	    throw new NullPointerException ("VCLListPeer.createListener()");
	}

    protected void addListener () {
	super.addListener();
	ListNative.addItemListener (listId, itemListenerId);
	ListNative.addActionListener (listId, actionListenerId);
	}

    protected void removeListener () {
	// Unregistering happens only when the list and that listener both exist, so this also runs
	// after a partial createListener.
	if ( listId != 0 ) {
	    if ( itemListenerId != 0 )
		ListNative.removeItemListener (listId, itemListenerId);
	    if ( actionListenerId != 0 )
		ListNative.removeActionListener (listId, actionListenerId);
	    }
	super.removeListener();
	}

    protected void deleteListener () {
	if ( itemListenerId != 0 ) {
	    ItemListenerNative.free (itemListenerId);
	    itemListenerId = 0;
	    }
	if ( actionListenerId != 0 ) {
	    ActionListenerNative.free (actionListenerId);
	    actionListenerId = 0;
	    }
	super.deleteListener();
	}

    public Dimension getMinimumSize (int rows) {
	return ListNative.getMinimumSize (listId, rows);
	}

    public Dimension getPreferredSize (int rows) {
	return ListNative.getPreferredSize (listId, rows);
	}

    public Dimension getMinimumSize () {
	// Without a row count, the List's own rows are used; new List(3) asks for 3 rows.
	return getMinimumSize (((List)target).getRows());
	}

    public Dimension getPreferredSize () {
	return getPreferredSize (((List)target).getRows());
	}

    }
