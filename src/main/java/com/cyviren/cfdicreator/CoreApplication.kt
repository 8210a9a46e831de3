package com.cyviren.cfdicreator

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.arasthel.asyncjob.AsyncJob
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyviren.cfdicreator.utils.AppPreferences
import com.cyviren.cfdicreator.utils.StringUtils

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.io.File

class CoreApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // This must run before any layout is inflated, or views skip the default font.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Calibri.ttf")
                            .setFontAttrId(R.attr.fontPath).build()
                    )
                )
                .build()
        )

        // iniciar las preferencias compartidas
        AppPreferences.prepare(applicationContext)

        // verificar que la aplicacion de la cámara está registrada
        // sino, intentar recuperarla
        checkAndStoreDefaultCameraApp()

        migrateFilesToPrivateFolder()

        registerBroadcastForModuleExceptions()
    }

    /**
     * Checar el paquete de la app de la camara determinada, si no existen registrarla como default
     */
    private fun checkAndStoreDefaultCameraApp() {
        // An empty stored name is what triggers the search. If no camera is found, the empty
        // string is saved again and the search repeats on the next launch.
        if (AppPreferences.cameraPackageName.isNotEmpty()) return

        // Listing installed packages can be slow, so it runs off the main thread and onCreate does
        // not wait for it.
        AsyncJob.OnBackgroundJob {
            val packages = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)
            var cameraPackageName: String = ""

            for (info in packages) {
                if ((info.flags and ApplicationInfo.FLAG_SYSTEM) == 1) {
                    // The label is matched ignoring case, and the first system app that matches
                    // wins.
                    if (info.loadLabel(packageManager).toString().equals("Camera", true)) {
                        cameraPackageName = info.packageName
                        break
                    }
                }
            }

            AppPreferences.cameraPackageName = cameraPackageName
        }.doOnBackground()
    }

    /**
     * Migrar mis documentos del almacenamiento visible a la carpeta de archivos del folder privado
     * de mi app
     */
    private fun migrateFilesToPrivateFolder() {
        // A file already in the private folder (copied on an earlier launch, or written there
        // since) is kept as it is. The catch swallows any other error, and the remaining files are
        // not copied. The source files are left in place.
        try {
            File(StringUtils.legacyDocPath)
                .listFiles()?.forEach { file ->
                    val fileName = file.name
                    val newFile = File(StringUtils.defaultStorageLocation(this), fileName)
                    if (!newFile.exists()) file.copyTo(newFile)
                }
        } catch (e: java.lang.Exception) {}
    }

    private fun registerBroadcastForModuleExceptions() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadCastReceiver, IntentFilter("IO_EXCEPTION"))
    }

    private fun unregisterBroadcast() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(broadCastReceiver)
    }

    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            // Only "IO_EXCEPTION" is handled, matching the registered filter. A missing
            // "error_message" extra gives a null exception message.
            when(intent?.action) {
                "IO_EXCEPTION" -> {
                    FirebaseCrashlytics.getInstance().recordException(Exception(intent?.getStringExtra("error_message")))
                }
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        unregisterBroadcast()
    }
}
