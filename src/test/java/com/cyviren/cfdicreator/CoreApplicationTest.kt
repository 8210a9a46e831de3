/*
 * Checks what CoreApplication.onCreate sets up: the system camera chosen from the installed
 * packages, and PDFs copied from the legacy folder into the private default folder. It also checks
 * that IO_EXCEPTION broadcasts are handed on to the FirebaseCrashlytics log. Each test arranges
 * packages or files, then calls onCreate again by hand so the run sees them.
 */
package com.cyviren.cfdicreator

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyviren.cfdicreator.utils.AppPreferences
import com.cyviren.cfdicreator.utils.StringUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CoreApplicationTest {

    /**
     * Registers a fake package in Robolectric's package manager; flags decides whether it counts
     * as a system app.
     */
    private fun install(packageName: String, flags: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().also {
            it.packageName = packageName
            it.applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                this.flags = flags
                nonLocalizedLabel = "camera"
            }
        })
    }

    @Test
    fun startStoresSystemCameraMigratesLegacyFilesAndRecordsIoExceptions() {
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        // The non-system package is installed first, so the assertion shows the choice depends on
        // FLAG_SYSTEM, not on order.
        install("com.a.notsystem", 0)
        install("com.b.camera", ApplicationInfo.FLAG_SYSTEM)
        val legacy = File(StringUtils.legacyDocPath).apply { mkdirs() }
        File(legacy, "old.pdf").writeText("old")

        app.onCreate()

        assertEquals("com.b.camera", AppPreferences.cameraPackageName)
        assertEquals("old", File(StringUtils.defaultStorageLocation(app), "old.pdf").readText())
        LocalBroadcastManager.getInstance(app)
            .sendBroadcast(Intent("IO_EXCEPTION").putExtra("error_message", "disk full"))
        // Idling the main looper delivers the local broadcast before the log is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.throwable?.message == "disk full" })
    }

    @Test
    fun startKeepsFilesAlreadyInThePrivateFolderAndCopiesTheOthers() {
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        val legacy = File(StringUtils.legacyDocPath).apply { mkdirs() }
        val home = StringUtils.defaultStorageLocation(app)
        listOf("a.pdf", "b.pdf").forEach { File(legacy, it).writeText("legacy") }
        // listed in the migration's order: the first is in the private folder already, the last not
        val listed = legacy.listFiles()!!
        // Only the first file already exists at home, and with different text.
        File(home, listed.first().name).writeText("mine")

        app.onCreate()

        // The existing file keeps its own content, and the missing one is copied over.
        assertEquals("mine", File(home, listed.first().name).readText())
        assertEquals("legacy", File(home, listed.last().name).readText())
    }
}
