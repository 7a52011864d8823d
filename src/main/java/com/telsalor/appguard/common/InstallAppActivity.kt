package com.telsalor.appguard.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.getAppInfoFromPath
import org.telsalor.arch.base.AppState
import java.io.File

/**
 * Installs an APK that a guest app asked to install (APP_MULTI_INSTALL) into the engine, replacing
 * the package when [coverage] is set, then closes.
 */
class InstallAppActivity : AppCompatActivity() {
    private val appOptionViewModel: AppOptionViewModel by viewModels()

    companion object {
        fun start(context: Context, path: String, coverage: Boolean) {
            context.startActivity(
                Intent(context, InstallAppActivity::class.java)
                    .putExtra(AppState.MULTI_INSTALL_DATA, path)
                    .putExtra(AppState.MULTI_INSTALL_COVERAGE_FLAG, coverage)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra(AppState.MULTI_INSTALL_DATA) ?: ""
        val coverage = intent.getBooleanExtra(AppState.MULTI_INSTALL_COVERAGE_FLAG, false)
        val info = path.getAppInfoFromPath(this)
        if (info == null) {
            finish()
            return
        }
        appOptionViewModel.installAsync(
            this, info.appPackageName, "", IAppInfoBean.LOCALE, Uri.fromFile(File(path)), "guest",
            if (coverage) 2 else 0
        ) { _, _ -> finish() }
    }
}
