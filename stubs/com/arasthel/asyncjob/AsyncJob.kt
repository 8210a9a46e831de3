// Stand-in for the AsyncJob library (not served by any registry): the job type the app builds.
package com.arasthel.asyncjob

class AsyncJob {
    fun interface OnBackgroundJob {
        fun doOnBackground()
    }
}
