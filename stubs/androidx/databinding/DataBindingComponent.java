/*
 * Stand-in for the data-binding runtime's DataBindingComponent (served only as an AAR): what
 * binding adapters are taken from; the app defines none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
