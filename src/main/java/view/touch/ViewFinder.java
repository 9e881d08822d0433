/*
 * Wraps one View and looks up views under it, itself included, by id. The findViewById result goes
 * with a ClassTag through the d4 chain, which returns an Option of the requested type.
 * findViewByResource first turns a typed resource id into a plain int through z3.TypedResourceIds.
 */
package view.touch;

import android.view.View;

import scala.reflect.ClassTag;

import scala.runtime.BoxesRunTime;

import scala.Option;

public final class ViewFinder
{
    private final View view;

    public <A extends View> Option<A> findView(int id, ClassTag<A> tag)
    {
        return d4.d_2.MODULE$.a(this.view.
            findViewById(id)
        ).a(tag, d4.b_2.MODULE$.a());
    }

    public final View getView()
    {
        return this.view;
    }

    public <A extends View> Option<A> findViewByResource(z3.TypedResourceId<Object, A> id, ClassTag<A> tag)
    {
        return d4.d_2.MODULE$.
            a(view.
                    findViewById(BoxesRunTime.unboxToInt(z3.TypedResourceIds.MODULE$.a(id)))
            ).a(tag, d4.b_2.MODULE$.a());
    }

    public ViewFinder(View view)
    {
        this.view = view;
    }
}
