/*
 * Drops one WebView from an operator's view list by position. findView uses it to take out the
 * view it has just found.
 */
package app.webmaster;

import android.webkit.WebView;

import java.io.Serializable;

import scala.Some;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.TraversableLike;
import scala.runtime.BoxedUnit;

public final class RemoveWebView extends h6.l_2 implements Serializable {

    private final PageOperator operator;
    private final int index;

    public RemoveWebView(PageOperator pageOperator, int n) {
        this.operator = pageOperator;
        this.index = n;
    }

    public final void removeWebView(Some<WebView> some) {
        // take(index) followed by drop(index + 1) rebuilds the list without that slot. For views
        // [a, b, c] and index 1 the result is [a, c].
        this.operator.setViews((Seq) ((TraversableLike) this.operator.views().take(this.index)).$plus$plus((scala.collection.GenTraversableOnce) this.operator.views().drop(1 + this.index), Seq$.MODULE$.canBuildFrom()));
    }

    @Override  public final Object apply_2(Object object) {
        this.removeWebView((Some) object);
        return BoxedUnit.UNIT;
    }
}
