// Stand-in for the image loader's downsample strategy (shrunk name d.b.a.o.o.b.k); c is centre crop.
package d.b.a.o.o.b;

public class k {

    public static final k c = new k();
}
