/* Stand-in for AndroidX RecyclerView's vertical layout manager (see RecyclerView). */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
