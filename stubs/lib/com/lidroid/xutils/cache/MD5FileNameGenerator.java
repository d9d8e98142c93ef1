// Stand-in for xUtils 2's MD5FileNameGenerator: generate(s) is the lowercase hex MD5 of s's bytes
// (platform default charset), two hex digits a byte.
package com.lidroid.xutils.cache;

import okio.ByteString;

public class MD5FileNameGenerator {

    public String generate(String key) {
        return ByteString.of(key.getBytes()).md5().hex();
    }
}
