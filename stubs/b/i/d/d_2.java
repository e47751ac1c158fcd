// Stand-in for the support library's share intent builder (shrunk name b.i.d.d_2): a SEND intent
// with its chooser title, address lists and streams.
package b.i.d;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

public class d_2 {

    public Activity a;
    public Intent b;
    public CharSequence c;
    public ArrayList<String> d;
    public ArrayList<String> e;
    public ArrayList<String> f;
    public ArrayList<Uri> g;

    public d_2(Activity activity) {
        a = activity;
        b = new Intent(Intent.ACTION_SEND);
    }

    // Appends the list to the string-array extra of that name.
    public void a(String extraName, ArrayList<String> list) {
        String[] old = b.getStringArrayExtra(extraName);
        ArrayList<String> all = new ArrayList<>();
        if (old != null) {
            all.addAll(Arrays.asList(old));
        }
        all.addAll(list);
        b.putExtra(extraName, all.toArray(new String[0]));
    }
}
