package app.util.pool;

public class ObjectPools {

    /**
     * Puts an object back into its empty state before the pool hands it out again.
     */
    public interface Resetter {
        void reset(Object object);
    }
}
