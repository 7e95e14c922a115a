/*
 * Base for objects that can check whether they were released; the private constructor limits
 * subclasses to the nested class.
 */
package app.util.pool;

public abstract class Recyclable {

    private Recyclable() {
    }

    public abstract void throwIfRecycled();

    private static class ReleasedRecyclable extends Recyclable {

        /**
         * volatile, so a release made on one thread is seen by a check on another.
         */
        public volatile boolean released;

        @Override
        public void throwIfRecycled() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

    }

}
