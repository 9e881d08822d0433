package app.webmaster;

import android.webkit.WebView;

import java.io.Serializable;

import q5.z1_2;

import r5.j3_2;
import r5.l3_2;
import r5.n5_2;

public final class RemoveWebView extends h6.l_2 implements Serializable {

    private final PageOperator operator;
    private final int index;

    public RemoveWebView(PageOperator pageOperator, int n) {
        this.operator = pageOperator;
        this.index = n;
    }

    /**
     * Drops the view at the captured index by joining the views before and after it. The option
     * passed in is not read. Example: views [a, b, c] with index 1 become [a, c].
     */
    public final void removeWebView(z1_2<WebView> some) {
        this.operator.setViews((l3_2) ((n5_2) this.operator.views().take(this.index)).$plus$plus((r5.r0_2) this.operator.views().drop_2(1 + this.index), j3_2.MODULE$.g()));
    }

    @Override  public final Object apply_2(Object object) {
        this.removeWebView((z1_2) object);
        return h6.w_2.b;
    }
}
