/*
 * Stand-in for the Firebase common components' registrar, named in the component discovery
 * meta-data. a makes a value safe for a library version: spaces and slashes become underscores.
 */
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
