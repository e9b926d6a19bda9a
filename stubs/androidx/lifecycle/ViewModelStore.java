/*
 * Stand-in for lifecycle-viewmodel's ViewModelStore (served only as an AAR): the models of one
 * owner, cleared when the owner is gone for good.
 */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    final Map<String, ViewModel> models = new HashMap<>();

    public final void clear() {
        for (ViewModel model : models.values()) {
            model.onCleared();
        }
        models.clear();
    }
}
