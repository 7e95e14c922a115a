/*
 * Click handler that opens WelcomeActivity through the fragment's context field; the fragment is
 * not closed.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.dalrania.ip9.WelcomeActivity;

public class StartWelcomeListener implements View.OnClickListener {
    public final NativeAdFragment host;

    public StartWelcomeListener(NativeAdFragment fragment) {
        host = fragment;
    }   @Override
    public void onClick(View v) {
        host.context.startActivity(new Intent(host.context, WelcomeActivity.class));

    }
}
