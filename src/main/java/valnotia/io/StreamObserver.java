package valnotia.io;

/**
 * Interface for observers of a stream.
 */
public interface StreamObserver {
        /**
         * Called when the stream changes.
         */
        void streamChanged();
}
