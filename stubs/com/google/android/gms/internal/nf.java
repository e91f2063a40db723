// Stand-in for a type of the Google Mobile Ads SDK's internals, which is not served here: empty,
// so that ll.java compiles unchanged.
package com.google.android.gms.internal;

public class nf {
}
