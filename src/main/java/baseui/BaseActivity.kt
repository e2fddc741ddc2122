package baseui

import androidx.appcompat.app.AppCompatActivity

/** Base of the other app's activities (notification centre). */
abstract class BaseActivity : AppCompatActivity()
