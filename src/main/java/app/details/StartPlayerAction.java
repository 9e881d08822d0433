package app.details;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

/*
    Subject.startPlayerActivity()
 */
public final class StartPlayerAction extends AbstractFunction0<Object> implements Serializable {
    private final DetailsSubject subject;
    public StartPlayerAction(DetailsSubject subject) {
        this.subject = subject;
    }
    /**
     * apply, apply_2 and apply$mcV$sp all end in subject.startPlayerActivity(). apply returns
     * BoxedUnit.UNIT as its result.
     */
    @Override
    public final Object apply() {
        apply_2();
        return BoxedUnit.UNIT;
    }
    public final void apply_2() {
        apply$mcV$sp();
    }
    @Override
    public void apply$mcV$sp() {
        subject.startPlayerActivity();
    }
}
