// Stands in for FreeWheel AdManager's tv.freewheel.ad.interfaces.IAdManager (not served).
package tv.freewheel.ad.interfaces

interface IAdManager {
    fun setNetwork(networkId: Int)
    fun newContext(): IAdContext
    fun newContextWithContext(context: IAdContext): IAdContext
}
