/*
 * Singleton whose resolveCreator asks TypeFit, with default options, to view any object as
 * Identified, then maps that result through CreatorIdMapper so the Option holds the boxed creator
 * id.
 */
package app.fragment;

import d4.FitOptions;
import d4.TypeFit;

import scala.Option;
import scala.reflect.ClassTag$;

public final class CreatorResolver {
    public static CreatorResolver MODULE$ = null;

    static {
        new CreatorResolver();
    }

    private CreatorResolver() {
        MODULE$ = this;
    }

    public Option<Object> resolveCreator(Object item) {
        return TypeFit.MODULE$.wrap(item)
                .as(ClassTag$.MODULE$.apply(Identified.class), FitOptions.MODULE$.defaults())
                .map(new CreatorIdMapper());
    }
}
