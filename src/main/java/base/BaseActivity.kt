package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the kit's own activities.
 */
open class BaseActivity : AppCompatActivity()
