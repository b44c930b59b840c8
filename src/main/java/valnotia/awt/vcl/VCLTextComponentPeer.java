/*
 * Connects an AWT TextComponent to a native text control through a TextComponentNative handle, and
 * reports native text changes as TextEvents through a listener that calls textValueChanged by
 * name. When the last text set contained "\r\n", caret and selection positions are lowered by one
 * for each '\n' before them before being sent.
 */
package valnotia.awt.vcl;

import java.awt.TextComponent;
import java.awt.event.TextEvent;
import java.awt.im.InputMethodRequests;
import java.awt.peer.TextComponentPeer;

public class VCLTextComponentPeer	extends VCLComponentPeer
									implements TextComponentPeer {

	/**
	 * While true, setText posts its own TEXT_VALUE_CHANGED event.
	 */
	private static boolean TEXT_EVENT_BUG = true;


	int textComponentId;
	int textListenerId;
	/**
	 * True when the last text passed to setText contained "\r\n"; read by select and
	 * setCaretPosition.
	 */
	boolean twoCharBreak;

	VCLTextComponentPeer(int tid, TextComponent c, VCLToolkit tk) {
		super(tid, c, tk);
	}

	protected void createInterface() {
		super.createInterface();
		textComponentId = TextComponentNative.getInterface(getID());
		if (textComponentId == 0)
		    throw new NullPointerException("VCLTextComponentPeer.createInterface()");
	 }

	protected void freeInterface() {
		if (textComponentId != 0) {
		    TextComponentNative.free(textComponentId);
		    textComponentId = 0;
		}
		super.freeInterface();
	}
	protected void setProperties() {
		TextComponent c = (TextComponent)super.target;

		// Text goes first so twoCharBreak is known before the caret and selection are converted.
		setText(c.getText());
		setEditable(c.isEditable());
		setCaretPosition(c.getCaretPosition());
		select(c.getSelectionStart(), c.getSelectionEnd());

		super.setProperties();
	}

	protected void createListener() {
		super.createListener();

		textListenerId = TextListenerNative.create(this, "textValueChanged");
		if (textListenerId == 0)
		    throw new NullPointerException("VCLTextComponentPeer.createListener()");
	}
	protected void addListener() {
		super.addListener();
		TextComponentNative.addTextListener(textComponentId, textListenerId);
	}
	protected void removeListener() {
		// Detaches only when both handles exist, so it can run after either was freed or never
		// made.
		if ((textComponentId != 0) && 
				(textListenerId != 0))
			TextComponentNative.removeTextListener(textComponentId, textListenerId);
		super.removeListener();
	}
	protected void deleteListener() {
		if (textListenerId != 0) {
		    TextListenerNative.free(textListenerId);
		    textListenerId = 0;
		}
		super.deleteListener();
	}
	public int getCaretPosition() {
		return TextComponentNative.getCaretPosition(textComponentId);
	}
	public int getSelectionEnd() {
		return TextComponentNative.getSelectionEnd(textComponentId);
	}
	public int getSelectionStart() {
		return TextComponentNative.getSelectionStart(textComponentId);
	}
	public String getText() {
		// Returns "" once disposed instead of reading the native control.
		if (super.disposed){
			return "";
		} else {
			return TextComponentNative.getText(textComponentId);

		}
	}
	
	public void select(int pos1, int pos2) {
		// Example: text "ab\r\ncd", selection 5 to 6: the '\n' at index 3 lies before 5, so the
		// native call gets 4 to 5. Pairs where pos1 is not below pos2 pass unchanged.
		if (twoCharBreak) {
			String t = getText();
			if (pos1 < pos2) {
				int lbrk = 0;
		
				while (lbrk < pos1) {
					lbrk = t.indexOf('\n', lbrk);
					   if (lbrk > -1 && lbrk < pos1) {
						pos1 --;
						pos2 --;
						lbrk ++;
					} else {
						break;
					}
				}
	
				lbrk = pos1;
				while (lbrk < pos2) {
					lbrk = t.indexOf('\n', lbrk);
					if (lbrk > -1 && lbrk < pos2) {
						pos2 --;
						lbrk ++;
					} else {
						break;
					}
				}
			}
		}
		TextComponentNative.select(textComponentId, pos1, pos2);
	}

	public void setCaretPosition(int position) {
		if (twoCharBreak) {
			String t = getText();
			int lbrk = 0;
		
			// Same conversion as select: each '\n' found before the position lowers it by one.
			while (lbrk < position) {
				lbrk = t.indexOf('\n', lbrk);
				if (lbrk > -1 && lbrk < position) {
				    position --;
				    lbrk ++;
				} else {
				    break;
				}
			}
		}
		TextComponentNative.setCaretPosition(textComponentId, position);
	}
	public void setEditable(boolean editable) {
		TextComponentNative.setEditable(textComponentId, editable);
	}
	public void setText(String text) {
		// Recomputed on every setText, including those made by insert and replaceRange.
		twoCharBreak =  (text.indexOf("\r\n") > -1);
		TextComponentNative.setText(textComponentId, text);
		if (TEXT_EVENT_BUG) {
		    postEvent(new TextEvent(super.target, TextEvent.TEXT_VALUE_CHANGED));
		}

	}

	public InputMethodRequests getInputMethodRequests() {
		return null;
	}

	public void textValueChanged() 
	{
		postEvent(new TextEvent(super.target, TextEvent.TEXT_VALUE_CHANGED));
	}

}
