/*
 * Holds a static hook a that ignores its b2_2 argument entirely.
 */
package collection.stream;

public abstract class a2_2
{
    public static void a(b2_2 self) {
    }
}
