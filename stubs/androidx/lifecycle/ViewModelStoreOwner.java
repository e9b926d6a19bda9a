/*
 * Stand-in for lifecycle-viewmodel's ViewModelStoreOwner (served only as an AAR).
 */
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
