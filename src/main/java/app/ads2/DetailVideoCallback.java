package app.ads2;

/**
 * The end of a video is ignored; the fragment argument is not stored.
 */
public class DetailVideoCallback extends d.g.b.b.a.o.a_2 {
    public DetailVideoCallback(LiveMatchFragment fragment) {
        super();
    }

    @Override
    public void onVideoEnd() {
    }
}
