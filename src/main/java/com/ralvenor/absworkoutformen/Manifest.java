/*
 * Holds one custom permission name as a compile-time string constant, nested under the permission
 * class.
 */
package com.ralvenor.absworkoutformen;

public final class Manifest {
    public final static class permission {

        // aapt resource value: permission/C2D_MESSAGE
        public static final String C2D_MESSAGE = "com.sixpack.absworkoutformen.permission.C2D_MESSAGE";

    }
}
