/*
 * Returns a new wd.AppComponent wrapper from AppComponent.getInstance on each call.
 */
package wd

object ComponentBuilderHolder {
    fun appComponent(): AppComponent = AppComponent.getInstance()
}
