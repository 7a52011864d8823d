package com.telsalor.appguard.ad

/** One ad slot of the host config; [adId] "1" turns preloading on for it. */
data class AdSlotInfo(val adId: String)
