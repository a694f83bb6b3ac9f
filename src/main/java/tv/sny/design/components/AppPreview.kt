package tv.sny.design.components

import androidx.compose.ui.tooling.preview.Preview

/** Previews a component on the app's phone and TV screens. */
@Preview(name = "Phone", device = "id:pixel_4")
@Preview(name = "TV", device = "id:tv_1080p")
annotation class AppPreview
