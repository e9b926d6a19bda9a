/*
 * Stand-in for lifecycle-viewmodel's ViewModel (served only as an AAR): onCleared is where a
 * model lets go of its work.
 */
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
