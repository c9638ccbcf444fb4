// Stand-in for the push notification SDK, written for this build; not the real SDK.
package c.e;

import android.content.Context;

/**
 * Accepts the app's setup calls; there is no push service here, so nothing is started.
 */
public class Ia {
    public static a_2 e(Context context) {
        return new a_2(context);
    }

    public enum i {
        Notification
    }

    public static class a_2 {
        public final Context context;
        public boolean i_3;
        public i j;
        public boolean g;

        a_2(Context context) {
            this.context = context;
        }

        /** Would start the service with these settings; does nothing here. */
        public void a() {
        }
    }
}
