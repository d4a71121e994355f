package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the pay SDK's web payer activities.
 */
open class XAppCompatActivity : AppCompatActivity()
