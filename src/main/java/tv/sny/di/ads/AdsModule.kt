/*
 * Binds the banner ad wrapper type to the GoogleBannerAd object and adds a Google Ads setup step
 * to the app's set of Initializable values.
 */
package tv.sny.di.ads

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import tv.sny.core.init.Initializable
import tv.sny.googleads.GoogleAdsInitializer
import tv.sny.googleads.GoogleBannerAd
import tv.sny.googleads.wrapper.BannerAd

@Module
object AdsModule {

    @Provides
    fun providesBannerAd(): BannerAd = GoogleBannerAd

    @IntoSet
    @Provides
    fun provideAdInitializable(): Initializable = Initializable {
        GoogleAdsInitializer.init(it)
    }
}
