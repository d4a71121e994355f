/*
 * A view model contract with a single call, getConfig, that takes no arguments and returns
 * nothing.
 */
package contract

interface ConfigConfigViewModel {
    fun getConfig()
}
