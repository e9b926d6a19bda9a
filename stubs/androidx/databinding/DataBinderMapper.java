/*
 * Stand-in for the data-binding runtime's DataBinderMapper (served only as an AAR): maps a layout
 * id to the binding class made for it. The app's build writes the implementation
 * (com.lanrorex.game.DataBinderMapperImpl).
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
