/*
 * Holds configuration as a replaceable list of HostInfo host entries.
 */
package com.telsalor.appguard.bean

data class ConfigInfo(
    var sysHosts: List<HostInfo>
)
