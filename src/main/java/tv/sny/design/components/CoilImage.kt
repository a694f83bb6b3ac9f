/*
 * Shows a remote image in Compose through Coil, after rewriting plain HTTP URLs to HTTPS. The
 * composable remembers one ImageLoader per context with GIF and SVG decoders. It passes that
 * loader to a remembered painter and draws the painter with Image. Load failures are only logged.
 */
package tv.sny.design.components

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.ImageResult
import io.github.aakira.napier.Napier

private const val HTTP_PREFIX = "http://"
private const val HTTPS_PREFIX = "https://"

/**
 * Compose image loaded with Coil.
 */
@Composable
fun CoilImage(
    url: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val newUrl = if (url.startsWith(HTTPS_PREFIX).not()) {
        url.replace(HTTP_PREFIX, HTTPS_PREFIX)
    } else {
        url
    }
    val contextForImage = LocalContext.current
    // Remembering the loader per context lets recomposition reuse the same loader and its decoders
    // instead of building a new one.
    val imageLoader = remember(contextForImage) {
        ImageLoader(contextForImage).newBuilder()
            .componentRegistry {
                // ImageDecoderDecoder relies on the platform ImageDecoder from API 28 (P), so
                // older devices use GifDecoder for animated GIFs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder(contextForImage))
                } else {
                    add(GifDecoder())
                }
                add(SvgDecoder(contextForImage))
            }.build()
    }

    val painter = rememberImagePainter(
        data = newUrl,
        imageLoader = imageLoader,
        builder = {
            listener(
                object : ImageRequest.Listener {

                    override fun onStart(request: ImageRequest) = Unit

                    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) = Unit

                    override fun onCancel(request: ImageRequest) = Unit

                    override fun onError(request: ImageRequest, throwable: Throwable) {
                        Napier.d("+++ IMAGE NOT FOUND $newUrl :: $throwable")
                    }
                },
            )
        },
    )

    Image(
        painter,
        contentDescription,
        modifier,
        alignment = alignment,
        contentScale = contentScale,
    )
}
