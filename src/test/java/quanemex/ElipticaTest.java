/*
 * Checks the Carlson integrals RF and RD against reference values to within 1e-6, checks that a
 * negative argument is rejected, and checks Eliptica.primera and segunda at angles π/4 and π/2.
 */
package quanemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ElipticaTest {
  /**
   * 1/√2, about 0.7071, is used as the second argument of every Eliptica call.
   */
  static final double K = 1 / Math.sqrt(2);

  @Test
  public void carlsonDaSusValoresPublicados() {
    assertEquals(1.311029, RF.rf(1, 2, 0), 1e-6);
    assertEquals(1.797210, RD.rd(0, 2, 1), 1e-6);
  }

  @Test(timeout = 10000)
  public void carlsonRechazaUnArgumentoNegativo() {
    assertThrows(IllegalArgumentException.class, () -> RF.rf(-1, 2, 0));
    assertThrows(IllegalArgumentException.class, () -> RD.rd(-1, 2, 1));
  }

  @Test
  public void integralesIncompletasYCompletas() {
    assertEquals(0.826018, Eliptica.primera(Math.PI / 4, K), 1e-6);
    assertEquals(0.748187, Eliptica.segunda(Math.PI / 4, K), 1e-6);
    // At π/2 the values are the complete integrals, larger than the π/4 results above.
    assertEquals(1.854075, Eliptica.primera(Math.PI / 2, K), 1e-6);
    assertEquals(1.350644, Eliptica.segunda(Math.PI / 2, K), 1e-6);
  }
}
