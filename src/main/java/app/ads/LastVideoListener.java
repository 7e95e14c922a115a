package app.ads;

import com.dalrania.ip9.LastActivity;

/**
 * Video events of the native ad need no handling. The activity argument is not kept.
 */
public class LastVideoListener extends d.g.b.b.a.o.a_2 {
    public LastVideoListener(LastActivity act) {

    }

    @Override
    public void onVideoEnd() {
    }
}
