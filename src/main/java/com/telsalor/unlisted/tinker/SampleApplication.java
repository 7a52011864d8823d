/*
 * Application entry point that passes TinkerApplication a flags value, the name of the application
 * class to delegate to, the loader class name and false.
 */
package com.telsalor.unlisted.tinker;

import com.tencent.tinker.loader.app.TinkerApplication;

public final class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(
                15,
                "com.telsalor.unlisted.tinker.AppGuardApp",
                "com.tencent.tinker.loader.TinkerLoader",
                false
        );
    }
}
