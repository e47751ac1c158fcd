// Stand-in for the second ad service's AdError: why an ad failed (never, without a network).
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the library's AdError.
 */
public class AdError {
}
