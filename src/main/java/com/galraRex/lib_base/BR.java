/*
 * Exposes one public static int constant, _all, whose value is zero.
 */
package com.galrarex.lib_base;

public class BR {
    public static final int _all = 0;
}
