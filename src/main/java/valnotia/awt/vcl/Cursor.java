/*
 * Cursor whose type is an index into its own table of 72 pointer kinds rather than a
 * java.awt.Cursor type. Instances are shared through a lazily filled cache keyed by that index.
 * getSVType translates the standard java.awt.Cursor type constants into this table, so callers
 * holding an AWT type must convert it before asking for a predefined cursor.
 */
package valnotia.awt.vcl;

public class Cursor extends java.awt.Cursor
{
    /**
     * Index into the predefined table, from 0 to CURSOR_COUNT - 1.
     */
    int     m_type;

    static final int SV_CURSOR_OFFSET = 0;

    /**
     * Indexes into the predefined table; each is a value the constructor and getPredefinedCursor
     * accept.
     */
    public static final int PTR_ARROW = 0;
    public static final int PTR_NULL = 1;
    public static final int PTR_WAIT = 2;
    public static final int PTR_TEXT = 3;
    public static final int PTR_HELP = 4;
    public static final int PTR_CROSS = 5;
    public static final int PTR_MOVE = 6;
    public static final int PTR_NSIZE = 7;
    public static final int PTR_SSIZE = 8;
    public static final int PTR_WSIZE = 9;
    public static final int PTR_ESIZE = 10;
    public static final int PTR_NWSIZE = 11;
    public static final int PTR_NESIZE = 12;
    public static final int PTR_SWSIZE = 13;
    public static final int PTR_SESIZE = 14;
    public static final int PTR_WINDOW_NSIZE = 15;
    public static final int PTR_WINDOW_SSIZE = 16;
    public static final int PTR_WINDOW_WSIZE = 17;
    public static final int PTR_WINDOW_ESIZE = 18;
    public static final int PTR_WINDOW_NWSIZE = 19;
    public static final int PTR_WINDOW_NESIZE = 20;
    public static final int PTR_WINDOW_SWSIZE = 21;
    public static final int PTR_WINDOW_SESIZE = 22;
    public static final int PTR_HSPLIT = 23;
    public static final int PTR_VSPLIT = 24;
    public static final int PTR_HSIZEBAR = 25;
    public static final int PTR_VSIZEBAR = 26;
    public static final int PTR_HAND = 27;
    public static final int PTR_REFHAND = 28;
    public static final int PTR_PEN = 29;
    public static final int PTR_MAGNIFY = 30;
    public static final int PTR_FILL = 31;
    public static final int PTR_ROTATE = 32;
    public static final int PTR_HSHEAR = 33;
    public static final int PTR_VSHEAR = 34;
    public static final int PTR_MIRROR = 35;
    public static final int PTR_CROOK = 36;
    public static final int PTR_CROP = 37;
    public static final int PTR_MOVEPOINT = 38;
    public static final int PTR_MOVEBEZIERWEIGHT = 39;
    //  The following pointer values needed to represent the DragDrop pointers
    public static final int PTR_MOVEDATA = 40;
    public static final int PTR_COPYDATA = 41;
    public static final int PTR_LINKDATA = 42;
    public static final int PTR_MOVEDATALINK = 43;
    public static final int PTR_COPYDATALINK = 44;
    public static final int PTR_MOVEFILE = 45;
    public static final int PTR_COPYFILE = 46;
    public static final int PTR_LINKFILE = 47;
    public static final int PTR_MOVEFILELINK = 48;
    public static final int PTR_COPYFILELINK = 49;
    public static final int PTR_MOVEFILES = 50;
    public static final int PTR_COPYFILES = 51;
    public static final int PTR_NOTALLOWED = 52;

    //  The following pointer values needed to represent the graphics (svdraw)
    //  pointers
    public static final int PTR_DRAW_LINE = 53;
    public static final int PTR_DRAW_RECT = 54;
    public static final int PTR_DRAW_POLYGON = 55;
    public static final int PTR_DRAW_BEZIER = 56;
    public static final int PTR_DRAW_ARC = 57;
    public static final int PTR_DRAW_PIE = 58;
    public static final int PTR_DRAW_CIRCLECUT = 59;
    public static final int PTR_DRAW_ELLIPSE = 60;
    public static final int PTR_DRAW_FREEHAND = 61;
    public static final int PTR_DRAW_CONNECT = 62;
    public static final int PTR_DRAW_TEXT = 63;
    public static final int PTR_DRAW_CAPTION = 64;

    /**
     * No constant is named 66, but the range check still accepts it.
     */
    public static final int PTR_CHART = 65;
    public static final int PTR_PIVOT_COL = 67;
    public static final int PTR_PIVOT_ROW = 68;
    public static final int PTR_PIVOT_FIELD = 69;

    public static final int PTR_CHAIN = 70;
    public static final int PTR_CHAIN_NOTALLOWED = 71;

    /**
     * One past the highest index, 71; it sizes the cache and bounds both range checks.
     */
    public static final int CURSOR_COUNT = 72;

    /**
     * One shared instance per index, created on first request and then reused.
     */
    protected static Cursor[] predefined = new Cursor[CURSOR_COUNT];

    public Cursor(int type)
    {
        // The superclass always gets type 0; the real kind is kept in m_type, and getType reports
        // that.
        super(0);
        // Rejects anything outside 0 to 71, e.g. -1 or 72.
        if ((type < 0) || (type >= CURSOR_COUNT))
            throw new IllegalArgumentException("illegal cursor type");
        m_type = type;
    }
    /**
     * Hides the static method of the superclass; returns the cached arrow cursor at index 0.
     */
    public static java.awt.Cursor getDefaultCursor() {
        return getPredefinedCursor(PTR_ARROW);
    }
   
    /**
     * Takes a table index such as PTR_HAND (27), not an AWT cursor type.
     */
    public static java.awt.Cursor getPredefinedCursor(int nType)
    {
        if ((nType < 0) || (nType >= CURSOR_COUNT))
            throw new IllegalArgumentException("illegal cursor type");

        // The first call for an index builds the cursor, and later calls return the same object.
        if (predefined[nType] == null)
            predefined[nType] = new Cursor(nType);
        return predefined[nType];
    }

    /**
     * Overrides the superclass getter, so callers see the table index, not the 0 passed to super.
     */
    public int getType()
    {
        return m_type;
    }

    /**
     * Maps a java.awt.Cursor type to a table index, e.g. HAND_CURSOR gives PTR_HAND, 27, and
     * CROSSHAIR_CURSOR gives PTR_CROSS, 5.
     */
    static int getSVType(int type)  {
        switch (type) {
	case DEFAULT_CURSOR:        return PTR_ARROW;
        case CROSSHAIR_CURSOR:      return PTR_CROSS;
        case TEXT_CURSOR:           return PTR_TEXT;
        case WAIT_CURSOR:           return PTR_WAIT;
        case SW_RESIZE_CURSOR:      return PTR_SWSIZE;
        case SE_RESIZE_CURSOR:      return PTR_SESIZE;
        case NW_RESIZE_CURSOR:      return PTR_NWSIZE;
        case NE_RESIZE_CURSOR:      return PTR_NESIZE;
        case N_RESIZE_CURSOR:       return PTR_NSIZE;
        case S_RESIZE_CURSOR:       return PTR_SSIZE;
        case W_RESIZE_CURSOR:       return PTR_WSIZE;
        case E_RESIZE_CURSOR:       return PTR_ESIZE;
        case HAND_CURSOR:           return PTR_HAND;
        case MOVE_CURSOR:           return PTR_MOVE;
	}
	// Any type without a case here, for example CUSTOM_CURSOR, falls back to the arrow.
	return PTR_ARROW;
    }
}
