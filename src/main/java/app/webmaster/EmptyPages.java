package app.webmaster;

import java.io.Serializable;

import r5.j3_2;
import r5.l3_2;

public final class EmptyPages extends h6.e_2<l3_2<h6.e0_2>> implements Serializable {
   @Override
   public final l3_2<h6.e0_2> apply() {
        return (l3_2) j3_2.MODULE$.a(u5.m0_2.MODULE$);
    }

    public EmptyPages(WebMaster $outer) {
    }
}
