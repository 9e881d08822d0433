/*
 * throwUnsupported executes throw null, so callers get NullPointerException.
 */
package util.stub;

import java.io.Serializable;

public class Unsupported implements Serializable {
  public void throwUnsupported () {
    throw null;
  }
}
