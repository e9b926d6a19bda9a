/*
 * Stand-in for lifecycle-viewmodel's ViewModelProvider (served only as an AAR): one model of each
 * class per owner, made with its no-argument constructor.
 */
package androidx.lifecycle;

public class ViewModelProvider {
    private final ViewModelStore store;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        return (T) store.models.computeIfAbsent(modelClass.getName(), k -> {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + modelClass, e);
            }
        });
    }
}
