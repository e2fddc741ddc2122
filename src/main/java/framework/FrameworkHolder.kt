package framework

/** The update flow's holder ([core.FrameworkHolder]) under the names these callers use. */
object FrameworkHolder {
    fun getInstance(): core.FrameworkHolder = core.FrameworkHolder.getInstance()

    object EbtSdkHolder {
        fun sdk(): core.FrameworkHolder = core.FrameworkHolder.getInstance()
    }
}
