package app.scene;

/** Another name of the safe cast helper's evidence (util.CastEvidence): MODULE$.defaults(). */
public class QueryOptions extends util.CastEvidence<Object> {
}
