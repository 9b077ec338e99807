/*
 * Gives the dependency graph a static way to construct LibraryViewModel. The eleven collaborators
 * it receives go to the view model's constructor unchanged and in the same order.
 */
package games.my.cloud.feature_library;

import android.content.res.Resources;
import app.broadcast.BroadcastRepository;
import app.feedback.ReviewController;
import app.intents.IntentRepository;
import app.settings.AppSettingsStore;
import games.my.cloud.authflow.AuthWorkflow;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.repositories.payments.PaymentsRepository;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * Builds LibraryViewModel; the component injects its members after newInstance.
 */
public final class LibraryViewModel_Factory {
  /**
   * The private constructor keeps this a holder for the static method, so nothing outside the
   * class can create an instance.
   */
  private LibraryViewModel_Factory() {
  }

  /**
   * Every parameter has a distinct type, so reordering arguments at a call site fails to compile
   * instead of wiring the wrong collaborator.
   */
  public static LibraryViewModel newInstance(GamesRepository gamesRepository,
      UserRepository userRepository, AuthRepository authRepository,
      TariffRepository tariffRepository, BroadcastRepository broadcastRepository,
      ReviewController reviewRepository, IntentRepository intentRepository, AppSettingsStore settingsRepo,
      Resources resources, PaymentsRepository paymentsRepository, AuthWorkflow authWorkflow) {
    // No checks or defaults apply here; whatever the graph supplies is passed straight through.
    return new LibraryViewModel(gamesRepository, userRepository, authRepository, tariffRepository, broadcastRepository, reviewRepository, intentRepository, settingsRepo, resources, paymentsRepository, authWorkflow);
  }
}
