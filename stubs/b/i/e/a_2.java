// Stand-in for the support library's ContextCompat permission check (shrunk name b.i.e.a_2).
package b.i.e;

import android.content.Context;
import android.os.Process;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
