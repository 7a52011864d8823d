/*
 * Shortcut over DeviceIdStore.findInstallRecord, with user id fixed at 0 and IAppInfoBean.NETWORK
 * as install source.
 */
package com.telsalor.appguard.utils

import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.bean.IAppInfoBean

/** 为当前包名查找已存在的安装记录。 */
fun String.findDefaultInstallRecord(): AppInstallRecord? {
    return DeviceIdStore.findInstallRecord(this, 0, IAppInfoBean.NETWORK)
}
