package xd;

/** A bag-tag activity that hosts a navigation graph and can be asked to go up or to offer closing the flow. */
public interface NavigationHost {
    boolean navigateUp();

    void showCloseDialog();
}
