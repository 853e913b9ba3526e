/*
 * Hands PreferenceStore the application context before any activity writes a preference.
 */
package com.we.b

import android.app.Application
import unnamed.PreferenceStore

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        PreferenceStore.context = this
    }
}
