package org.acra.config

import com.faendir.kotlin.autodsl.DslInspect
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Create dsl configuration by filling out the default configuration
 */
@DslInspect
class SchedulerConfigurationBuilder {

    /**
     * @return enabled - enable Scheduler
     */
    var enabled:Boolean?  by EnabledObserver(null)
    /**
     * @return requiresNetworkType - the network condition required before running
     */
    var requiresNetworkType:Int?  by NetworkTypeObserver(null)
    /**
     * @return requiresCharging - if required that the device is charging
     */
    var requiresCharging:Boolean?  by ChargingObserver(null)
    /**
     * @return requiresBatteryNotLow - if required that the device battery is not low
     */
    var requiresBatteryNotLow:Boolean?  by BatteryNotLowObserver(null)
    /**
     * @return requiresDeviceIdle - if required that the device is idle
     */
    var requiresDeviceIdle:Boolean?  by DeviceIdleObserver(null)
    /**
     * @return restartAfterCrash - if a crash should cause a restart
     */
    var restartAfterCrash:Boolean?  by RestartAfterCrashObserver(null)

    // Bit mask of properties still unset; passed as the default-argument mask of the constructor
    private var flags:Int = -1
    
    /**
     * Assigns through the delegate, so the flag bit clears exactly as a direct property assignment
     * would; returns this for chaining.
     */
    fun withEnabled(enabled:Boolean): SchedulerConfigurationBuilder {
        this.enabled = enabled
        return this
    }
    
    fun withRequiresNetworkType(requiresNetworkType:Int): SchedulerConfigurationBuilder {
        this.requiresNetworkType = requiresNetworkType
        return this
    }
    
    fun withRequiresCharging(requiresCharging:Boolean): SchedulerConfigurationBuilder {
        this.requiresCharging = requiresCharging
        return this
    }
    
    fun withRequiresBatteryNotLow(requiresBatteryNotLow:Boolean): SchedulerConfigurationBuilder {
        this.requiresBatteryNotLow = requiresBatteryNotLow
        return this
    }
    
    fun withRequiresDeviceIdle(requiresDeviceIdle:Boolean): SchedulerConfigurationBuilder {
        this.requiresDeviceIdle = requiresDeviceIdle
        return this
    }
    
    fun withRestartAfterCrash(restartAfterCrash:Boolean): SchedulerConfigurationBuilder {
        this.restartAfterCrash = restartAfterCrash
        return this
    }
    
    // Calls the synthetic default-arguments constructor so that unset properties take the configuration's defaults
    fun build(): SchedulerConfiguration = SchedulerConfiguration::class.java.getConstructor(
        Boolean::class.java,
        Int::class.java,
        Boolean::class.java,
        Boolean::class.java,
        Boolean::class.java,
        Boolean::class.java,
        Int::class.java,
        DefaultConstructorMarker::class.java
    ).newInstance(
        enabled ?: false,
        requiresNetworkType ?: 0,
        requiresCharging ?: false,
        requiresDeviceIdle ?: false,
        requiresBatteryNotLow ?: false,
        restartAfterCrash ?: false,
        flags,
        null
    )
    
    private inner class EnabledObserver(value:Boolean?): ObservableProperty<Boolean?>(value) {
        override  fun afterChange(property:KProperty<*>, oldValue:Boolean?, newValue:Boolean?) {
            // Bit 0x1 marks the first constructor parameter. Any assignment clears it, null
            // included, so build then passes the false fallback instead of the default.
            flags = flags and 0x1.inv()
        }
    }
    
    private inner class NetworkTypeObserver(value:Int?): ObservableProperty<Int?>(value) {
        override  fun afterChange(property:KProperty<*>, oldValue:Int?, newValue:Int?) {
            // Bit 0x2 marks the second parameter. A cleared bit is never set again, so resetting
            // the property to null passes 0 rather than the default.
            flags = flags and 0x2.inv()
        }
    }
    
    private inner class ChargingObserver(value:Boolean?): ObservableProperty<Boolean?>(value) {
        override  fun afterChange(property:KProperty<*>, oldValue:Boolean?, newValue:Boolean?) {
            // Bit 0x4 marks the third parameter.
            flags = flags and 0x4.inv()
        }
    }
    
    private inner class BatteryNotLowObserver(value:Boolean?): ObservableProperty<Boolean?>(value) {
        override  fun afterChange(property:KProperty<*>, oldValue:Boolean?, newValue:Boolean?) {
            // Bit 0x10 marks the fifth parameter, batteryNotLow, passed after deviceIdle; the bits
            // follow constructor order, not declaration order.
            flags = flags and 0x10.inv()
        }
    }
    
    private inner class DeviceIdleObserver(value:Boolean?): ObservableProperty<Boolean?>(value) {
        override  fun afterChange(property:KProperty<*>, oldValue:Boolean?, newValue:Boolean?) {
            // Bit 0x8 marks the fourth parameter, deviceIdle, which build passes before
            // batteryNotLow.
            flags = flags and 0x8.inv()
        }
    }
    
    private inner class RestartAfterCrashObserver(value:Boolean?): ObservableProperty<Boolean?>(value) {
        override  fun afterChange(property:KProperty<*>, oldValue:Boolean?, newValue:Boolean?) {
            // Bit 0x20 marks the sixth parameter. Setting only this leaves flags as -1 and
            // 0x20.inv(), which is 0xFFFFFFDF, so the other five take defaults.
            flags = flags and 0x20.inv()
        }
    }
}
