// Stands in for firebase-common's FirebaseCommonRegistrar: only a = the user-agent value cleaner.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** The value with the characters a user-agent entry can't hold (space, slash) made '_'. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
