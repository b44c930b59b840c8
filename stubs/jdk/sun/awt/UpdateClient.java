/*
 * Stand-in for the JDK 1.1 internal interface sun.awt.UpdateClient, which
 * today's JDK no longer has; written from its caller VCLComponentPeer.
 */
package sun.awt;

public interface UpdateClient {
    void updateClient(Object arg);
}
