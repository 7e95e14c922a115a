package app.ads;

/**
 * Video events of the native ad need no handling. The fragment argument is not kept.
 */
public class NativeVideoListener extends d.g.b.b.a.o.a_2 {
    public NativeVideoListener(NativeAdFragment owner) {

    }

    @Override
    public void onVideoEnd() {
    }
}
