/*
 * Builds a SchedulerConfiguration by applying a DSL block to a fresh builder.
 */
package org.acra.config

fun create(initializer: SchedulerConfigurationBuilder.() -> Unit): SchedulerConfiguration {
    // Properties the block never sets keep the configuration's defaults.
    return SchedulerConfigurationBuilder().also(initializer).build()
}
