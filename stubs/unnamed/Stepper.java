// Stand-in: a composable slot shown with the value its supplier gives.
package unnamed;

public interface Stepper {
    void show(Supplier value, Composer composer, int changed);
}
