package d.a.a.a;

import d.f.b.a.a.d_2;

/**
 * Helpers that the release build gathered in one class: a builder for labels and a fresh ad request.
 */
public final class a_2 {

    /**
     * A StringBuilder that starts with the given text, ready for append.
     */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    /**
     * A new ad request with no targeting.
     */
    public static d_2 a() {
        return new d_2.a_2().a();
    }
}
