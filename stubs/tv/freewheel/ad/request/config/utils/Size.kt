// Stands in for FreeWheel AdManager's tv.freewheel.ad.request.config.utils.Size (not served).
package tv.freewheel.ad.request.config.utils

class Size(val width: Int, val height: Int)
