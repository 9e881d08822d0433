/*
 * Turns a saved integer id back into a section item by asking the web master's traits for a new
 * creator with that id. restoreRegistry maps each snapshot id through it.
 */
package app.webmaster;

import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class CreatorAt extends h6.l_2 implements Serializable {
    private final WebMaster $outer;

    public CreatorAt(WebMaster $outer) {
        this.$outer = $outer;
    }

    public final app.fragment.SectionItem creatorAt(int $idx) {
        return this.$outer.traits().newCreator($idx);
    }
    @Override  public final Object apply_2(Object object) {
        return this.creatorAt(BoxesRunTime.unboxToInt(object));
    }
}
