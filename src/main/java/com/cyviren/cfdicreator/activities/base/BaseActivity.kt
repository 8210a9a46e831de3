package com.cyviren.cfdicreator.activities.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.cyviren.cfdicreator.databinding.MyToolbarContentBinding
import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseActivity : AppCompatActivity() {

    // ViewPump's wrapper lets Calligraphy give every inflated view the default font
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The toolbar becomes the action bar, with [title] shown through my_toolbar_content.
     */
    fun setToolbarWithTitle(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        MyToolbarContentBinding.inflate(layoutInflater, toolbar, true).actionbarTitle.text = title
    }

    fun showBackArrow() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
