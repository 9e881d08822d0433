package app.webmaster;

/** PageOperatorOps under another name. */
public abstract class PageOperatorMixin extends PageOperatorOps {
}
