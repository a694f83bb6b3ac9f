/*
 * Supplies a BannerAd from AdsModule.INSTANCE on every get() call with no caching in the factory,
 * while create() returns one shared factory.
 */
package tv.sny.di.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.googleads.wrapper.BannerAd;

public final class AdsModule_ProvidesBannerAdFactory implements Factory<BannerAd> {
  @Override
  public BannerAd get() {
    return providesBannerAd();
  }

  public static AdsModule_ProvidesBannerAdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerAd providesBannerAd() {
    // The module's result is null-checked, so a null throws at provision time.
    return Preconditions.checkNotNullFromProvides(AdsModule.INSTANCE.providesBannerAd());
  }

  private static final class InstanceHolder {
    private static final AdsModule_ProvidesBannerAdFactory INSTANCE = new AdsModule_ProvidesBannerAdFactory();
  }
}
