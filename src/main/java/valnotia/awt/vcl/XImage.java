/*
 * Base for images that keep their loading state as an ImageObserver flag set and push that state
 * to registered observers. Size and property queries, prepare and check all register the caller as
 * a watcher while ALLBITS is unset. notifyWatchers reports the current flags and size to each
 * watcher and drops any that answer false. Subclasses fill in width, height and flags and
 * implement the drawOn variants; reset returns everything to the unknown state.
 */
package valnotia.awt.vcl;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.util.Enumeration;
import java.util.Vector;

abstract class XImage extends Image {

    private Vector watchers = new Vector();

    /**
     * -1 means the size is not yet known; reset restores it.
     */
    protected int width = -1;
    protected int height = -1;

    /**
     * Starts with only PROPERTIES set, so getProperty registers a watcher only if a subclass
     * clears that bit.
     */
    int flags = ImageObserver.PROPERTIES;

    public void addWatcher(ImageObserver watcher) {
        // A watcher added after an error or abort is told so at once, and is still registered.
        if (watcher != null && ((flags & (ImageObserver.ERROR | ImageObserver.ABORT)) != 0)) {
            watcher.imageUpdate(this,
                                ImageObserver.ERROR |
                                ImageObserver.ABORT,
                                -1, -1, -1, -1);
        }
        if (watcher != null) watchers.addElement(watcher);
    }

    public boolean isWatcher(ImageObserver watcher) {
        return watchers.contains(watcher);
    }

    public void removeWatcher(ImageObserver watcher) {
        watchers.removeElement(watcher);
    }

    public void notifyWatchers() {
        // Iterates over a copy, so removing a watcher here or during imageUpdate does not disturb
        // the enumeration.
        Enumeration e = ((Vector) watchers.clone()).elements();
        while (e.hasMoreElements()) {
            ImageObserver watcher = (ImageObserver) e.nextElement();
            if (!watcher.imageUpdate(this, flags, 0, 0, width, height)) {
                watchers.removeElement(watcher);
            }
        }
    }

    public int getWidth(ImageObserver io) {
        // Returns width as it stands, -1 until a subclass sets it.
        if ((flags & ImageObserver.WIDTH) == 0) {
            prepare(0, 0, io);
        }
        return width;
    }

    public abstract boolean drawOn(VCLGraphics g,
                                   Color bgcolor, ImageObserver io,
                                   int dx1, int dy1, int dx2, int dy2,
                                   int sx1, int sy1, int sx2, int sy2);
    public abstract boolean drawOn(VCLGraphics g, int width, int height, ImageObserver io);
    public abstract boolean drawOn(VCLGraphics g, int x, int y, Color bgcolor, ImageObserver io);
    public abstract boolean drawOn(VCLGraphics g, int x, int y, int w, int h, Color color, ImageObserver io);
    public abstract boolean drawOn(VCLGraphics g, int x, int y, int width, int height, ImageObserver io);

    public int getHeight(ImageObserver io) {
        if ((flags & ImageObserver.HEIGHT) == 0) {
            prepare(0, 0, io);
        }
        return height;
    }
    public Object getProperty(String name, ImageObserver io) {
        if ((flags & ImageObserver.PROPERTIES) == 0) {
            prepare(0, 0, io);
        }
        // Answers UndefinedProperty for any name.
        return Image.UndefinedProperty;
    }

    public boolean prepare(int width, int height, ImageObserver observer)
    {
        boolean completed = ((flags & ImageObserver.ALLBITS) != 0);
        if (!completed) {
            addWatcher(observer);
        }
        return completed;
    }

    public int check(int width, int height, ImageObserver observer)
    {
        boolean completed = ((flags & ImageObserver.ALLBITS) != 0);
        if (!completed) {
            addWatcher(observer);
        }
        // Unlike prepare, returns the whole flag set rather than just completion.
        return flags;
    }

    void reset()
    {
        width = -1;
        height = -1;
        flags = ImageObserver.PROPERTIES;
    }
}
