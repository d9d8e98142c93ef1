// Stand-in for the version checker's (com.allenliu.versionchecklib) HttpRequestMethod: how the check
// URL is requested.
package com.allenliu.versionchecklib.core;

public enum HttpRequestMethod {
    GET, POST
}
