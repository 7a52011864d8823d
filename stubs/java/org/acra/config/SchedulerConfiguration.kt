// Stand-in for acra-advanced-scheduler's SchedulerConfiguration (ch.acra:acra-advanced-scheduler,
// not served by Maven Central): only the members this app calls. SchedulerConfigurationBuilder
// builds it through the synthetic default-arguments constructor, so the parameter order matters.
package org.acra.config

import android.app.job.JobInfo

class SchedulerConfiguration(
    val enabled: Boolean = true,
    val requiresNetworkType: Int = JobInfo.NETWORK_TYPE_NONE,
    val requiresCharging: Boolean = false,
    val requiresDeviceIdle: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val restartAfterCrash: Boolean = false,
) : Configuration {
    override fun enabled(): Boolean = enabled
}
