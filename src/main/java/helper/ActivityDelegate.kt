package helper

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity a BaseActivity hands to its helpers.
 */
class ActivityDelegate(val activity: AppCompatActivity)
