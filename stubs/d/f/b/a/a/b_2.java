// Stand-in for the ad service's AdListener under its shrunk name d.f.b.a.a.b_2.
package d.f.b.a.a;

import com.google.android.gms.ads.AdListener;

public abstract class b_2 extends AdListener {
}
