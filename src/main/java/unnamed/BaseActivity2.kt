/*
 * Base for Dagger-injected activities that sets the content view from the subclass's
 * layoutResource in onCreate and logs each lifecycle callback together with the launching intent.
 * Every override calls the superclass first and then logs.
 */
package unnamed

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity2(val allowToUnauthorized: Boolean = false): DaggerAppCompatActivity(){

    abstract val layoutResource: Int

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        log("onAttachedToWindow: {}", intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the layout id is whatever the subclass's layoutResource
        // returns at that point.
        setContentView(layoutResource)
        log("onCreate: {}", intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        log( "onDestroy: {}", intent)
    }

    override fun onPause() {
        super.onPause()
        log( "onPause: {}", intent)
    }

    override fun onRestart() {
        super.onRestart()
        log( "onRestart: {}", intent)
    }

    override fun onResume() {
        super.onResume()
        log( "onResume: {}", intent)
    }
}
