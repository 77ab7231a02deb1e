/*
 * Drives ElipticaApplet4 without a browser. A stub supplies a 400 by 150 size before init, and
 * helpers type a position and press Calcular or move the scrollbar by dispatching events. A third
 * helper captures the red string that paint draws. The tests check the initial layout and the
 * value 0.6704, recalculation for 0.25, and that bad input or scrollbar moves leave the drawing
 * unchanged.
 */
package quanemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import javax.swing.DebugGraphics;

import org.junit.Before;
import org.junit.Test;

public class ElipticaApplet4Test {
  ElipticaApplet4 applet = new ElipticaApplet4();

  @Before
  public void iniciar() {
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int ancho, int alto) { }
      // Only WIDTH and HEIGHT get an answer; any other parameter name gets null.
      public String getParameter(String nombre) {
        return nombre.equals("WIDTH") ? "400" : nombre.equals("HEIGHT") ? "150" : null;
      }
    });
    applet.init();
  }

  // the text that paint draws in red
  String pintado() {
    // A one-element array lets the anonymous subclass below hand the string back out.
    final String[] texto = new String[1];
    Graphics imagen = new BufferedImage(400, 150, BufferedImage.TYPE_INT_RGB).getGraphics();
    applet.paint(new DebugGraphics(imagen) {
      public void drawString(String s, int x, int y) {
        // Only strings drawn in red are kept, and a later red string overwrites an earlier one;
        // the result is null if none is red.
        if (Color.red.equals(getColor())) texto[0] = s;
      }
    });
    return texto[0];
  }

  void calcular(String posicion) {
    applet.textPosicion.setText(posicion);
    // The event goes through dispatchEvent on the test thread, and the tests expect an exception
    // from the listener to reach the caller, as with calcular("2").
    applet.btnCalcular.dispatchEvent(new ActionEvent(applet.btnCalcular,
        ActionEvent.ACTION_PERFORMED, "Calcular"));
  }

  void mover(int valor) {
    // The new value is set on the scrollbar and also carried in the event.
    applet.sbPosicion.setValue(valor);
    applet.sbPosicion.dispatchEvent(new AdjustmentEvent(applet.sbPosicion,
        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, valor));
  }

  @Test
  public void arrancaConSuTamanoSusControlesY06704() {
    assertEquals(new Dimension(400, 150), applet.getSize());
    assertSame(applet.bevelPanel2,
        ((BorderLayout) applet.getLayout()).getLayoutComponent(BorderLayout.SOUTH));
    assertEquals("Posición (x/L)", applet.label1.getText());
    assertEquals("0.5", applet.textPosicion.getText());
    assertEquals(Scrollbar.HORIZONTAL, applet.sbPosicion.getOrientation());
    assertEquals(45, applet.sbPosicion.getValue());
    assertEquals("Calcular", applet.btnCalcular.getLabel());
    assertEquals("0.6704", pintado());
  }

  @Test(timeout = 10000)
  public void calcularPintaLaIntegralYUnCampoVacioOFueraDe01NoCambiaNada() {
    // An empty field may raise NumberFormatException; either way the red text must stay 0.6704.
    try {
      calcular("");
    }
    catch (NumberFormatException e) {
    }
    assertEquals("0.6704", pintado());
    // A position outside 0 to 1 must throw IllegalArgumentException and leave the drawing as it
    // was.
    assertThrows(IllegalArgumentException.class, () -> calcular("2"));
    assertEquals("0.6704", pintado());
    calcular("0.25");
    assertEquals("0.4885", pintado());
  }

  @Test
  public void laBarraEscribeSuValorEntre90SinRecalcular() {
    // 46 of 90 gives 0.511, shown as "0.51", just as the initial 45 matches "0.5"; only the text
    // field changes until Calcular is pressed.
    mover(46);
    assertEquals("0.51", applet.textPosicion.getText());
    assertEquals("0.6704", pintado());
  }
}
