/*
 * Backs an AWT Choice with a native drop-down list. At setup the Java items are copied into the
 * native list, the Java selection is applied, and seven drop-down lines are set. Item and action
 * listener proxies call itemStateChanged and actionPerformed on this peer by name. A native
 * selection first updates the Java Choice and then posts AWT events. Handles and proxies are freed
 * only while nonzero and reset afterwards.
 */
package valnotia.awt.vcl;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.peer.ChoicePeer;

public class VCLChoicePeer extends VCLComponentPeer
				  implements ChoicePeer {
    int choiceId, itemListenerId, actionListenerId;

    public VCLChoicePeer (int windowId, Choice target, VCLToolkit toolkit) {
	super (windowId, target, toolkit);
	}

    protected boolean inherit () { return false; }

    protected void freeInterface () {
	if ( choiceId != 0 ) {
	    ChoiceNative.free (choiceId);
	    choiceId = 0;
	    }
	super.freeInterface();
	}

    public void add (String item, int index) {
	ChoiceNative.add (choiceId, item, index);
	}

    public void addItem (String item, int index) {
	add (item, index);
	}

    public void remove (int index) {
	ChoiceNative.remove (choiceId, index);
	}

    public void removeAll () {
	// Removes from the last index down, so each index still exists when it is removed: with 3
	// items the order is 2, 1, 0. The count is read from the Java Choice.
	for ( int i = ((Choice)target).getItemCount(); i-- > 0; )
	    remove (i);
	}

    public void select (int index) {
	ChoiceNative.select (choiceId, index);
	}

    /**
     * Called by the item proxy. For a selected item, the ActionEvent carrying the item text is
     * posted before the ItemEvent, and both events take their text from the native list at index.
     */
    void itemStateChanged (boolean selected, int index) {
	// The Java Choice is updated to the native selection first, and only when there is a target.
	if ( target != null )
	((Choice)target).select (index);
	if ( selected )
	    actionPerformed (ChoiceNative.getItem (choiceId, index));
	postEvent (new ItemEvent ((Choice)target, ItemEvent.ITEM_STATE_CHANGED,
				  ChoiceNative.getItem (choiceId, index),
				  selected ? ItemEvent.SELECTED :
				  ItemEvent.DESELECTED));
	}

    void actionPerformed (String command) {
	postEvent (new ActionEvent (target,
				    ActionEvent.ACTION_PERFORMED, command));
	}

    protected void createInterface () {
	super.createInterface();
	choiceId = ChoiceNative.getInterface (getID());
	if ( choiceId == 0 )
	    throw new NullPointerException ("VCLChoicePeer.createInterface()");
	}

    protected void setProperties () {
	int i;
	Choice choice = (Choice)target;

	// Adds each Java item at its own index so native and Java positions match.
	for ( i=0; i<choice.getItemCount(); i++ )
	    add (choice.getItem (i), i);
	// The select call is made only when items exist, so an empty choice's selected index is never
	// sent.
	if ( choice.countItems() != 0 )
	    ChoiceNative.select (choiceId, choice.getSelectedIndex());
	ChoiceNative.setDropDownLineCount (choiceId, 7);
	super.setProperties();
	}

    protected void createListener () {
	super.createListener();
	// Both proxies name methods on this peer, and a zero id from either one aborts setup.
	itemListenerId = ItemListenerNative.create (this, "itemStateChanged");
	actionListenerId = ActionListenerNative.create (this,
							"actionPerformed");
	if ( itemListenerId == 0 ||
	     actionListenerId == 0 )
	    throw new NullPointerException ("VCLChoicePeer.createListener()");
	}

    protected void addListener () {
	super.addListener();
	ChoiceNative.addItemListener (choiceId, itemListenerId);
	ChoiceNative.addActionListener (choiceId, actionListenerId);
	}

    protected void removeListener () {
	// Detaching needs a live choice handle plus each proxy's own nonzero id.
	if ( choiceId != 0 ) {
	    if ( itemListenerId != 0 )
		ChoiceNative.removeItemListener (choiceId, itemListenerId);
	    if ( actionListenerId != 0 )
		ChoiceNative.removeActionListener (choiceId,
						   actionListenerId);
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

    /**
     * Width is the widest item text plus 28, and height is the font height plus 2, at least 10,
     * plus 3. Example: a widest item of 60 pixels and a font height of 15 give 88x20; a font
     * height of 6 gives 13 for the height.
     */
    public Dimension getMinimumSize () {
	int maxWidth = 0;
	Choice choice = (Choice)target;
	FontMetrics fm = getFontMetrics (target.getFont());
	int i = choice.countItems();
	while ( i-- > 0 )
	    maxWidth = Math.max (fm.stringWidth (choice.getItem (i)),
				  maxWidth);
	return new Dimension (maxWidth+28, 
			      Math.max (fm.getHeight()+2, 10)+3);
	}

    }
