package com.telsalor.appguard.common

/** [PreViewActivity] for guest apps that open in landscape (the manifest fixes its orientation). */
class PreViewActivity_Land : PreViewActivity()
