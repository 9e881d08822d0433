/*
 * Non-empty list cell holding a head and a tail; tail, a4 and b4 all return the same field.
 */
package collection.stream;

public final class b_2<B> extends x_2<B> {
  private final B b;
  /**
   * Not final: c4 replaces the tail after construction, and every tail accessor then returns the
   * new one.
   */
  private x_2<B> c;

  @Override
  public B head () { return b; }
  @Override
  public boolean isEmpty() { return false; }

  @Override
  public int productArity() {
    return 2;
  }

  /**
   * Product view: index 0 gives the head, 1 the tail, and any other index throws
   * IndexOutOfBoundsException.
   */
  @Override
  public Object productElement(final int i) {
    Object result;

    switch (i) {
      case 0:
        result = head();

        break;

      case 1:
        result = b4();

        break;
      default:
        throw new IndexOutOfBoundsException(h6.x_2.f(i).toString());
    }

    return result;
  }

  @Override
  public r5.k2_2<Object> productIterator() {
    return h6.p0_2.MODULE$.m(this);
  }

  public b_2(final B head, final x_2<B> tail) {
    super();

    this.b = head;
    this.c = tail;
  }

  @Override
  public String productPrefix() {
    return "::";
  }

  @Override
  public x_2<B> tail() {
    return a4();
  }

  public x_2<B> a4() {
    return c;
  }

  public x_2<B> b4() {
    return c;
  }

  public void c4(final x_2<B> c) {
    this.c = c;
  }
}
