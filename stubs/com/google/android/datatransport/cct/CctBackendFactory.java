// Stand-in for the transport library's backend factory base class (outside code, not available here).
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
