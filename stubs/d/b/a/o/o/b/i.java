// Stand-in for the image loader's centre-crop transformation (shrunk name d.b.a.o.o.b.i).
package d.b.a.o.o.b;

public class i {
}
