/*
 * Stand-in for the Firebase common components' registrar, named in the component discovery
 * meta-data.
 */
package com.google.firebase;

public class FirebaseCommonRegistrar {
}
