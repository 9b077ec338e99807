/*
 * Forwards each click, with its view, to the static TariffPickerFragment.onIgnoredClick.
 */
package games.my.cloud.feature_tariff.picker;

import android.view.View;

public final class IgnoredClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TariffPickerFragment.onIgnoredClick(view);
    }
}
