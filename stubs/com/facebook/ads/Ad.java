// Stand-in for the second ad service's Ad: any of its ads.
package com.facebook.ads;

/**
 * Declares none of the library's Ad methods, such as destroy().
 */
public interface Ad {
}
