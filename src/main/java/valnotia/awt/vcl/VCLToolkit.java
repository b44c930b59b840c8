/*
 * Supplies AWT peers backed by native controls that are reached through integer handles. The
 * constructor obtains a toolkit handle, creates a screen-compatible device and a second device
 * from it, and wraps that device in a VCLGraphics that answers color-model, font-metric, font-list
 * and resolution queries. Most create* methods ask createComponent for a native control handle,
 * giving a control class name and WinArgs style bits; the peer then wraps that handle.
 * createComponent walks past lightweight ancestors to find the heavyweight parent handle. Images
 * from file names and URLs are cached in one static table shared by all instances.
 */
package valnotia.awt.vcl;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.font.TextAttribute;
import java.awt.im.InputMethodHighlight;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.peer.ButtonPeer;
import java.awt.peer.CanvasPeer;
import java.awt.peer.CheckboxMenuItemPeer;
import java.awt.peer.CheckboxPeer;
import java.awt.peer.ChoicePeer;
import java.awt.peer.DesktopPeer;
import java.awt.peer.DialogPeer;
import java.awt.peer.FileDialogPeer;
import java.awt.peer.FontPeer;
import java.awt.peer.FramePeer;
import java.awt.peer.LabelPeer;
import java.awt.peer.LightweightPeer;
import java.awt.peer.ListPeer;
import java.awt.peer.MenuBarPeer;
import java.awt.peer.MenuItemPeer;
import java.awt.peer.MenuPeer;
import java.awt.peer.PanelPeer;
import java.awt.peer.PopupMenuPeer;
import java.awt.peer.ScrollPanePeer;
import java.awt.peer.ScrollbarPeer;
import java.awt.peer.TextAreaPeer;
import java.awt.peer.TextFieldPeer;
import java.awt.peer.WindowPeer;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import valnotia.awt.vcl.datatransfer.Clipboard;

import sun.awt.AWTAccessor;
import sun.awt.NullComponentPeer;
import sun.awt.image.ByteArrayImageSource;
import sun.awt.image.FileImageSource;
import sun.awt.image.URLImageSource;

public class VCLToolkit extends Toolkit {

    static final boolean WRKARND_NETSCAPE_FOCUS = true;

    /**
     * The native toolkit handle. It is nonzero after construction and set back to zero once
     * finalize frees it.
     */
    private int toolkitId;
    /**
     * The screen-compatible device handle, created from toolkitId. It is the reference device for
     * devId.
     */
    private int vDevId;
    /**
     * The device handle that vclGraphics draws on and measures with.
     */
    private int devId;
    private VCLGraphics vclGraphics;
    /**
     * This queue is pushed onto the default toolkit's system queue by the constructor and returned
     * by getSystemEventQueueImpl.
     */
    private EventQueue eventQueue;
    private Clipboard systemClipboard;
    /**
     * This field is created on the first call to getDefaultFont.
     */
    private Font defaultFont;
    

    public VCLToolkit(int id) {
	// The three handles are made in dependency order: toolkitId is needed for vDevId, and vDevId
	// is needed for devId. A zero at any step throws, and the message names the step.
	if (id == 0) {
	    throw (new NullPointerException("VCLToolkit(empty: Id)"));
	}
	toolkitId = id;

	vDevId = VCLToolkitNative.createScreenCompatibleDevice(toolkitId);
	if (vDevId == 0) {
	    throw (new NullPointerException("VCLToolkit(empty: vDevId)"));
	}

        devId = VCLVirtualDevice.createDevice(vDevId);
	if (devId == 0) {
	    throw (new NullPointerException("VCLToolkit(empty: devId)"));
	}

	// All font, color-model and screen queries below go through this one graphics object.
	vclGraphics = 
	    new VCLGraphics(devId, null, null, this, null, null);

	eventQueue = new EventQueue();
	// The toolkit's queue becomes the system queue, as when the toolkit was the default one.
	Toolkit.getDefaultToolkit().getSystemEventQueue().push(eventQueue);
    }
    

    /**
     * The native create result is checked by the main constructor, so a zero handle throws there.
     */
    public VCLToolkit() {
	this(VCLToolkitNative.create());
    }

    public Font getDefaultFont() {
        // The first call builds a plain 12-point Times font, and later calls return that same
        // object.
        if (defaultFont == null) {
            defaultFont = new Font("Times", Font.PLAIN, 12);
        }
        return (defaultFont);
    }
    
    public int getId() {
        return (toolkitId);
    }

    
    public void finalize() {
	// The handle is zeroed after the free, so a repeated finalize does nothing.
	if (toolkitId != 0) {
	    VCLToolkitNative.free(toolkitId);
	    toolkitId = 0;
	}
    }

    
    public void beep() {
	VCLToolkitNative.beep(toolkitId);
    }

    public int checkImage(Image img, int width, int height, 
			  ImageObserver observer) {
	// Assumes every image handed in was made by this toolkit as an XImage; any other type throws
	// ClassCastException.
	return (((XImage) img).check(width, height, observer));
    }

    /**
     * The first argument of createComponent is a ComponentType kind; all but TOPWINDOW need a
     * heavyweight parent.
     */
    protected ButtonPeer createButton(Button target) {
	// A simple "pushButton" control with no style bits. It needs a heavyweight parent, otherwise
	// createComponent throws.
	return (new VCLButtonPeer(createComponent(ComponentType.SIMPLE, 
                                                  "pushButton", 0, target), 
                                  target, this));
    }
    
    protected CanvasPeer createCanvas(Canvas target) {
	return (new VCLCanvasPeer(createComponent(ComponentType.SIMPLE, 
                                                  "window", 0, target), 
                                  target, this));
    }
    
    protected CheckboxPeer createCheckbox(Checkbox target) {
	// The checkbox peer is built from the target and toolkit only, with no handle from
	// createComponent here.
	return (new VCLCheckboxPeer(target, this));
    }
    
    protected CheckboxMenuItemPeer createCheckboxMenuItem(CheckboxMenuItem target) {
	return (new VCLCheckboxMenuItemPeer(target));
    }

    protected ChoicePeer createChoice(Choice target) {
	// A container-class "combobox" with WA_DROPDOWN|WA_READONLY, which gives style 0x8000|0x40000
	// = 0x48000.
	return (new 
                VCLChoicePeer(createComponent(ComponentType.CONTAINER, 
                                              "combobox", 
                                              WinArgs.WA_DROPDOWN|
                                              WinArgs.WA_READONLY, target),
                              target, this));
    }

    protected LightweightPeer createComponent(Component t) {
        // Lightweight components get no native control. A component with no font is given a plain
        // 12-point Helvetica font.
        if (t.getFont() == null) {
            t.setFont(new Font("Helvetica", Font.PLAIN, 12));
        }
        return (new NullComponentPeer());
    }
    
    protected DialogPeer createDialog(Dialog target) {
	// A top-level "modaldialog" with border, sizeable, moveable and closeable bits, which gives
	// style 0x10|0x20|0x40|0x80 = 0xF0.
	return (new 
                VCLDialogPeer(createComponent(ComponentType.TOPWINDOW,
                                              "modaldialog", 
                                              WinArgs.WA_BORDER|WinArgs.WA_SIZEABLE|
                                              WinArgs.WA_MOVEABLE|WinArgs.WA_CLOSEABLE,
                                              target),
                              target, this));
    }

    protected FileDialogPeer createFileDialog(FileDialog target) {
	// FileDialog.SAVE selects the "FileDialog_save" class, and any other mode selects
	// "FileDialog_open".
	return (new 
                VCLFileDialogPeer(createComponent(ComponentType.TOPWINDOW,
                                                  (target.getMode() == FileDialog.SAVE)? 
                                                  "FileDialog_save" : "FileDialog_open",
                                                  0,target),
                                  target, this));
    }

    
    protected FramePeer createFrame(Frame target) {
	FramePeer fp = null;

        // An embedded frame with a nonzero parentHandle becomes a container child of that native
        // handle, using the int overload of createComponent. An embedded frame with a zero handle,
        // and any other frame, becomes a top-level "framewindow".
        if (target instanceof VCLEmbeddedFrame) {
            VCLEmbeddedFrame ef = (VCLEmbeddedFrame) target;
            if (ef.parentHandle != 0) {
                fp = (new 
                      VCLEmbeddedFramePeer(createComponent(ComponentType.CONTAINER, 
                                                           "window", 
                                                           0, 
                                                           ef.parentHandle),
                                           ef, this));
            }
            else {
                fp = (new 
                      VCLFramePeer(createComponent(ComponentType.TOPWINDOW, 
                                                   "framewindow", 
                                                   0, 
                                                   target),
                                   target, this));
            }
        }
        else {
            fp = (new 
                  VCLFramePeer(createComponent(ComponentType.TOPWINDOW, 
                                               "framewindow", 
                                               0, 
                                               target),
                               target, this));
        }
	return(fp);
    }


    public Image createImage(byte imagedata[], int imageoffset, 
			     int imagelength) {
	// The bytes are wrapped in a producer, so this path also ends in createImage(ImageProducer).
	return (createImage(new ByteArrayImageSource(imagedata,
						     imageoffset,
						     imagelength)));
    }


    public Image createImage(ImageProducer producer) {
        // Every createImage overload here ends in this call, so each image this toolkit creates is
        // a BmpImage.
        return (new BmpImage(this, producer));
    }

    public Image createImage(String filename) {
        return (createImage(new FileImageSource(filename)));
    }

    public Image createImage(URL url) {
        return (createImage(new URLImageSource(url)));
    }

    public boolean isModalityTypeSupported(Dialog.ModalityType modalityType) {
        // Every modality type is reported as unsupported.
        return (false);
    }

    public boolean isModalExclusionTypeSupported(Dialog.ModalExclusionType modalExclusionType) {
        // Every modal exclusion type is reported as unsupported.
        return (false);
    }

    public Map<TextAttribute, ?> mapInputMethodHighlight(InputMethodHighlight highlight) {
        // No highlight is mapped to text attributes; null is returned for every input.
        return (null);
    }

    
    protected LabelPeer createLabel(Label target) {
	return (new VCLLabelPeer(createComponent(ComponentType.SIMPLE, 
                                                 "fixedtext", 0, target), 
				 target, this));
    }
    
    
    protected ListPeer createList(List target) {
	// A simple "listbox" control with WA_BORDER (0x10).
	return (new VCLListPeer(createComponent(ComponentType.SIMPLE, 
                                                "listbox", 
                                                WinArgs.WA_BORDER, target), 
				target, this));
    }

    protected MenuPeer createMenu(Menu target) {
        // A Menu uses the same peer class as a PopupMenu.
        return (new VCLPopupMenuPeer(target));
    }

    protected MenuBarPeer createMenuBar(MenuBar target) {
        return (new VCLMenuBarPeer(target));
    }

    protected MenuItemPeer createMenuItem(MenuItem target) {
        return (new VCLMenuItemPeer(target));
    }

    protected PanelPeer createPanel(Panel target) {
	VCLPanelPeer pp;

	pp = new VCLPanelPeer(createComponent(ComponentType.CONTAINER,
                                              "window", 0, target),
			      target, this);
        // Sibling clipping is turned on once the panel peer has been built around its handle.
        pp.enableClipSiblings();

        return (pp);
    }

    protected PopupMenuPeer createPopupMenu(PopupMenu target) {
        return (new VCLPopupMenuPeer(target));
    }
 
    protected ScrollbarPeer createScrollbar(Scrollbar target) {
	// The scrollbar peer receives no handle from createComponent here.
	return (new VCLScrollbarPeer(target, this));
    }
    
    protected ScrollPanePeer createScrollPane(ScrollPane target) {
	return (new VCLScrollPanePeer(createComponent(ComponentType.CONTAINER, 
                                                      "window", 0, target), 
				      target, this));
    }
    
    protected TextAreaPeer createTextArea(TextArea target) {
	// The text area peer receives no handle from createComponent here.
	return (new VCLTextAreaPeer(target, this));
    }
    
    protected TextFieldPeer createTextField(TextField target) {
	// A simple "edit" control with WA_BORDER (0x10).
	return (new VCLTextFieldPeer(createComponent(ComponentType.SIMPLE, 
                                                     "edit", 
                                                     WinArgs.WA_BORDER, target), 
				     target, this));
    }

    protected WindowPeer createWindow(Window target) {
	// A plain Window uses the same "framewindow" class as a top-level Frame.
	return (new VCLWindowPeer(createComponent(ComponentType.TOPWINDOW,
                                                  "framewindow", 
                                                  0, target),
				  target, this));
    }


    public ColorModel getColorModel() {
	return (vclGraphics.getColorModel());
    }

    public FontMetrics getFontMetrics(Font font) {
        return(vclGraphics.getFontMetrics(font));
    }
    
    public String[] getFontList() {
        return(vclGraphics.getFontList());
    }

    protected FontPeer getFontPeer(String name, int style) {
        return(new VCLFontPeer(name, style));
    }
    
    /**
     * Keys are either file-name Strings or URLs in the same table. An entry is never removed, so
     * each image stays cached for the life of the class.
     */
    static Hashtable imgHash = new Hashtable();


    static synchronized Image getImageFromHash(Toolkit tk, URL url) {
	// The security check runs before the cache lookup, so a denied caller is refused even when the
	// image is already cached.
	SecurityManager sm = System.getSecurityManager();
	if (sm != null) {
	    sm.checkConnect(url.getHost(), url.getPort());
        }

	// The first request for a URL creates the image through tk, and every later request returns
	// that same object.
	Image img = (Image)imgHash.get(url);
	if (img == null) {
	    img = tk.createImage(new URLImageSource(url));
	    imgHash.put(url, img);
	}
	return (img);
    }

    static synchronized Image getImageFromHash(Toolkit tk, String filename) {
	// This follows the same pattern as the URL overload, but it checks read permission on the file
	// name.
	SecurityManager sm = System.getSecurityManager();
	if (sm != null) {
	    sm.checkRead(filename);
        }

	Image img = (Image)imgHash.get(filename);
	if (img == null) {
	    img = tk.createImage(new FileImageSource(filename));
	    imgHash.put(filename, img);
	}
	return (img);
    }
    
    
    public Image getImage(String filename) {
        return(getImageFromHash(this, filename));
    }
    
    
    public Image getImage(URL url) {
        return(getImageFromHash(this, url));
    }


    public PrintJob getPrintJob(Frame frame, String jobtitle,
		     		Properties props) {
	// The frame and properties are ignored, and only the title is passed on.
	return (VCLPrintJob.getPrintJob(this, jobtitle));
    }


    public int getScreenResolution() {
        return(vclGraphics.getScreenResolution());
    }
    
    
    public Dimension getScreenSize() {
	// Only the size of the native work area is kept. For example, a work area at (0, 30) of 1024 x
	// 738 yields 1024 x 738.
	Rectangle size = VCLToolkitNative.getWorkArea(toolkitId);
        return (new Dimension(size.width, size.height));
    }


    public java.awt.datatransfer.Clipboard getSystemClipboard() {
	// One clipboard per toolkit is created on first use and then reused.
	if (systemClipboard == null) {
	    systemClipboard = new Clipboard();	
	}
	return(systemClipboard);
    }

    protected EventQueue getSystemEventQueueImpl() {
	// The constructor already sets the queue, so a new one is made only if the field is null.
	if (eventQueue == null) {	
	    eventQueue = new EventQueue();
        }
	return (eventQueue);
    }


    public boolean prepareImage(Image img, int width, int height,
				ImageObserver observer) {
	// Like checkImage, this casts to XImage, so any other Image type throws ClassCastException.
	return (((XImage) img).prepare(width, height, observer));
    }


    public void sync() {
    }

    
    int createScreenCompatibleDevice() {
	return (VCLToolkitNative.createScreenCompatibleDevice(toolkitId));
    }

    int createComponent(int classId, String name, int style, Component c) {
        // The walk starts at the direct parent and climbs while the parent's peer is lightweight.
        // For example, a TextField in a lightweight container inside a Panel gets the Panel's
        // handle. If there is no heavyweight ancestor, or the ancestor has no peer yet, the handle
        // passed on is 0.
        Component p = c.getParent();

        while ((p != null) && (AWTAccessor.getComponentAccessor().getPeer(p) instanceof LightweightPeer)) {
            p = p.getParent();
        }
        // A heavyweight peer that is not a VCLComponentPeer would fail this cast with
        // ClassCastException.
        VCLComponentPeer parentPeer = (p != null) ? 
            (VCLComponentPeer) AWTAccessor.getComponentAccessor().getPeer(p) : null;
	return (createComponent(classId, name, style,
				(parentPeer != null) ? parentPeer.getID() : 0));
    }

    int createComponent(int classId, String name, int style, VCLComponentPeer parentPeer) {
	// A null peer maps to parent handle 0, which only a TOPWINDOW request accepts.
	return (createComponent(classId, name, style,
				(parentPeer != null) ? parentPeer.getID() : 0));
    }

    int createComponent(int classId, String name, int style, int parentHandle) {
	// only top-level windows may be created without a parent
	if ((classId != ComponentType.TOPWINDOW) && 
            (parentHandle == 0)) {
	    throw (new NullPointerException("VCLToolkit.createComponent(" + name + ")"));
	}
	// The native result is handed back as is to the peer constructor.
	return (VCLToolkitNative.createComponent(toolkitId,classId,
                                                 name, style, parentHandle));
    }


    static boolean equal(int i1, int i2) {
	// This returns false for every pair, including equal values.
	return (false);
    }


    /**
     * Fills in a missing background, foreground and font from the peer's defaults.
     */
    static void setDefaultTopProperties(Component c, VCLComponentPeer root) {

        /* Get the background, falling back to the default */
        Color bg = c.getBackground();
        if (bg == null) {
            bg = root.getBackground();
        }
        // The colour and font are written back even when the component already had one.
        c.setBackground(bg);

        /* Get the foreground, falling back to the default */
        Color fg = c.getForeground();
        if (fg == null) {
            fg = root.getForeground();
        }
        c.setForeground(fg);

        /* Get the font, falling back to the default */
        Font ft = c.getFont();
        if (ft == null) {
            ft = root.getFont();
        }
        c.setFont(ft);
        
    }
    
    
    static Object getObjectField(Object obj, String name, String signature) {
	// The native side looks the field up by its name and signature string.
	return (VCLToolkitNative.getObjectField(obj, name, signature));
    }

    protected DesktopPeer createDesktopPeer(Desktop target){
        // Every call throws, so no Desktop peer is produced.
        throw new AbstractMethodError();
    }
}
