package navigation;

/** A bag-tag activity that hosts a navigation graph and can offer closing the flow. */
public interface NavigationHost {
    void showCloseDialog();
}
