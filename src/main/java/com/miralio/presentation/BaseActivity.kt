package com.miralio.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that shows its layout and takes no injection (the launcher's forwarding screen). */
abstract class BaseActivity : AppCompatActivity() {

    abstract val layoutResource: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResource)
    }
}
