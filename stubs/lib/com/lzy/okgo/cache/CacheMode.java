// Stand-in for OkGo 2's CacheMode. DEFAULT, the only mode the app sets, keeps no cache of OkGo's own
// and leaves caching to HTTP, as OkHttp does without a Cache.
package com.lzy.okgo.cache;

/**
 * OkGo's other cache modes, such as NO_CACHE, are not in this stub.
 */
public enum CacheMode {
    DEFAULT
}
