/*
 * Renders drawer entries in a list: each DrawerListElement carries a kind. The kind's layout
 * resource is inflated for a row, and its position among the registered kinds is used as the row's
 * view type. getView reuses or inflates a row, then bindView fills the android.R.id.text1 TextView
 * with the title, using the trailing value as a left compound drawable. The nested
 * DrawerElementType and DrawerElementValue form a self-registering enumeration: each kind
 * registers itself when it is constructed. The container publishes its singleton through INSTANCE
 * so that kinds can compute their ordinals from it.
 */
package app.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.enums.AutoEntry;
import app.enums.AutoEnumRegistry;
import app.enums.EntryRegistry;

import app.resources.DrawerLayouts;

import scala.collection.Seq;

import scala.Option$;

import scala.reflect.ClassTag$;

import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction0$mcI$sp;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import scala.collection.mutable.ListBuffer;

import view.touch.ViewVisibility;

public class DrawerAdapter extends ArrayAdapter<DrawerListElement> {
    public DrawerAdapter(Context context) {
        // The resource id 0 is never inflated, because getView is overridden and picks the layout
        // from each element's kind.
        super(context, 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The list recycles rows per type only if this value lies in 0..getViewTypeCount()-1. The
        // ordinal is the kind's index among DrawerElementType's registered values, and indexOf
        // gives -1 for a kind missing from that list.
        return getItem(position).getKind().getOrdinal();
    }

    @Override
    public int getViewTypeCount() {
        // One view type per registered kind, matching the ordinals produced by getItemViewType.
        return DrawerElementType.INSTANCE.getValues().size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DrawerListElement element = getItem(position);
        // Option(null) is None, so a layout is inflated only when the list offers no recycled row.
        // The list hands back rows of the same view type, so a reused view already has this kind's
        // layout.
        View view = Option$.MODULE$.apply(convertView).getOrElse(
                new AbstractFunction0<View>() {
                    @Override
                    public View apply() {
                        // Passing the parent with attach=false gives the row the parent's layout
                        // params without adding it, since the list attaches rows itself.
                        return LayoutInflater.from(getContext()).inflate(element.getKind().getResourceId(), parent, false);
                    }
                });
        bindView(element, view);
        return view;
    }

    public void bindView(final DrawerListElement element, View source) {
        // Binding runs only for a TextView found under android.R.id.text1; a row without one is
        // left as inflated.
        ViewVisibility.MODULE$.wrapViewAlt(source)
                .findView(android.R.id.text1, (scala.reflect.ClassTag<TextView>) (scala.reflect.ClassTag) ClassTag$.MODULE$.apply(TextView.class))
                .foreach(
                    new AbstractFunction1<TextView, Object>() {
                        @Override
                        public Object apply(TextView src) {
                            bindText(src);
                            return BoxedUnit.UNIT;
                        }

                        private void bindText(final TextView view) {
                            view.setText(element.getTitle());
                            // The trailing value is used as the left drawable resource id. When it
                            // is empty, the default 0 removes any drawable left over from a
                            // recycled row. For example, Some(42) shows resource 42 at the start
                            // and None shows no icon.
                            view.setCompoundDrawablesWithIntrinsicBounds(
                                BoxesRunTime.unboxToInt(
                                    element
                                        .getTrailing()
                                        .getOrElse(
                                            new AbstractFunction0<Object>() {
                                                @Override
                                                public Object apply() {
                                                    // The boxed variant delegates to the int-specialised
                                                    // one, so both yield the same default of 0.
                                                    return apply$mcI$sp();
                                                }

                                                @Override
                                                public int apply$mcI$sp() {
                                                    return 0;
                                                }
                                            }
                                        )
                                ), 0, 0, 0);
                        }
                    });
    }

    /**
     * Container of the drawer kinds for the AutoEntry contract: setElements stores the buffer of
     * entries and getElements exposes it, while getValues asks AutoEnumRegistry for the values.
     */
    public static class DrawerElementType implements AutoEntry<DrawerElementValue> {
        /**
         * Set by the constructor, which the static block runs once when the class is initialised;
         * kinds read it to reach their container.
         */
        public static DrawerElementType INSTANCE = null;
        static { new DrawerElementType(); }

        private ListBuffer<Object> elements;

        public DrawerElementType() {
            INSTANCE = this;
            AutoEnumRegistry.register(this);
        }

        @Override
        public ListBuffer<DrawerElementValue> getElements() {
            // The unchecked cast only reinterprets the raw buffer, so anything stored in it must
            // be a DrawerElementValue.
            return (ListBuffer<DrawerElementValue>)(ListBuffer) elements;
        }

        public Seq<DrawerElementValue> getValues() {
            return AutoEnumRegistry.values(this);
        }

        @Override
        public void setElements(ListBuffer value) {
            this.elements = value;
        }

        /**
         * Each kind is created by its own static block on first use of its class; it supplies its
         * layout resource and registers through the superclass constructor.
         */
        public static class HeaderType extends DrawerElementValue {
            public static HeaderType INSTANCE = null;
            static { new HeaderType(); }
            public HeaderType() {
                super(DrawerLayouts.HEADER);
                INSTANCE = this;
            }
        }

        public static class ItemType extends DrawerElementValue {
            public static ItemType INSTANCE = null;
            static { new ItemType(); }
            public ItemType() {
                super(DrawerLayouts.ITEM);
                INSTANCE = this;
            }
        }

        public static class SeparatorType extends DrawerElementValue {
            public static SeparatorType INSTANCE = null;
            static { new SeparatorType(); }
            public SeparatorType() {
                super(DrawerLayouts.SEPARATOR);
                INSTANCE = this;
            }
        }
    }

    /**
     * One drawer kind: keeps the layout resource id to inflate and registers itself with
     * EntryRegistry as it is constructed.
     */
    public static class DrawerElementValue implements AutoEntry.Value {
        public DrawerElementValue(int value) {
            resId = value;
            EntryRegistry.register(this);
        }

        public int getResourceId() {
            return resId;
        }

        public int getOrdinal() {
            // Recomputed on every call by a linear search of the container's values.
            return DrawerElementType.INSTANCE.getValues().indexOf(this);
        }

        private final int resId;

        @Override
        public AutoEntry outer() {
            return DrawerElementType.INSTANCE;
        }
    }
}
