package presenter;

/**
 * A screen's presenter, started and destroyed with its screen.
 */
public interface BasePresenter {

    void onStart();

    void onDestroy();

}
