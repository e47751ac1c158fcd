// Stand-in for the null-check helper (shrunk name b.s.v): throws when the object is null.
package b.s;

public class v {

    public static void b(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
