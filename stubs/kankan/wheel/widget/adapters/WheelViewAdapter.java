// Stand-in for kankan.wheel.widget.adapters.WheelViewAdapter (android-wheel, not served): what a
// WheelView asks of its adapter, the item count and the view of one item.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
