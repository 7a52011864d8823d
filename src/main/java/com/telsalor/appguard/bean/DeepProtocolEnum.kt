package com.telsalor.appguard.bean

/**
 * The deep-link events the splash hands on to the main screen.
 */
enum class DeepProtocolEnum {
    Channel, Open, ContentInstall
}
