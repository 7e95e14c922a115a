package app.util.pool;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {

    /**
     * Empties a pooled list before reuse; any object that is not a List throws ClassCastException.
     */
    @Override
    public void reset(Object listToReset) {
        ((List) listToReset).clear();
    }

}
