/*
 * Builds the start screen of a simulation experiment: a title page with images, a Run button, a
 * check box, and six numeric edit boxes. The boxes hold four per-part production amounts, one
 * shared amount and an AGV capacity, all kept in static int fields. Each edit box's action parses
 * its text into its field, and the check box copies the shared box's text into the four part
 * boxes. Each box's draw hook also re-applies its enabled state and range on every repaint. The
 * button copies the shared amount into the part fields when the box is ticked, starts the run
 * while the experiment is in state 0, and shows the model root, while onBeforeSimulationRun reads
 * the box texts again just before the run. setup must run first, since it builds the shape groups,
 * loads the boxes from the fields and starts the presentation window.
 */
package telviLix;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.ExperimentSimulation;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.Presentation;
import com.xj.anylogic.engine.presentation.ShapeButton;
import com.xj.anylogic.engine.presentation.ShapeCheckBox;
import com.xj.anylogic.engine.presentation.ShapeGroup;
import com.xj.anylogic.engine.presentation.ShapeImage;
import com.xj.anylogic.engine.presentation.ShapeRectangle;
import com.xj.anylogic.engine.presentation.ShapeText;
import com.xj.anylogic.engine.presentation.ShapeTextField;
import com.xj.anylogic.engine.presentation.StatusBar;
import com.xj.anylogic.engine.presentation.ToolBar;
import com.xj.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.JApplet;

public class Simulation extends ExperimentSimulation<Main> {

/**
 * Static, so these amounts and capacityOfAGV are one set of values shared by every Simulation
 * instance and reachable as Simulation.ammountOfProduction from other classes; each amount starts
 * at 50. This one is the shared amount applied to all four parts when the check box is ticked; the
 * numbered fields below are the per-part amounts.
 */
public static int ammountOfProduction = 50;
public static int ammountOfProduction1 = 50;
public static int ammountOfProduction2 = 50;
public static int ammountOfProduction3 = 50;
public static int ammountOfProduction4 = 50;
/**
 * AGV capacity, starting at 5; in this class it is written only by its edit-box handler, and
 * onBeforeSimulationRun does not re-read it.
 */
public static int capacityOfAGV = 5;
  /**
   * Draws each of the six fields as a labelled variable at x = -150, with y between 430 and 555,
   * and only when the panel is not limited to public elements. The coordinates here must match
   * those tested in onClickModelAt, or clicks would no longer land on the drawn values.
   */
  public void drawModelElements(Panel _panel, Graphics2D _g, boolean _publicOnly) {
    if (!_publicOnly) drawPlainVariable(_panel, _g, -150, 465, 10, 0, "ammountOfProduction", Simulation.this.ammountOfProduction, false);
    if (!_publicOnly) drawPlainVariable(_panel, _g, -150, 495, 10, 0, "ammountOfProduction1", Simulation.this.ammountOfProduction1, false);
    if (!_publicOnly) drawPlainVariable(_panel, _g, -150, 515, 10, 0, "ammountOfProduction2", Simulation.this.ammountOfProduction2, false);
    if (!_publicOnly) drawPlainVariable(_panel, _g, -150, 535, 10, 0, "ammountOfProduction3", Simulation.this.ammountOfProduction3, false);
    if (!_publicOnly) drawPlainVariable(_panel, _g, -150, 555, 10, 0, "ammountOfProduction4", Simulation.this.ammountOfProduction4, false);
    if (!_publicOnly) drawPlainVariable(_panel, _g, -150, 430, 10, 0, "capacityOfAGV", Simulation.this.capacityOfAGV, false);
  }


  /**
   * Hit-tests a click against the same six positions used by drawModelElements and adds an inspect
   * view for the first field that matches. Because the tests form one else-if chain, a click adds
   * at most one inspect view. The method returns true only when a view was added, so it always
   * returns false when publicOnly is set.
   */
  public boolean onClickModelAt(Panel panel, double x, double y, int clickCount, boolean publicOnly) {
    boolean settings_ = false;
    if (!publicOnly && modelElementContains(x, y, -150, 465)) {
      panel.addInspect(-150, 465, this, "ammountOfProduction");
      settings_ = true;
    } else if (!publicOnly && modelElementContains(x, y, -150, 495)) {
      panel.addInspect(-150, 495, this, "ammountOfProduction1");
      settings_ = true;
    } else if (!publicOnly && modelElementContains(x, y, -150, 515)) {
      panel.addInspect(-150, 515, this, "ammountOfProduction2");
      settings_ = true;
    } else if (!publicOnly && modelElementContains(x, y, -150, 535)) {
      panel.addInspect(-150, 535, this, "ammountOfProduction3");
      settings_ = true;
    } else if (!publicOnly && modelElementContains(x, y, -150, 555)) {
      panel.addInspect(-150, 555, this, "ammountOfProduction4");
      settings_ = true;
    } else if (!publicOnly && modelElementContains(x, y, -150, 430)) {
      panel.addInspect(-150, 430, this, "capacityOfAGV");
      settings_ = true;
    }
    return settings_;
  }

  /**
   * Font style ints follow java.awt.Font: 0 is PLAIN, 2 is ITALIC and 3 is BOLD | ITALIC, so the
   * title font below is bold italic at 36 points. Several font fields are aliases of one shared
   * instance rather than separate objects.
   */
  static final java.awt.Font _checkboxIdentical_Font = new java.awt.Font("Times New Roman", 0, 12);
  static final java.awt.Font _button_Font = new java.awt.Font("Dialog", 0, 11);
  static final java.awt.Font _editboxAmmountOfProduction1_Font = _button_Font;
  static final java.awt.Font _editboxAmmountOfProduction3_Font = _button_Font;
  static final java.awt.Font _editboxAmmountOfProduction2_Font = _button_Font;
  static final java.awt.Font _editboxAmmountOfProduction4_Font = _button_Font;
  static final java.awt.Font _editboxAmmountOfProduction_Font = _button_Font;
  static final java.awt.Font _editboxCapacityOfAGV_Font = _button_Font;
  static final java.awt.Font _text_Font = new java.awt.Font("Times New Roman", 3, 36);
  static final java.awt.Font _textOpis_Font = new java.awt.Font("Serif", 2, 16);
  static final java.awt.Font _text1_Font = new java.awt.Font("Times New Roman", 0, 16);
  static final java.awt.Font _text4_Font = _text1_Font;
  static final java.awt.Font _text2_Font = _text1_Font;
  static final java.awt.Font _text5_Font = _text1_Font;
  static final java.awt.Font _text14_Font = _text1_Font;
  static final java.awt.Font _text15_Font = _text1_Font;
  static final java.awt.Font _text16_Font = _text1_Font;
  static final java.awt.Font _text17_Font = _text1_Font;
  static final java.awt.Font _text13_Font = _text1_Font;

  /**
   * Shape ids used as switch keys in the executeShapeControlAction overloads, the range and
   * default-value methods, and getPersistentShape. Each id must stay unique and match the id that
   * its shape passes from its own action() method.
   */
  static final int _checkboxIdentical = 1;
  static final int _button = 2;
  static final int _editboxAmmountOfProduction1 = 3;
  static final int _editboxAmmountOfProduction3 = 4;
  static final int _editboxAmmountOfProduction2 = 5;
  static final int _editboxAmmountOfProduction4 = 6;
  static final int _editboxAmmountOfProduction = 7;
  static final int _editboxCapacityOfAGV = 8;
  static final int _rectangle = 9;
  static final int _image = 10;
  static final int _text = 11;
  static final int _textOpis = 12;
  static final int _image1 = 13;
  static final int _image2 = 14;
  static final int _grupaPrezentacija = 15;
  static final int _text1 = 16;
  static final int _text4 = 17;
  static final int _text2 = 18;
  static final int _text5 = 19;
  static final int _text14 = 20;
  static final int _text15 = 21;
  static final int _text16 = 22;
  static final int _text17 = 23;
  static final int _groupPartsAndAmounts = 24;
  static final int _text13 = 25;
  static final int _groupCapacity = 26;
  /**
   * The top-level group and the empty icon group take 0 and -1, outside the 1 to 26 range used by
   * the other shapes.
   */
  static final int _presentation = 0;
  static final int _icon = -1;


  /**
   * Handles actions that carry no value. Only the button is handled here; any other id goes to the
   * base class.
   */
  public void executeShapeControlAction(int _shape, int $xjal$hitHandler) {
    switch( _shape ) {
      case _button:
        // When the check box is ticked, the shared amount overrides all four part fields, and
        // whatever the disabled part boxes set earlier is replaced. For example, a shared amount
        // of 120 gives 120 for every part.
        if (checkboxIdentical.isSelected()) {
          Simulation.this.ammountOfProduction1 = Simulation.this.ammountOfProduction; 
          Simulation.this.ammountOfProduction2 = Simulation.this.ammountOfProduction ; 
          Simulation.this.ammountOfProduction3 = Simulation.this.ammountOfProduction ;
          Simulation.this.ammountOfProduction4 = Simulation.this.ammountOfProduction ;
        }
        // When all four part amounts are 0, nothing happens: there is no run and no view switch.
        // With amounts 0, 5, 0, 0 the test passes and the run starts. In identical mode the four
        // values equal the shared amount, so only a shared amount of 0 blocks the click.
        if ( !(Simulation.this.ammountOfProduction1 == 0 && Simulation.this.ammountOfProduction2 == 0 && 
      		  Simulation.this.ammountOfProduction3 == 0 && Simulation.this.ammountOfProduction4 == 0)) {
    
        // start the run only if the experiment is still in its initial state
        if( getState() == 0 ) 
          run();
       
        // Runs on every accepted click, including after the run has already started, which is when
        // the button reads Switch to Main view. It makes the model root the object shown in the
        // presentation.
        getEngine().getPresentation().setPresentable(getEngine().getRoot());
        }
        break;
      default:
        super.executeShapeControlAction(_shape, $xjal$hitHandler);
        break;
    }
  }

  /**
   * Handles boolean-valued actions. For the check box the passed value is not used; the selected
   * state is read from the shape itself.
   */
  public void executeShapeControlAction(int _shape, int $xjal$hitHandler, boolean value) {
    switch( _shape ) {
      case _checkboxIdentical:

       // On a tick, the shared box's text is copied into all four part boxes so that they show the
       // value that will be used. Only the texts change here; the part fields are set later by the
       // button or by onBeforeSimulationRun. Unticking leaves the copied texts in place.
       if (checkboxIdentical.isSelected()) {
         Simulation.this.editboxAmmountOfProduction1.setText(editboxAmmountOfProduction.getText());
         Simulation.this.editboxAmmountOfProduction2.setText(editboxAmmountOfProduction.getText());
         Simulation.this.editboxAmmountOfProduction3.setText(editboxAmmountOfProduction.getText());
         Simulation.this.editboxAmmountOfProduction4.setText(editboxAmmountOfProduction.getText());
        }
        break;
      default:
        super.executeShapeControlAction(_shape, $xjal$hitHandler, value);
        break;
    }
  }

  /**
   * Handles text-entry actions by parsing the entered text into the matching static field.
   * Integer.parseInt throws NumberFormatException for text that is not a decimal int, such as an
   * empty string or 12.5, and in that case the field keeps its old value.
   */
  public void executeShapeControlAction(int _shape, int $xjal$hitHandler, String value) {
    switch( _shape ) {
      case _editboxAmmountOfProduction1:
        Simulation.this.ammountOfProduction1 = Integer.parseInt(value); 
        break;
      case _editboxAmmountOfProduction3:
        Simulation.this.ammountOfProduction3 = Integer.parseInt(value); 
        break;
      case _editboxAmmountOfProduction2:
        Simulation.this.ammountOfProduction2 = Integer.parseInt(value); 
        break;
      case _editboxAmmountOfProduction4:
        Simulation.this.ammountOfProduction4 = Integer.parseInt(value); 
        break;
      case _editboxAmmountOfProduction:
        Simulation.this.ammountOfProduction = Integer.parseInt(value);
        break;
      case _editboxCapacityOfAGV:
        Simulation.this.capacityOfAGV = Integer.parseInt(value);
        break;
      default:
        super.executeShapeControlAction(_shape, $xjal$hitHandler, value);
        break;
    }
  }

  /**
   * Lower bounds reported for the edit boxes: part amounts may be 0, while the shared amount and
   * the AGV capacity start at 1. The field initializers call these methods while the object is
   * still being built, which works because they read only constants.
   */
  public double getShapeControlMinimum(int _shape, int $xjal$hitHandler) {
    switch( _shape ) {
      case _editboxAmmountOfProduction1:
        return 0;
      case _editboxAmmountOfProduction3:
        return 0;
      case _editboxAmmountOfProduction2:
        return 0;
      case _editboxAmmountOfProduction4:
        return 0;
      case _editboxAmmountOfProduction:
        return 1;
      case _editboxCapacityOfAGV:
        return 1;
      default:
        return super.getShapeControlMinimum(_shape, $xjal$hitHandler);
      }
  }

  /**
   * Upper bounds: 2000 for every amount box and 100 for the AGV capacity. These, together with the
   * minimums, are passed to each text field when it is built and again on every draw.
   */
  public double getShapeControlMaximum(int _shape, int $xjal$hitHandler) {
    switch( _shape ) {
      case _editboxAmmountOfProduction1:
        return 2000;
      case _editboxAmmountOfProduction3:
        return 2000;
      case _editboxAmmountOfProduction2:
        return 2000;
      case _editboxAmmountOfProduction4:
        return 2000;
      case _editboxAmmountOfProduction:
        return 2000;
      case _editboxCapacityOfAGV:
        return 100;
      default:
        return super.getShapeControlMaximum(_shape, $xjal$hitHandler);
    }
  }

  /**
   * Gives each edit box its field's current value as text for setValueToDefault; for example, the
   * AGV box shows 5 before any edit.
   */
  public String getShapeControlDefaultValueString(int _shape, int $xjal$hitHandler) {
    switch( _shape ) {
      case _editboxAmmountOfProduction1:
        return String.valueOf(Simulation.this.ammountOfProduction1);
      case _editboxAmmountOfProduction3:
        return String.valueOf(Simulation.this.ammountOfProduction3);
      case _editboxAmmountOfProduction2:
        return String.valueOf(Simulation.this.ammountOfProduction2);
      case _editboxAmmountOfProduction4:
        return String.valueOf(Simulation.this.ammountOfProduction4);
      case _editboxAmmountOfProduction:
        return String.valueOf(Simulation.this.ammountOfProduction);
      case _editboxCapacityOfAGV:
        return String.valueOf(Simulation.this.capacityOfAGV);
      default:
        return super.getShapeControlDefaultValueString(_shape, $xjal$hitHandler);
      }
  }

  /**
   * Ticking or unticking calls the boolean handler, which acts only on a tick. The selected state
   * also decides which amount boxes are enabled, through the draw hooks of those boxes.
   */
  ShapeCheckBox checkboxIdentical = new ShapeCheckBox(this, true, 37, 470, 243, 30, UtilitiesColor.transparent, UtilitiesColor.controlDefault, _checkboxIdentical_Font, "Identical amount of production for all parts") {
    public void action() {
      executeShapeControlAction(_checkboxIdentical, 0, value);
    }
  };

  /**
   * The label follows the engine state: Run the animation in state 0 and Switch to Main view
   * otherwise. It is called from the button's draw, so the label is updated on each repaint.
   */
  private void _button_SetDynamicParams( ShapeButton shape ) {
    shape.setText( ( (getState() == 0) ? "Run the animation" : "Switch to Main view" ));
  }

  /**
   * Clicks go to the no-value handler with the _button id; the hit-handler argument is always 0
   * here.
   */
  ShapeButton button = new ShapeButton(this, true, 40, 650, 180, 30, UtilitiesColor.cyan, UtilitiesColor.black, _button_Font, "Run the animation") {
    public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
      _button_SetDynamicParams(this);
      super.draw(panel, graphics, xform, publicOnly);
    }
    public void action() {
      executeShapeControlAction(_button, 0);
    }
  };

  /**
   * Applied before each draw: a part box is enabled only while the check box is unticked, and its
   * range is reset from the min and max methods.
   */
  private void _editboxAmmountOfProduction1_SetDynamicParams( ShapeTextField shape ) {
    shape.setEnabled(!(checkboxIdentical.isSelected()));
    shape.setRange(getShapeControlMinimum(_editboxAmmountOfProduction1), getShapeControlMaximum(_editboxAmmountOfProduction1));
  }

  /**
   * Positioned inside groupPartsAndAmounts, which setup creates. setValueToDefault fills the box
   * from ammountOfProduction1, so the field and the box agree at start.
   */
  ShapeTextField editboxAmmountOfProduction1 = new ShapeTextField(this, true, 80, 35, 30, 20, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault, _editboxAmmountOfProduction1_Font, 1, getShapeControlMinimum(_editboxAmmountOfProduction1), getShapeControlMaximum(_editboxAmmountOfProduction1)) {
    public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
      _editboxAmmountOfProduction1_SetDynamicParams(this);
      super.draw(panel, graphics, xform, publicOnly);
    }
    public void action() {
      executeShapeControlAction(_editboxAmmountOfProduction1, 0, value);
    }
    public void setValueToDefault() {
      setText(getShapeControlDefaultValueString(_editboxAmmountOfProduction1, 0));
    }
  };

  private void _editboxAmmountOfProduction3_SetDynamicParams( ShapeTextField shape ) {
    shape.setEnabled(!(checkboxIdentical.isSelected()));
    shape.setRange(getShapeControlMinimum(_editboxAmmountOfProduction3), getShapeControlMaximum(_editboxAmmountOfProduction3));
  }

  ShapeTextField editboxAmmountOfProduction3 = new ShapeTextField(this, true, 130, 35, 30, 20, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault, _editboxAmmountOfProduction3_Font, 1, getShapeControlMinimum(_editboxAmmountOfProduction3), getShapeControlMaximum(_editboxAmmountOfProduction3)) {
    public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
      _editboxAmmountOfProduction3_SetDynamicParams(this);
      super.draw(panel, graphics, xform, publicOnly);
    }
    public void action() {
      executeShapeControlAction(_editboxAmmountOfProduction3, 0, value);
    }
    public void setValueToDefault() {
      setText(getShapeControlDefaultValueString(_editboxAmmountOfProduction3, 0));
    }
  };

  private void _editboxAmmountOfProduction2_SetDynamicParams( ShapeTextField shape ) {
    shape.setEnabled(!(checkboxIdentical.isSelected()));
    shape.setRange(getShapeControlMinimum(_editboxAmmountOfProduction2), getShapeControlMaximum(_editboxAmmountOfProduction2));
  }

  ShapeTextField editboxAmmountOfProduction2 = new ShapeTextField(this, true, 80, 61, 30, 20, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault, _editboxAmmountOfProduction2_Font, 1, getShapeControlMinimum(_editboxAmmountOfProduction2), getShapeControlMaximum(_editboxAmmountOfProduction2)) {
    public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
      _editboxAmmountOfProduction2_SetDynamicParams(this);
      super.draw(panel, graphics, xform, publicOnly);
    }
    public void action() {
      executeShapeControlAction(_editboxAmmountOfProduction2, 0, value);
    }
    public void setValueToDefault() {
      setText(getShapeControlDefaultValueString(_editboxAmmountOfProduction2, 0));
    }
  };

  private void _editboxAmmountOfProduction4_SetDynamicParams( ShapeTextField shape ) {
    shape.setEnabled(!(checkboxIdentical.isSelected()));
    shape.setRange(getShapeControlMinimum(_editboxAmmountOfProduction4), getShapeControlMaximum(_editboxAmmountOfProduction4));
  }

  ShapeTextField editboxAmmountOfProduction4 = new ShapeTextField(this, true, 130, 61, 30, 20, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault, _editboxAmmountOfProduction4_Font, 1, getShapeControlMinimum(_editboxAmmountOfProduction4), getShapeControlMaximum(_editboxAmmountOfProduction4)) {
    public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
      _editboxAmmountOfProduction4_SetDynamicParams(this);
      super.draw(panel, graphics, xform, publicOnly);
    }
    public void action() {
      executeShapeControlAction(_editboxAmmountOfProduction4, 0, value);
    }
    public void setValueToDefault() {
      setText(getShapeControlDefaultValueString(_editboxAmmountOfProduction4, 0));
    }
  };

  /**
   * The reverse of the part boxes: the shared box is enabled only while the check box is ticked,
   * so exactly one of the two input modes is editable at a time.
   */
  private void _editboxAmmountOfProduction_SetDynamicParams( ShapeTextField shape ) {
    shape.setEnabled(checkboxIdentical.isSelected());
    shape.setRange(getShapeControlMinimum(_editboxAmmountOfProduction), getShapeControlMaximum(_editboxAmmountOfProduction));
  }

  ShapeTextField editboxAmmountOfProduction = new ShapeTextField(this, true, 253, 4, 30, 20, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault, _editboxAmmountOfProduction_Font, 1, getShapeControlMinimum(_editboxAmmountOfProduction), getShapeControlMaximum(_editboxAmmountOfProduction)) {
    public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
      _editboxAmmountOfProduction_SetDynamicParams(this);
      super.draw(panel, graphics, xform, publicOnly);
    }
    public void action() {
      executeShapeControlAction(_editboxAmmountOfProduction, 0, value);
    }
    public void setValueToDefault() {
      setText(getShapeControlDefaultValueString(_editboxAmmountOfProduction, 0));
    }
  };

  /**
   * Sets only the range and applies no enabled test, so the capacity box stays editable in both
   * modes.
   */
  private void _editboxCapacityOfAGV_SetDynamicParams( ShapeTextField shape ) {
    shape.setRange(getShapeControlMinimum(_editboxCapacityOfAGV), getShapeControlMaximum(_editboxCapacityOfAGV));
  }

  ShapeTextField editboxCapacityOfAGV = new ShapeTextField(this, true, 250, 0, 30, 20, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault, _editboxCapacityOfAGV_Font, 1, getShapeControlMinimum(_editboxCapacityOfAGV), getShapeControlMaximum(_editboxCapacityOfAGV)) {
    public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
      _editboxCapacityOfAGV_SetDynamicParams(this);
      super.draw(panel, graphics, xform, publicOnly);
    }
    public void action() {
      executeShapeControlAction(_editboxCapacityOfAGV, 0, value);
    }
    public void setValueToDefault() {
      setText(getShapeControlDefaultValueString(_editboxCapacityOfAGV, 0));
    }
  };

  /**
   * Background rectangle of 1300 by 740, the same size that getWindowWidth and getWindowHeight
   * report.
   */
  ShapeRectangle rectangle = new ShapeRectangle(true, 0, 0, 0, UtilitiesColor.black, UtilitiesColor.ghostWhite, 1300, 740, 1, 0);
  /**
   * Images are loaded by file name from the /telviLix/ resource folder; setup gathers the
   * title-page shapes into grupaPrezentacija.
   */
  ShapeImage image = new ShapeImage(this, true, 624, 110, 0, 210, 200, "/telviLix/", new String[] {"GA-25T.jpg"});
  ShapeText text = new ShapeText(true, 40, 30, 0, UtilitiesColor.black, "Internal transport animation", _text_Font, 0);
  ShapeText textOpis = new ShapeText(true, 40, 123, 0, UtilitiesColor.black, "Internal transport animation swows the flows of the material\r\nin the production process of four parts. Before the beginning\r\nof the animation it's necessary to adjust parameters connected\r\nwith capacity of AGV and amount of production. Final report\r\nis available at the end of this process animation with all the\r\nrelevant information.", _textOpis_Font, 0);
  ShapeImage image1 = new ShapeImage(this, true, 788, 270, 0, 206, 200, "/telviLix/", new String[] {"Heavy-duty_AGV_10-23-07.jpg"});
  ShapeImage image2 = new ShapeImage(this, true, 950, 450, 0, 200, 200, "/telviLix/", new String[] {"clip_image002.jpg"});
  /**
   * The group fields stay null until setup builds them, so getPersistentShape returns null for
   * them before then.
   */
  ShapeGroup grupaPrezentacija;
  ShapeText text1 = new ShapeText(true, 3, 35, 0, UtilitiesColor.black, "Part No1", _text1_Font, 0);
  ShapeText text4 = new ShapeText(true, 175, 35, 0, UtilitiesColor.black, "Part No3", _text4_Font, 0);
  ShapeText text2 = new ShapeText(true, 3, 61, 0, UtilitiesColor.black, "Part No2", _text2_Font, 0);
  ShapeText text5 = new ShapeText(true, 175, 61, 0, UtilitiesColor.black, "Part No4", _text5_Font, 0);
  ShapeText text14 = new ShapeText(true, 3, -105, 0, UtilitiesColor.black, "Part No1: Transport fuse", _text14_Font, 0);
  ShapeText text15 = new ShapeText(true, 3, -80, 0, UtilitiesColor.black, "Part No2: Mainbusbar support", _text15_Font, 0);
  ShapeText text16 = new ShapeText(true, 3, -55, 0, UtilitiesColor.black, "Part No3: Support d800 below", _text16_Font, 0);
  ShapeText text17 = new ShapeText(true, 3, -30, 0, UtilitiesColor.black, "Part No4: Busbar 2L1", _text17_Font, 0);
  ShapeGroup groupPartsAndAmounts;
  ShapeText text13 = new ShapeText(true, 0, 0, 0, UtilitiesColor.black, "Capacity of AGV", _text13_Font, 0);
  ShapeGroup groupCapacity;
  ShapeGroup presentation;
  ShapeGroup icon;

  /**
   * Maps a shape id back to its shape object, reversing the id constants; any unknown id gives
   * null.
   */
  public Object getPersistentShape(int _shape) {
    switch(_shape) {
      case _icon: return icon;
      case _presentation: return presentation;
      case _checkboxIdentical: return checkboxIdentical;
      case _button: return button;
      case _editboxAmmountOfProduction1: return editboxAmmountOfProduction1;
      case _editboxAmmountOfProduction3: return editboxAmmountOfProduction3;
      case _editboxAmmountOfProduction2: return editboxAmmountOfProduction2;
      case _editboxAmmountOfProduction4: return editboxAmmountOfProduction4;
      case _editboxAmmountOfProduction: return editboxAmmountOfProduction;
      case _editboxCapacityOfAGV: return editboxCapacityOfAGV;
      case _rectangle: return rectangle;
      case _image: return image;
      case _text: return text;
      case _textOpis: return textOpis;
      case _image1: return image1;
      case _image2: return image2;
      case _grupaPrezentacija: return grupaPrezentacija;
      case _text1: return text1;
      case _text4: return text4;
      case _text2: return text2;
      case _text5: return text5;
      case _text14: return text14;
      case _text15: return text15;
      case _text16: return text16;
      case _text17: return text17;
      case _groupPartsAndAmounts: return groupPartsAndAmounts;
      case _text13: return text13;
      case _groupCapacity: return groupCapacity;
      default: return null;
    }
  }

  /**
   * Browser entry point: init builds a Simulation and sets it up with this applet as its
   * container, and destroy closes it, so each applet instance owns one experiment.
   */
  public static class Applet extends JApplet {
    Simulation ex;

    public void init() {
      ex = new Simulation();
      ex.setup(this);
    }

    public void destroy() {
      ex.close();
    }
  }

  /**
   * The window size matches the background rectangle, 1300 by 740.
   */
  public int getWindowWidth() {
    return 1300;
  }

  public int getWindowHeight() {
    return 740;
  }

  /**
   * Installs an unseeded java.util.Random, so random draws differ from one launch to the next.
   */
  public void initDefaultRandomNumberGenerator(Engine engine) {
    engine.setDefaultRandomGenerator(new java.util.Random());
  }

  /**
   * The root model is a Main built with this engine and null for both of its other arguments.
   */
  public Main createRoot(Engine engine) {
    return new Main(engine, null, null);
  }

  /**
   * Loads seven coordinate parameters of the root from the root's own default-value methods. When
   * callOnChangeActions is true, each value goes through the matching set_ method; otherwise the
   * field is assigned directly and that method is not called.
   */
  public void setupRootParameters(Main root, boolean callOnChangeActions) {
    int AGVulazX_xjal = root._AGVulazX_DefaultValue_xjal();
    if(callOnChangeActions) root.set_AGVulazX(AGVulazX_xjal); else root.AGVulazX = AGVulazX_xjal;
    int AGVY_xjal = root._AGVY_DefaultValue_xjal();
    if(callOnChangeActions) root.set_AGVY(AGVY_xjal); else root.AGVY = AGVY_xjal;
    int AGVizlazX_xjal = root._AGVizlazX_DefaultValue_xjal();
    if(callOnChangeActions) root.set_AGVizlazX(AGVizlazX_xjal); else root.AGVizlazX = AGVizlazX_xjal;
    int entryMagazineCoordX_xjal = root._entryMagazineCoordX_DefaultValue_xjal();
    if(callOnChangeActions) root.set_entryMagazineCoordX(entryMagazineCoordX_xjal); else root.entryMagazineCoordX = entryMagazineCoordX_xjal;
    int entryMagazineCoordY_xjal = root._entryMagazineCoordY_DefaultValue_xjal();
    if(callOnChangeActions) root.set_entryMagazineCoordY(entryMagazineCoordY_xjal); else root.entryMagazineCoordY = entryMagazineCoordY_xjal;
    int exitMagazineCoordX_xjal = root._exitMagazineCoordX_DefaultValue_xjal();
    if(callOnChangeActions) root.set_exitMagazineCoordX(exitMagazineCoordX_xjal); else root.exitMagazineCoordX = exitMagazineCoordX_xjal;
    int exitMagazineCoordY_xjal = root._exitMagazineCoordY_DefaultValue_xjal();
    if(callOnChangeActions) root.set_exitMagazineCoordY(exitMagazineCoordY_xjal); else root.exitMagazineCoordY = exitMagazineCoordY_xjal;
  }

  /**
   * Reads the amounts again from the edit-box texts just before the run, so the fields match what
   * the boxes hold at that moment. In identical mode all four parts take the shared box's value;
   * otherwise each part takes its own box. Integer.parseInt throws NumberFormatException for text
   * that is not a decimal int.
   */
  public void onBeforeSimulationRun(Main root) {
	   if (checkboxIdentical.isSelected()) {
		    Simulation.this.ammountOfProduction1 = Integer.parseInt(editboxAmmountOfProduction.getText());
		    Simulation.this.ammountOfProduction2 = Integer.parseInt(editboxAmmountOfProduction.getText());
		    Simulation.this.ammountOfProduction3 = Integer.parseInt(editboxAmmountOfProduction.getText());
		    Simulation.this.ammountOfProduction4 = Integer.parseInt(editboxAmmountOfProduction.getText());
	       }  else {
	        Simulation.this.ammountOfProduction1 = Integer.parseInt(editboxAmmountOfProduction1.getText());
	        Simulation.this.ammountOfProduction2 = Integer.parseInt(editboxAmmountOfProduction2.getText());
	        Simulation.this.ammountOfProduction3 = Integer.parseInt(editboxAmmountOfProduction3.getText());
	        Simulation.this.ammountOfProduction4 = Integer.parseInt(editboxAmmountOfProduction4.getText());
	       }; 
  }

  /**
   * Sets the engine's tolerances and its solver choices by numeric code, starts model time at 0,
   * and turns on real-time mode at a scale of 1.
   */
  public void setupEngine(Engine engine) {
    engine.setATOL(0.00001);
    engine.setRTOL(0.00001);
    engine.setTTOL(0.00001);
    engine.setHTOL(0.001);
    engine.setSolverODE(0);
    engine.setSolverNAE(50);
    engine.setSolverDAE(100);
    engine.setVMethods(15008);
    engine.setStartTime(0);
    engine.setTimeUnit(1000 );
    engine.setRealTimeMode(true);
    engine.setRealTimeScale(1);
  }

  /**
   * Desktop entry point: calling setup with a null applet creates a standalone presentation.
   */
  public static void main(String[] args) {
    new Simulation().setup(null);
  }

  /**
   * Must run before the window is used. It names the experiment, builds the groups that the shape
   * fields leave null, fills the edit boxes and then starts the presentation. presentation is
   * built after the three groups it contains, because its array takes those fields' values at this
   * point.
   */
  public void setup(JApplet applet) {
    setName("Intelligent Material Handling System: Simulation");
    grupaPrezentacija = new ShapeGroup(this, true, 0, 0, 0, new Object[] {rectangle, image, text, textOpis, image1, image2, button});
    // The group sits at 37, 470, the same point as the check box, so the part labels and boxes are
    // laid out relative to that corner; labels with negative y appear above it.
    groupPartsAndAmounts = new ShapeGroup(this, true, 37, 470, 0, new Object[] {text1, text4, text2, text5, text14, text15, text16, text17, editboxAmmountOfProduction1, editboxAmmountOfProduction3, editboxAmmountOfProduction2, editboxAmmountOfProduction4, editboxAmmountOfProduction});
    groupCapacity = new ShapeGroup(this, true, 40, 300, 0, new Object[] {text13, editboxCapacityOfAGV});
    presentation = new ShapeGroup(this, true, 0, 0, 0, new Object[] {checkboxIdentical, grupaPrezentacija, groupPartsAndAmounts, groupCapacity});
    icon = new ShapeGroup(this, true, 0, 0, 0, new Object[] {});
    // Loads each edit box's text from its static field before the window starts, so the boxes show
    // the current values, which are 50 and 5 at first launch.
    editboxAmmountOfProduction1.setValueToDefault();
    editboxAmmountOfProduction3.setValueToDefault();
    editboxAmmountOfProduction2.setValueToDefault();
    editboxAmmountOfProduction4.setValueToDefault();
    editboxAmmountOfProduction.setValueToDefault();
    editboxCapacityOfAGV.setValueToDefault();
    // The presentation mode depends on whether an applet was given; the panel, toolbar and status
    // bar are taken from the presentation after it starts.
    Presentation _p = new Presentation(this, (applet != null)? 1 : 0, applet);
    _p.start();
    Panel _panel = _p.getPanel();
    ToolBar _tb = _p.getToolBar();
    StatusBar _sb = _p.getStatusBar();
    // The calls that follow show or hide numbered sections of the status bar and the toolbar.
    _panel.setFrameManagementBalance(0.25);
    _sb.setSectionVisible(5, false);
    _sb.setSectionVisible(6, false);
    _sb.setSectionVisible(3, false);
    _sb.setSectionVisible(7, false);
    _sb.setSectionVisible(8, true);
    _sb.setSectionVisible(9, true);
    _sb.setSectionVisible(4, true);
    _sb.setSectionVisible(0, true);
    _sb.setSectionVisible(2, false);
    _sb.setSectionVisible(1, true);
    _tb.setSectionVisible(4, false);
    _tb.setSectionVisible(2, true);
    _tb.setSectionVisible(1, false);
    _tb.setSectionVisible(6, true);
    _tb.setSectionVisible(3, true);
    _tb.setSectionVisible(5, false);
  }
}
