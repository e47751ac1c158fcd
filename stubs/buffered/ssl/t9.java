// Stand-in for the ad service's mediation adapter holder (shrunk name buffered.ssl.t9): empty.
package buffered.ssl;

public class t9 {
}
