// Stand-in for a file comparator holder (shrunk name e.a.a.a.a.b_2): c sorts files newest first.
package e.a.a.a.a;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.Comparator;

public class b_2 {

    public static final Comparator<File> c = LastModifiedFileComparator.LASTMODIFIED_REVERSE;
}
