// Stand-in for the transport library's discovery service, whose manifest meta-data lists the backends (outside code, not available here).
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
