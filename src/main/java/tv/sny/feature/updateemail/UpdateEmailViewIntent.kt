/*
 * The only intent this screen sends: update to the given email.
 */
package tv.sny.feature.updateemail

import tv.sny.mvi.ViewIntent

sealed class UpdateEmailViewIntent : ViewIntent {
    data class Update(val email: String) : UpdateEmailViewIntent()
}
