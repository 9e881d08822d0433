/*
 * Serializable singleton, created by its static block into MODULE$, whose toString is always "::".
 */
package collection.stream;

import java.io.Serializable;

public final class a_2
    implements Serializable
{
    public static a_2 MODULE$ = null;

    static
    {
        new a_2();
    }

    private a_2()
    {
        MODULE$ = this;
    }

    @Override
    public final String toString()
    {
        return "::";
    }
}
