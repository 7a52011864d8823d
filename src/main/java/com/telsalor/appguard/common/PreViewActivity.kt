package com.telsalor.appguard.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telsalor.appguard.common.viewmodel.AppGuardAppUpdViewModel

/**
 * The screen shown before a guest app opens: through the binder on its intent it asks the host
 * whether to offer a shortcut or an update, and hands the user's choice back.
 */
open class PreViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this)[AppGuardAppUpdViewModel::class.java].bindUpdateService(this)
    }
}
