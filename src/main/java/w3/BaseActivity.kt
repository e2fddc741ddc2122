package w3

import androidx.appcompat.app.AppCompatActivity

/** Base of the other app's activities (consent management). */
abstract class BaseActivity : AppCompatActivity()
