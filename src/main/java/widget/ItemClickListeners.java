package widget;

import android.view.View;
import android.widget.AdapterView;

import scala.Function2;

/** An item click listener that calls a Scala function with the list and the clicked position. */
public class ItemClickListeners {
    public static final ItemClickListeners MODULE$ = new ItemClickListeners();

    protected ItemClickListeners() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public AdapterView.OnItemClickListener fromFunction(final Function2 f) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                f.apply(parent, position);
            }
        };
    }
}
