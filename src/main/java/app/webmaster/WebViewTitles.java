/*
 * Routes a title that a WebView received to the adapter showing that page. bindTitle resolves the
 * view's creator id and finds the web master from the view's context. It then asks the web master
 * for the operator owning that id and, when the operator's registry is a TitleReceiver, calls
 * onReceivedTitle with the id and title. Any step that yields nothing ends the chain without
 * effect.
 */
package app.webmaster;

import android.webkit.WebView;

import app.fragment.CreatorResolver;
import app.util.CastEvidence;
import app.util.SafeCast;

import scala.reflect.ClassTag$;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

public final class WebViewTitles {
    /**
     * The single instance, assigned inside the private constructor when the static block runs.
     */
    public static WebViewTitles MODULE$;

    static {
        new WebViewTitles();
    }

    private WebViewTitles() {
        MODULE$ = this;
    }

    public void bindTitle(final WebView view, final String str) {
        CreatorResolver.MODULE$.resolveCreator(view).foreach(new h6.l_2() {
            @Override
            public Object apply_2(Object object) {
                apply$mcVI$sp(BoxesRunTime.unboxToInt(object)); return BoxedUnit.UNIT;
            }

            @Override
            public void apply$mcVI$sp(final int i) {
                // The creator id i is captured here and later passed as the page id to
                // onReceivedTitle.
                ViewInfo.MODULE$.findWebMaster(view.getContext()).foreach(new h6.l_2() {
                    @Override  public Object apply_2(Object object) {
                        this.apply((WebMaster) object); return BoxedUnit.UNIT;
                    }

                    public final void apply(WebMaster webMaster) {
                        webMaster.findOperator(i).foreach(new h6.l_2() {
                            @Override  public Object apply_2(Object object) {
                                this.apply((PageOperator) object); return BoxedUnit.UNIT;
                            }

                            // Only registries that receive titles get notified.
                            public final void apply(PageOperator pageOperator) {
                                SafeCast.MODULE$.of(pageOperator.registry()).as(ClassTag$.MODULE$.apply(TitleReceiver.class), CastEvidence.MODULE$.instance()).foreach(new h6.l_2() {
                                    @Override  public Object apply_2(Object object) {
                                        this.apply((TitleReceiver) object); return BoxedUnit.UNIT;
                                    }

                                    public final void apply(TitleReceiver titleReceiver) {
                                        // Runs on whatever thread called bindTitle, since nothing
                                        // in this chain posts the call elsewhere.
                                        titleReceiver.onReceivedTitle(i, str);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }
}
