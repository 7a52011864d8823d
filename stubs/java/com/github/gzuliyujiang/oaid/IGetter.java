// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID, not served by Maven
// Central): only the members this app calls.
package com.github.gzuliyujiang.oaid;

public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
