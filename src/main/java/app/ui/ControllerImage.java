package app.ui;

import h6.p0_2;
import h6.q0_2;
import h6.w_2;
import h6.x_2;

import java.io.Serializable;

import q5.n1;
import q5.q_2;
import q5.w1_2;

import r5.k2_2;

/**
 * Equality and hash use only position and payload.
 */
public class ControllerImage implements w1_2, Serializable {

    private final int position;

    private final q_2<w_2> payload;

    public ControllerImage(int position, q_2<w_2> payload) {
        this.position = position;
        this.payload = payload;

        n1.a(this);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean canEqual(Object that) {
        return that instanceof ControllerImage;
    }

    @Override
    public boolean equals(Object that) {
        boolean result;

        if (this != that) {
            boolean shouldCheck = that instanceof ControllerImage;

            if (shouldCheck) {
                ControllerImage another = (ControllerImage) that;
                boolean matches = getPosition() == another.getPosition();

                if (matches) {
                    q_2<w_2> a1 = getPayload();
                    q_2<w_2> a2 = another.getPayload();
                    matches = a1 == null ? a2 == null : a1.equals(a2);
                }

                shouldCheck = matches;
                if (matches) {
                    // The other object's canEqual is also checked, so a subclass that narrows
                    // canEqual is never equal to a plain ControllerImage in either direction.
                    matches = another.canEqual(this);
                    shouldCheck = matches;
                }
            } else {
                shouldCheck = false;
            }
            result = shouldCheck;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Fixed seed, then position and the payload hash are mixed in and finished with the field
        // count 2; keep this in step with equals, which compares the same two fields.
        int h = -889275714;
        int mix = q0_2.g(h, getPosition());
        mix = q0_2.g(mix, q0_2.a(getPayload()));
        return q0_2.d(mix, 2);
    }

    public q_2<w_2> getPayload() {
        return payload;
    }

    @Override
    public int productArity() {
        return 2;
    }

    @Override
    public Object productElement(int arg0) {
        Object result;

        // Index 0 is the boxed position and 1 the payload; any other index throws, matching
        // productArity of 2.
        switch (arg0) {
            case 0:
                result = x_2.f(getPosition());
                break;
            case 1:
                result = getPayload();
                break;
            default:
                throw new IndexOutOfBoundsException(x_2.f(arg0).toString());
        }

        return result;
    }

    @Override
    public k2_2<Object> productIterator() {
        return p0_2.MODULE$.m(this);
    }

    @Override
    public String productPrefix() {
        return "ControllerImage";
    }

    @Override
    public String toString() {
        return p0_2.MODULE$.b(this);
    }
}
