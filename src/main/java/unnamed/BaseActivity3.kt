package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that set their own content and take no injection, such as the web page
 * screen; they can be opened before sign-in.
 */
abstract class BaseActivity3 : AppCompatActivity()
