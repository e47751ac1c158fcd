// Stand-in for the image loader's request options (shrunk name d.b.a.s.f): a downsample strategy
// and a transformation; the shared instance lives in B.
package d.b.a.s;

import d.b.a.o.o.b.i;
import d.b.a.o.o.b.k;

public class f {

    public static f B;

    public k strategy;
    public i transformation;

    public f b(k strategy, i transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        return this;
    }

    // Locks the options in the library; here they are never changed after they are built.
    public f a() {
        return this;
    }
}
