/*
 * Wraps a native multi-line edit control for an AWT TextArea and picks its scrollbar style from
 * the TextArea's policy; insert and replaceRange rebuild the whole text and send it back through
 * setText.
 */
package valnotia.awt.vcl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.TextArea;
import java.awt.peer.TextAreaPeer;

public class VCLTextAreaPeer extends VCLTextComponentPeer implements TextAreaPeer {
	protected void init(int tid,Component d) {
		// Both scrollbars are the default, which also applies when there is no target.
		int style = WA_HSCROLL | WA_VSCROLL ;
		if (d!=null) switch (((TextArea)d).getScrollbarVisibility()) {
			case TextArea.SCROLLBARS_VERTICAL_ONLY:style = WA_VSCROLL; break;
			case TextArea.SCROLLBARS_HORIZONTAL_ONLY:
				style= WA_HSCROLL; break;
			case TextArea.SCROLLBARS_NONE:
				style = 0;break;
		}
		super.init(
			toolkit.createComponent(SIMPLE, "multilineedit",
				WA_SHOW | WA_BORDER | style, d), d);
	}
	public VCLTextAreaPeer(TextArea target, VCLToolkit tk){
		super(0,target, tk);	
	}
	protected boolean inherit() {
		return false;
	}
	public void insert(String text, int pos) {
		// Goes through setText, so each insert posts a TextEvent; a pos outside the text throws
		// from StringBuffer.insert.
		StringBuffer s = new StringBuffer(getText());
		s.insert(pos,text);
		setText(s.toString());
	}
	public void insertText(String txt, int pos) {
		insert(txt,pos);
	}
	public void replaceRange(String text, int begin,int end) {
		String t = getText();
		// Needs 0 <= begin <= end <= length, or substring throws.
		setText(new StringBuffer(t.substring(0,begin)).append(text).
			append(t.substring(end)).toString());
	}
	public void replaceText(String text, int start, int end) {
		replaceRange(text,start,end);
	}
	public Dimension getMinimumSize(int rows, int columns) {


		FontMetrics fm = getFontMetrics(target.getFont());
		// Example: '0' 7 wide, height 16, leading 2; 10 rows by 60 columns gives 420x140.
		int w=fm.charWidth('0'), h=fm.getHeight()-fm.getLeading();
		
		return new Dimension(columns*w, rows*h);
	}
	public Dimension getPreferredSize(int rows, int columns) {
		return getMinimumSize(rows,columns);
	}
	public Dimension minimumSize(int rows, int columns) {
		return getMinimumSize(rows,columns);
	}
	public Dimension preferredSize(int rows, int columns) {
		return getPreferredSize(rows,columns);
	}
	public Dimension getMinimumSize()
	{
		return getMinimumSize(10,60);
	}
}
