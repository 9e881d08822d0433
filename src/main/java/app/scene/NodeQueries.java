package app.scene;

/** Another name of the safe cast helper (util.SafeCast): of(node).findChildren(tag, options). */
public class NodeQueries extends util.SafeCast {
}
