/*
 * Declares three callbacks that take a request with an error, a response, or a response plus a
 * Runnable.
 */
package com.google.android.gms.internal;

public interface ll {
    void a(jv<?> request, nf error);

    void a(jv<?> request, lk<?> response);

    void a(jv<?> request, lk<?> response, Runnable runnable);
}
