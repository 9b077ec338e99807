/*
 * Routes every click on the attached view to TariffCurrentFragment's static onLoadingBgClick
 * handler.
 */
package games.my.cloud.feature_tariff.current;

import android.view.View;

public final class TariffCurrentClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v) {
        TariffCurrentFragment.onLoadingBgClick(v);
    }
}
