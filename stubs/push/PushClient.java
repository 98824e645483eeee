// Stand-in for a push service's client: no push service can be had here, so it hears the backend replacement's
// merchant notices in-process (one device) and delivers each as the app's own broadcast.
package push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import backend.BackendServer;

public final class PushClient {
    private PushClient() {
    }

    /**
     * Sets the client going: each notice ("MERCHANT" or "WITHDRAW") arrives on the main thread as the broadcast
     * com.talviren.kitchen.EXTRA_PUSH_MSG_MERCHANT or ..._WITHDRAW, to the app's package.
     */
    public static void start(Context context) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        BackendServer.pushTo(new Consumer<String>() {
            @Override
            public void accept(final String kind) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        app.sendBroadcast(new Intent("com.talviren.kitchen.EXTRA_PUSH_MSG_" + kind)
                                .setPackage(app.getPackageName()));
                    }
                });
            }
        });
    }
}
