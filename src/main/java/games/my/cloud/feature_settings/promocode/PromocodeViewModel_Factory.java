package games.my.cloud.feature_settings.promocode;

import android.content.res.Resources;
import app.promocode.PromocodeRepository;

/**
 * The component builds the view model through newInstance and injects its members afterwards.
 */
public final class PromocodeViewModel_Factory {
  private PromocodeViewModel_Factory() {
  }

  public static PromocodeViewModel newInstance(PromocodeRepository promoCodeRepository, Resources resources) {
    return new PromocodeViewModel(promoCodeRepository, resources);
  }
}
