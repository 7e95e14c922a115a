package app.ads2;

import com.dalrania.ip9.Fragment.HomeFragment;

/**
 * The end of a video is ignored; the fragment argument is not stored.
 */
public class HomeVideoCallback extends d.g.b.b.a.o.a_2 {
    public HomeVideoCallback(HomeFragment fragment) {
        super();
    }

    @Override
    public void onVideoEnd() {
    }
}
