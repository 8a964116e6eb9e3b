/*
 * Stand-in for the datatransport library's factory of the CCT transport backend, named by the
 * "backend:" meta-data of TransportBackendDiscovery.
 */
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
