/*
 * Stand-in for the JDK 1.1 internal class sun.awt.ScreenUpdater, which
 * today's JDK no longer has; written from its caller VCLComponentPeer.
 * A notified client gets one updateClient call on the updater's own thread
 * once its delay has passed; further notifies while it waits are merged.
 */
package sun.awt;

import java.util.LinkedHashMap;
import java.util.Map;

public class ScreenUpdater extends Thread {
    public static final ScreenUpdater updater = new ScreenUpdater();

    private final Map<UpdateClient, Long> waiting = new LinkedHashMap<>();

    private ScreenUpdater() {
        super("ScreenUpdater");
        setDaemon(true);
        start();
    }

    public synchronized void notify(UpdateClient client, long delay) {
        long due = System.currentTimeMillis() + Math.max(delay, 0);
        Long old = waiting.get(client);
        if (old == null || due < old) {
            waiting.put(client, due);
        }
        notifyAll();
    }

    public synchronized void removeClient(UpdateClient client) {
        waiting.remove(client);
    }

    private synchronized UpdateClient nextClient() throws InterruptedException {
        while (true) {
            long now = System.currentTimeMillis();
            long wait = Long.MAX_VALUE;
            for (Map.Entry<UpdateClient, Long> e : waiting.entrySet()) {
                if (e.getValue() <= now) {
                    waiting.remove(e.getKey());
                    return e.getKey();
                }
                wait = Math.min(wait, e.getValue() - now);
            }
            wait(wait == Long.MAX_VALUE ? 0 : wait);
        }
    }

    public void run() {
        while (true) {
            try {
                nextClient().updateClient(null);
            } catch (InterruptedException e) {
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
