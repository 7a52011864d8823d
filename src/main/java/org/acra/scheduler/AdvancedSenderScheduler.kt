/*
 * Sets the constraints of a JobInfo job from the SchedulerConfiguration plugin entry, reusing
 * DefaultSenderScheduler for everything except configureJob. A nested Factory registered through
 * AutoService builds this scheduler from a context and CoreConfiguration, so it can be found as a
 * SenderSchedulerFactory.
 */
package org.acra.scheduler

import android.app.job.JobInfo
import android.content.Context
import android.os.Build
import com.google.auto.service.AutoService
import org.acra.config.CoreConfiguration
import org.acra.config.SchedulerConfiguration
import org.acra.config.getPluginConfiguration
import org.acra.plugins.HasConfigPlugin

class AdvancedSenderScheduler(context: Context, config: CoreConfiguration) : DefaultSenderScheduler(context, config) {

    /**
     * This scheduler's own configuration. The constructor's config is only used to look it up and
     * to pass on to DefaultSenderScheduler.
     */
    private val config: SchedulerConfiguration = config.getPluginConfiguration(SchedulerConfiguration::class.java)

    /**
     * Every requirement is written to the builder unconditionally. hasConstraint then records
     * whether any of them actually restricts when the job may run.
     */
    override fun configureJob(job: JobInfo.Builder) {
        job.setRequiredNetworkType(config.requiresNetworkType)
        job.setRequiresCharging(config.requiresCharging)
        job.setRequiresDeviceIdle(config.requiresDeviceIdle)
        var hasConstraint = config.requiresNetworkType != JobInfo.NETWORK_TYPE_NONE
                || config.requiresCharging
                || config.requiresDeviceIdle
        // setRequiresBatteryNotLow exists only from API 26 (O), so older devices skip it and it
        // never counts as a constraint there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            job.setRequiresBatteryNotLow(config.requiresBatteryNotLow)
            hasConstraint = hasConstraint || config.requiresBatteryNotLow
        }
        // Without any constraint the job should run right away
        if (!hasConstraint) job.setOverrideDeadline(0L)
    }

    /**
     * AutoService generates the service-loader entry for SenderSchedulerFactory, and
     * HasConfigPlugin is tied to SchedulerConfiguration's class.
     */
    @AutoService(SenderSchedulerFactory::class)
    open class Factory : HasConfigPlugin(SchedulerConfiguration::class.java), SenderSchedulerFactory {
        override fun create(context: Context, config: CoreConfiguration): SenderScheduler = AdvancedSenderScheduler(context, config)
    }

}
