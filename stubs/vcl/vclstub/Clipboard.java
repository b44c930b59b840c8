/*
 * Stand-in for the native VCL library: the natives of valnotia.awt.vcl.datatransfer.Clipboard,
 * the one native clipboard. It holds a text and the registered format names; TransferObject
 * offers what it holds.
 */
package vclstub;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Clipboard {
    private static final List<String> formats = new ArrayList<>(List.of("STRING"));
    static String text;

    private Clipboard() {
    }

    /**
     * Returns the format's number, counted from 1; a name registered again keeps its number.
     */
    public static synchronized int registerFormatName(String formatName) {
        if (!formats.contains(formatName)) {
            formats.add(formatName);
        }
        return formats.indexOf(formatName) + 1;
    }

    public static synchronized String[] getSupportedFormats() {
        return formats.toArray(new String[0]);
    }

    public static synchronized void setClipboardText(StringSelection data) {
        try {
            text = (String) data.getTransferData(DataFlavor.stringFlavor);
        } catch (UnsupportedFlavorException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized String getClipboardText() {
        return text;
    }
}
