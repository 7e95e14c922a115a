package app.util.pool;

import java.util.List;

/**
 * Clears any List handed back to a pool. A non-List argument throws ClassCastException, and null
 * throws NullPointerException.
 */
public class ListResetter implements ObjectPools.Resetter {

    @Override
    public void reset(Object listToReset) {
        ((List) listToReset).clear();
    }

}
