/*
 * Stand-in for the maker's premium panels (com.sellevex.premium22.panels.base.ActivityFromFragmentLauncher):
 * the screen that hosts a panel fragment. No panel is registered in the app's PanelFactory, so
 * PanelCreator never builds its Intent; when started, it closes at once. See README "Stand-ins".
 */
package com.sellevex.premium22.panels.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.premium.launcher.PanelCreator

class ActivityFromFragmentLauncher : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object {
        fun createIntent(context: Context, parameters: PanelCreator.Parameters): Intent =
            Intent(context, ActivityFromFragmentLauncher::class.java)
                .putExtra("panel_id", parameters.panelId)
                .putExtra("panel_data", parameters.data)
    }
}
