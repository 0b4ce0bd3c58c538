package webview;

import android.app.Activity;
import android.widget.TextView;

import com.selvetor.chronos.PackageDetailActivity;
import com.selvetor.chronos.R;

import app.chronos.core.DeferredAction;
import app.chronos.screen.ShopFragment;

/**
 * Runs when the billing client is ready: enables the screen's buy button. Kind 8 is a
 * PackageDetailActivity (its get-package button), kind 10 a ShopFragment (its tip button).
 */
public final class ConnectionListener implements Runnable {
    public final Object owner;
    public final int kind;

    public ConnectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity;
        TextView button;
        if (kind == 8) {
            activity = (PackageDetailActivity) owner;
            button = (TextView) activity.findViewById(R.id.btn_get_package);
        } else {
            activity = ((ShopFragment) owner).getActivity();
            button = ((ShopFragment) owner).tipButton;
        }
        activity.runOnUiThread(new DeferredAction(button, 10));
    }
}
