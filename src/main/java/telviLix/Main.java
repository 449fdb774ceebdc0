/*
 * Builds and runs the top level of a machine-shop simulation on the AnyLogic engine: one AGV, nine
 * StatusIndication agents, a growing list of Part agents, the drawn shop floor, two bar charts and
 * a statistics table. create() builds the AGV, the charts and every shape group. start() then
 * starts the chart refresh events and the embedded agents, and calls onStartup(). onStartup()
 * reads the series sizes and AGV capacity from Simulation, creates the nine status agents in order
 * 0..8, and fills the first PartGroup with parts of one randomly drawn series. The charts and
 * showStatistics read the status agents by list index, so that creation order decides which
 * machine each bar and table row shows.
 */
package telviLix;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectArrayList;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.EventTimeout;
import com.xj.anylogic.engine.analysis.BarChart;
import com.xj.anylogic.engine.analysis.DataItem;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.ShapeButton;
import com.xj.anylogic.engine.presentation.ShapeGroup;
import com.xj.anylogic.engine.presentation.ShapeLine;
import com.xj.anylogic.engine.presentation.ShapeRectangle;
import com.xj.anylogic.engine.presentation.ShapeRoundedRectangle;
import com.xj.anylogic.engine.presentation.ShapeText;
import com.xj.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Root agent that owns the embedded AGV, part and statusIndication collections. It answers the
 * engine's presentation callbacks through the integer shape IDs declared below.
 */
public class Main extends ActiveObject{

	/**
	 * Position parameters read by other code. Their defaults (790, 450, 135, 855, 450, 855 and
	 * 200) come from the matching _*_DefaultValue_xjal methods, and the set_* methods at the end
	 * of the class change them.
	 */
	public int AGVulazX;
	public int AGVY; 
	public int AGVizlazX; 
	public int entryMagazineCoordX; 
	public int entryMagazineCoordY; 
	public int exitMagazineCoordX; 
	public int exitMagazineCoordY; 
	/**
	 * Remaining part counts for the four series, indexed 0..3 by series number. The field is
	 * static, so every instance and any class that reads Main statically see the same array.
	 * onStartup fills it, and text18, text27, text29 and text31 redraw from it.
	 */
	public static int productionSize[];
	/**
	 * Finished part counts per series, indexed like productionSize. onStartup zeroes it by
	 * allocating a new int[4], and text20, text28, text30 and text32 display it.
	 */
	public static int numFinishedParts[];
	/**
	 * Per-instance copy of the four series sizes, taken in onStartup. showStatistics divides by
	 * these values, not by productionSize, and it tests them for zero to avoid dividing by zero.
	 */
	public int productionSizeConst[];
	/**
	 * Copied from Simulation in onStartup. It caps how many parts the first PartGroup receives.
	 */
	public static int capacityOfAGV;
	/**
	 * Groups of parts created so far. onStartup replaces it with a new list and adds the first
	 * group to it.
	 */
	public static ArrayList<PartGroup> partGroups;
	/**
	 * One entry per series, filled in onStartup. createPart hands the entry for the chosen series
	 * to each new part as its machine order.
	 */
	public static int machineOrder[];
	/**
	 * Equals the value of Math.PI. Shapes use it as a rotation in radians, turning them by 180
	 * degrees.
	 */
	public static final double PI = 3.141592653589793;

	/**
	 * Statistics window. create() constructs it, and showStatistics fills its table and labels
	 * before making it visible.
	 */
	public PrikazPodataka tabela;

	/**
	 * Appends one StatusIndication and copies every argument into it through its setters. Because
	 * add_statusIndication has already started the object with default parameters, these values
	 * overwrite the defaults after start. The list position the object receives is what
	 * showStatistics and the chart items later use, so indeks is passed as the matching 0..8
	 * value.
	 */
	void createStatusIndication(int x, int y, int indeks, int POx, int POy, int KOx, int KOy, int uKx, int uKy, int iKx, int iKy, int ix, int iy, int productionSize){

		StatusIndication r = add_statusIndication();

		r.set_x(x);
		r.set_y(y);
		r.set_idx(indeks);

		r.set_POx(POx);
		r.set_POy(POy);

		r.set_KOx(KOx);
		r.set_KOy(KOy);

		r.set_uKx(uKx);
		r.set_uKy(uKy);

		r.set_iKx(iKx);
		r.set_iKy(iKy);
		r.set_ix(ix);
		r.set_iy(iy);

		// productionSize here is this machine's share of the run, for example productionSize[0] +
		// productionSize[2] for the second and third machines.
		r.set_productionSize(productionSize);
	}

	/**
	 * Creates one part at (x, y), tags it with its series, machine order and group, adds it to
	 * partGroup and paints it. onStartup calls notifyParts on the same group only after all of its
	 * parts have been added.
	 */
	void createPart(int x, int y, int partSeries, int redMasina, PartGroup partGroup, Color color){

		// add_part creates the part with default parameters and starts it, so the setters below
		// run on an already started object.
		Part r = add_part();

		r.set_partGroup(partGroup);
		r.set_partSeries(partSeries);

		r.set_x(x);
		r.set_y(y);

		r.set_machineOrder(redMasina);

		partGroup.addPart(r);

		// Only the part's rectangle shape takes the series color; callers pass red, blue, yellow
		// or gray for series 0 to 3.
		r.rectangle.setFillColor(color);
	}

	/**
	 * Fills the nine-row table in tabela and shows it. Column 0 holds the machine numbers 1..9.
	 * Column 1 holds each machine's dataset mean as a percentage. Column 2 holds the time the
	 * machine was not busy, divided by the number of parts it had to handle. The AGV utilization
	 * and current model time go into the window's labels. The button action calls this method, and
	 * it expects all nine status agents to exist already.
	 */
	void showStatistics(){

		// Grows the scroll pane's viewport to three times its current height, keeping its width.
		tabela.getScrollPane().getViewport().setSize(tabela.getScrollPane().getViewport().getWidth(), tabela.getScrollPane().getViewport().getHeight() * 3);

		// Formats with exactly two decimals and no grouping in the default locale, so 1234.5
		// prints as "1234.50", or with a comma separator in some locales. The literal "0.00" cells
		// further down are fixed strings and always use a dot.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);
		nf.setGroupingUsed(false);

		// Row i always holds the status agent at list index i, which onStartup created with idx i.
		tabela.getTabela().setValueAt("1", 0, 0);
		tabela.getTabela().setValueAt("2", 1, 0);
		tabela.getTabela().setValueAt("3", 2, 0);
		tabela.getTabela().setValueAt("4", 3, 0);
		tabela.getTabela().setValueAt("5", 4, 0);
		tabela.getTabela().setValueAt("6", 5, 0);
		tabela.getTabela().setValueAt("7", 6, 0);
		tabela.getTabela().setValueAt("8", 7, 0);
		tabela.getTabela().setValueAt("9", 8, 0);

		// Scales the dataset mean to a percentage: a mean of 0.4567 shows as "45.67".
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(0).dataset.mean() * 100.0), 0, 1);
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(1).dataset.mean() * 100.0), 1, 1);
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(2).dataset.mean() * 100.0), 2, 1);
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(3).dataset.mean() * 100.0), 3, 1);
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(4).dataset.mean() * 100.0), 4, 1);
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(5).dataset.mean() * 100.0), 5, 1);
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(6).dataset.mean() * 100.0), 6, 1);
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(7).dataset.mean() * 100.0), 7, 1);
		tabela.getTabela().setValueAt(nf.format(statusIndication.get(8).dataset.mean() * 100.0), 8, 1);

		// Rows 0 and 7 have no production size of their own (onStartup gives their agents 0), so
		// their per-part time is always shown as 0.00.
		tabela.getTabela().setValueAt("0.00", 0, 2);

		// Rows 1 and 2 serve series 0 and 2 together, so their divisor is the sum of both sizes.
		// When both sizes are zero, the division is skipped and 0.00 is shown.
		if (productionSizeConst[0] == 0 && productionSizeConst[2] == 0){

			tabela.getTabela().setValueAt("0.00", 1, 2);
			tabela.getTabela().setValueAt("0.00", 2, 2);
		}else{

			// A workingTime of -1.0 is treated as not recorded, so the current model time is used
			// as the span instead. Either way the formula is span times (1 - mean), divided by the
			// parts. For example, time 1000, mean 0.75 and sizes 20 and 20 give (1000 - 750) / 40
			// = 6.25.
			if (statusIndication.get(1).workingTime == -1.0){
				tabela.getTabela().setValueAt(nf.format((time() - time() * statusIndication.get(1).dataset.mean()) / (productionSizeConst[0] + productionSizeConst[2])), 1, 2);
			}else{
				tabela.getTabela().setValueAt(nf.format((statusIndication.get(1).workingTime - statusIndication.get(1).workingTime * statusIndication.get(1).dataset.mean()) / (productionSizeConst[0] + productionSizeConst[2])), 1, 2);
			}
			if (statusIndication.get(2).workingTime == -1.0){
				tabela.getTabela().setValueAt(nf.format((time() - time() * statusIndication.get(2).dataset.mean()) / (productionSizeConst[0] + productionSizeConst[2])), 2, 2);
			}else{
				tabela.getTabela().setValueAt(nf.format((statusIndication.get(2).workingTime - statusIndication.get(2).workingTime * statusIndication.get(2).dataset.mean()) / (productionSizeConst[0] + productionSizeConst[2])), 2, 2);
			}	
		}

		// Row 3 handles only series 0; a zero size prints 0.00 instead of dividing.
		if (productionSizeConst[0] != 0){

			if (statusIndication.get(3).workingTime == -1.0){
				tabela.getTabela().setValueAt(nf.format((time() - time() * statusIndication.get(3).dataset.mean()) / productionSizeConst[0]), 3, 2);
			}else{
				tabela.getTabela().setValueAt(nf.format((statusIndication.get(3).workingTime - statusIndication.get(3).workingTime * statusIndication.get(3).dataset.mean()) / productionSizeConst[0]), 3, 2);
			}	
		}else{

			tabela.getTabela().setValueAt("0.00", 3, 2);
		}

		// Rows 4, 5 and 6 share series 1 as their divisor, so one zero test covers all three.
		if (productionSizeConst[1] != 0){

			if (statusIndication.get(4).workingTime == -1.0){
				tabela.getTabela().setValueAt(nf.format((time() - time() * statusIndication.get(4).dataset.mean()) / productionSizeConst[1]), 4, 2);
			}else{
				tabela.getTabela().setValueAt(nf.format((statusIndication.get(4).workingTime - statusIndication.get(4).workingTime * statusIndication.get(4).dataset.mean()) / productionSizeConst[1]), 4, 2);
			}

			if (statusIndication.get(5).workingTime == -1.0){
				tabela.getTabela().setValueAt(nf.format((time() - time() * statusIndication.get(5).dataset.mean()) / productionSizeConst[1]), 5, 2);
			}else{
				tabela.getTabela().setValueAt(nf.format((statusIndication.get(5).workingTime - statusIndication.get(5).workingTime * statusIndication.get(5).dataset.mean()) / productionSizeConst[1]), 5, 2);
			}

			if (statusIndication.get(6).workingTime == -1.0){
				tabela.getTabela().setValueAt(nf.format((time() - time() * statusIndication.get(6).dataset.mean()) / productionSizeConst[1]), 6, 2);
			}else{
				tabela.getTabela().setValueAt(nf.format((statusIndication.get(6).workingTime - statusIndication.get(6).workingTime * statusIndication.get(6).dataset.mean()) / productionSizeConst[1]), 6, 2);
			}	
		}else{

			tabela.getTabela().setValueAt("0.00", 4, 2);
			tabela.getTabela().setValueAt("0.00", 5, 2);
			tabela.getTabela().setValueAt("0.00", 6, 2);
		}

		// Like row 0, row 7 is never computed.
		tabela.getTabela().setValueAt("0.00", 7, 2);

		// Row 8 is divided by series 3's size.
		if (productionSizeConst[3] != 0){

			if (statusIndication.get(8).workingTime == -1.0){
				tabela.getTabela().setValueAt(nf.format((time() - time() * statusIndication.get(8).dataset.mean()) / productionSizeConst[3]), 8, 2);
			}else{
				tabela.getTabela().setValueAt(nf.format((statusIndication.get(8).workingTime - statusIndication.get(8).workingTime * statusIndication.get(8).dataset.mean()) / productionSizeConst[3]), 8, 2);
			}
		}else{

			tabela.getTabela().setValueAt("0.00", 8, 2);
		}

		// The AGV utilization uses the same percentage scaling as column 1, with "%" appended, and
		// the model time gets an " s" suffix.
		tabela.getSiKolica().setText(nf.format(AGV.dataset.mean() * 100.0) + "%");
		tabela.getSimSat().setText(nf.format(time()) + " s");
		tabela.setVisible(true);
	}

	/**
	 * Only four distinct Font objects are built: _button_Font, _text22_Font, _text34_Font,
	 * _text_Font and _text20_Font, where the last two differ only in style. Every other
	 * _textN_Font field is an alias of one of them, so changing a base font changes every label
	 * that aliases it.
	 */
	static final Font _button_Font = new Font("Dialog", Font.PLAIN, 11);

	static final Font _text22_Font = new Font("Times New Roman", Font.ITALIC, 16);

	static final Font _text34_Font = new Font("Times New Roman", Font.ITALIC, 14);

	static final Font _text6_Font = _text22_Font;

	static final Font _text35_Font = _text22_Font;

	static final Font _text5_Font = _text22_Font;

	static final Font _text36_Font = _text22_Font;

	static final Font _text21_Font = _text34_Font;

	static final Font _text41_Font = _text22_Font;

	static final Font _text8_Font = _text34_Font;

	static final Font _text40_Font = _text22_Font;

	static final Font _text17_Font = _text34_Font;

	static final Font _text39_Font = _text22_Font;

	static final Font _text7_Font = _text34_Font;

	static final Font _text38_Font = _text22_Font;

	static final Font _text9_Font = _text22_Font;

	static final Font _text19_Font = _text34_Font;

	static final Font _text11_Font = _text22_Font;

	static final Font _text37_Font = _text34_Font;

	static final Font _text10_Font = _text22_Font;

	static final Font _text12_Font = _text22_Font;

	static final Font _text13_Font = _text22_Font;

	static final Font _text14_Font = _text22_Font;

	static final Font _text15_Font = _text22_Font;

	static final Font _text_Font = new Font("Times New Roman", Font.BOLD | Font.ITALIC, 16);

	static final Font _text1_Font = _text_Font;

	static final Font _text26_Font = _text22_Font;

	static final Font _text16_Font = _text22_Font;

	static final Font _text23_Font = _text22_Font;

	static final Font _text24_Font = _text22_Font;

	static final Font _text25_Font = _text22_Font;

	static final Font _text20_Font = new Font("Times New Roman", Font.PLAIN, 16);

	static final Font _text18_Font = _text20_Font;

	static final Font _text27_Font = _text20_Font;

	static final Font _text28_Font = _text20_Font;

	static final Font _text29_Font = _text20_Font;

	static final Font _text30_Font = _text20_Font;

	static final Font _text31_Font = _text20_Font;

	static final Font _text32_Font = _text20_Font;

	static final Font _text33_Font = _text22_Font;

	/**
	 * Integer IDs for the persistent shapes. getPersistentShape, executeShapeControlAction and the
	 * button's action all switch on these values, so each ID must stay unique and keep matching
	 * the field it returns.
	 */
	static final int _button = 1;

	static final int _text22 = 2;

	static final int _rectangle27 = 3;

	static final int _rectangle28 = 4;

	static final int _rectangle29 = 5;

	static final int _roundRectangle13 = 6;

	static final int _rectangle31 = 7;

	static final int _text34 = 8;

	static final int _groupMachineNo9 = 9;

	static final int _text6 = 10;

	static final int _rectangle11 = 11;

	static final int _rectangle12 = 12;

	static final int _roundRectangle5 = 13;

	static final int _rectangle4 = 14;

	static final int _text35 = 15;

	static final int _groupMachineNo8 = 16;

	static final int _text5 = 17;

	static final int _rectangle9 = 18;

	static final int _rectangle10 = 19;

	static final int _roundRectangle6 = 20;

	static final int _rectangle3 = 21;

	static final int _text36 = 22;

	static final int _groupMachineNo1 = 23;

	static final int _roundRectangle12 = 24;

	static final int _rectangle25 = 25;

	static final int _rectangle26 = 26;

	static final int _text21 = 27;

	static final int _rectangle24 = 28;

	static final int _text41 = 29;

	static final int _groupMachineNo4 = 30;

	static final int _text8 = 31;

	static final int _roundRectangle9 = 32;

	static final int _rectangle15 = 33;

	static final int _rectangle16 = 34;

	static final int _rectangle6 = 35;

	static final int _text40 = 36;

	static final int _groupMachineNo2 = 37;

	static final int _text17 = 38;

	static final int _rectangle21 = 39;

	static final int _roundRectangle11 = 40;

	static final int _rectangle22 = 41;

	static final int _rectangle23 = 42;

	static final int _text39 = 43;

	static final int _groupMachineNo3 = 44;

	static final int _text7 = 45;

	static final int _rectangle14 = 46;

	static final int _roundRectangle8 = 47;

	static final int _rectangle5 = 48;

	static final int _rectangle13 = 49;

	static final int _text38 = 50;

	static final int _groupMachineNo7 = 51;

	static final int _text9 = 52;

	static final int _rectangle18 = 53;

	static final int _roundRectangle7 = 54;

	static final int _rectangle7 = 55;

	static final int _rectangle17 = 56;

	static final int _text19 = 57;

	static final int _groupMachineNo6 = 58;

	static final int _text11 = 59;

	static final int _roundRectangle10 = 60;

	static final int _rectangle8 = 61;

	static final int _rectangle19 = 62;

	static final int _rectangle20 = 63;

	static final int _text37 = 64;

	static final int _groupMachineNo5 = 65;

	/**
	 * ID for the replicated status agent shapes. It is not in getPersistentShape, and
	 * getShapeReplication and getShapeEmbeddedObject answer for it instead. AGV_Presentation and
	 * part_presentation further down work the same way.
	 */
	static final int statusIndication_presentation = 66;

	static final int _text10 = 67;

	static final int _text12 = 68;

	static final int _groupStatistics = 69;

	static final int _rectangle = 70;

	static final int _line12 = 71;

	static final int _line11 = 72;

	static final int _line13 = 73;

	static final int _line14 = 74;

	static final int _line10 = 75;

	static final int _line15 = 76;

	static final int _line8 = 77;

	static final int _line9 = 78;

	static final int _line2 = 79;

	static final int _line16 = 80;

	static final int _line17 = 81;

	static final int _line3 = 82;

	static final int _line = 83;

	static final int _line33 = 84;

	static final int _line34 = 85;

	static final int _line4 = 86;

	static final int _line5 = 87;

	static final int _line19 = 88;

	static final int _line21 = 89;

	static final int _line22 = 90;

	static final int _line27 = 91;

	static final int _line29 = 92;

	static final int _line37 = 93;

	static final int _line38 = 94;

	static final int _line39 = 95;

	static final int _line40 = 96;

	static final int _line41 = 97;

	static final int _line42 = 98;

	static final int _line44 = 99;

	static final int _line45 = 100;

	static final int _line46 = 101;

	static final int _line47 = 102;

	static final int _line48 = 103;

	static final int _line49 = 104;

	static final int _line50 = 105;

	static final int _line51 = 106;

	static final int _line53 = 107;

	static final int _line1 = 108;

	static final int _line35 = 109;

	static final int _line36 = 110;

	static final int _line52 = 111;

	static final int _line43 = 112;

	static final int _groupLane = 113;

	static final int _text13 = 114;

	static final int _line18 = 115;

	static final int _text14 = 116;

	static final int _line20 = 117;

	static final int _text15 = 118;

	static final int _groupStatus = 119;

	static final int _rectangle1 = 120;

	static final int _text = 121;

	static final int _line30 = 122;

	static final int _line31 = 123;

	static final int _line32 = 124;

	static final int _line28 = 125;

	static final int _grupaIM = 126;

	static final int _rectangle2 = 127;

	static final int _text1 = 128;

	static final int _line23 = 129;

	static final int _line24 = 130;

	static final int _line25 = 131;

	static final int _line26 = 132;

	static final int _grupaUM = 133;

	static final int _groupMagazine = 134;

	static final int AGV_Presentation = 135;

	static final int part_presentation = 136;

	static final int _line54 = 137;

	static final int _line60 = 138;

	static final int _line61 = 139;

	static final int _text26 = 140;

	static final int _text16 = 141;

	static final int _rectangle30 = 142;

	static final int _text23 = 143;

	static final int _rectangle34 = 144;

	static final int _text24 = 145;

	static final int _rectangle32 = 146;

	static final int _text25 = 147;

	static final int _rectangle33 = 148;

	static final int _line57 = 149;

	static final int _line56 = 150;

	static final int _line55 = 151;

	static final int _text20 = 152;

	static final int _text18 = 153;

	static final int _text27 = 154;

	static final int _text28 = 155;

	static final int _text29 = 156;

	static final int _text30 = 157;

	static final int _text31 = 158;

	static final int _text32 = 159;

	static final int _text33 = 160;

	static final int _line59 = 161;

	static final int _line58 = 162;

	static final int _line7 = 163;

	static final int _line6 = 164;

	static final int _groupProductionInformation = 165;

	static final int _chart2 = 166;

	static final int _chart = 167;

	/**
	 * _presentation (0) and _icon (-1) select the top-level presentation and icon groups in
	 * getPersistentShape.
	 */
	static final int _presentation = 0;

	static final int _icon = -1;

	/**
	 * Routes control actions by shape ID: _button opens the statistics window, and any other ID
	 * goes to the superclass.
	 */
	public void executeShapeControlAction(int _shape, int index){

		switch(_shape){

		case _button:
			showStatistics();
			break;
		default:

			super.executeShapeControlAction(_shape, index);
		}
	}

	/**
	 * Value of the single AGV bar: the AGV dataset mean, or 0.0 while the AGV field is null.
	 */
	private double _chart2_DataItem0Value(){
		return AGV != null ? AGV.dataset.mean() : 0.0;
	}

	/**
	 * Each of the nine chart items reads the status agent at its own index and returns 0.0 when
	 * that element is null. They rely on onStartup having created indexes 0..8 in machine order.
	 */
	private double _chart_DataItem0Value(){
		return statusIndication.get(0) != null ? statusIndication.get(0).dataset.mean() : 0.0;
	}

	private double _chart_DataItem1Value(){
		return statusIndication.get(1) != null ? statusIndication.get(1).dataset.mean() : 0.0;
	}

	private double _chart_DataItem2Value(){
		return statusIndication.get(2) != null ? statusIndication.get(2).dataset.mean() : 0.0;
	}

	private double _chart_DataItem3Value(){
		return statusIndication.get(3) != null ? statusIndication.get(3).dataset.mean() : 0.0;
	}

	private double _chart_DataItem4Value(){
		return statusIndication.get(4) != null ? statusIndication.get(4).dataset.mean() : 0.0;
	}

	private double _chart_DataItem5Value(){
		return statusIndication.get(5) != null ? statusIndication.get(5).dataset.mean() : 0.0;
	}

	private double _chart_DataItem6Value(){
		return statusIndication.get(6) != null ? statusIndication.get(6).dataset.mean() : 0.0;
	}

	private double _chart_DataItem7Value(){
		return statusIndication.get(7) != null ? statusIndication.get(7).dataset.mean() : 0.0;
	}

	private double _chart_DataItem8Value(){
		return statusIndication.get(8) != null ? statusIndication.get(8).dataset.mean() : 0.0;
	}

	/**
	 * Gives names only for the three replicated or embedded shape IDs; all others go to the
	 * superclass.
	 */
	public String getNameOfShape(int _shape){

		switch(_shape){

		case statusIndication_presentation:
			return "statusIndication_presentation";

		case AGV_Presentation:
			return "AGV_Presentation";

		case part_presentation:
			return "part_presentation";
		default:

			return super.getNameOfShape(_shape);
		}
	}

	/**
	 * Reports the same type code, 18, for all three non-persistent shape IDs.
	 */
	public int getShapeType(int _shape){

		switch(_shape){

		case statusIndication_presentation:
			return 18;

		case AGV_Presentation:
			return 18;

		case part_presentation:
			return 18;
		default:

			return super.getShapeType(_shape);
		}
	}

	/**
	 * The status and part shapes are drawn once per agent, so their counts follow the list sizes.
	 * AGV_Presentation is not listed here and falls through to the superclass.
	 */
	public int getShapeReplication(int _shape){

		switch(_shape){

		case statusIndication_presentation:
			return statusIndication.size();

		case part_presentation:
			return part.size();
		default:

			return super.getShapeReplication(_shape);
		}
	}

	/**
	 * Each status shape sits at its agent's own x. The AGV and part shapes get offset 0, which
	 * leaves their placement to the agents themselves.
	 */
	public double getShapeX(int _shape, int index){

		switch(_shape){

		case statusIndication_presentation:
			return statusIndication.get(index).x;

		case AGV_Presentation:
			return 0;

		case part_presentation:
			return 0;
		default:

			return super.getShapeX(_shape, index);
		}
	}

	public double getShapeY(int _shape, int index){

		switch(_shape){

		case statusIndication_presentation:
			return statusIndication.get(index).y;

		case AGV_Presentation:
			return 0;

		case part_presentation:
			return 0;
		default:

			return super.getShapeY(_shape, index);
		}
	}

	/**
	 * Hands the engine the agent or list behind each non-persistent shape ID.
	 */
	public Object getShapeEmbeddedObject(int _shape){

		switch(_shape){

		case statusIndication_presentation:
			return statusIndication;

		case AGV_Presentation:
			return AGV;

		case part_presentation:
			return part;
		default:

			return super.getShapeEmbeddedObject(_shape);
		}
	}

	/**
	 * Each of these helpers writes one array entry into its text shape. The matching shape's draw
	 * override calls it, so the number is fresh on every repaint.
	 */
	private void _text20_SetDynamicParams(ShapeText shape){

		shape.setText(numFinishedParts[0]);
	}

	private void _text18_SetDynamicParams(ShapeText shape){

		shape.setText(productionSize[0]);
	}

	private void _text27_SetDynamicParams(ShapeText shape){

		shape.setText(productionSize[1]);
	}

	private void _text28_SetDynamicParams(ShapeText shape){

		shape.setText(numFinishedParts[1]);
	}

	private void _text29_SetDynamicParams(ShapeText shape){

		shape.setText(productionSize[2]);
	}

	private void _text30_SetDynamicParams(ShapeText shape){

		shape.setText(numFinishedParts[2]);
	}

	private void _text31_SetDynamicParams(ShapeText shape){

		shape.setText(productionSize[3]);
	}

	private void _text32_SetDynamicParams(ShapeText shape){

		shape.setText(numFinishedParts[3]);
	}

	/**
	 * Button at (412, 295), 100 by 30, labelled "Statistics". Its action passes through
	 * executeShapeControlAction with the _button ID, which ends in showStatistics.
	 */
	ShapeButton button = new ShapeButton(this, true, 412, 295, 100, 30, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault, _button_Font, "Statistics"){

		public void action(){

			executeShapeControlAction(_button, 0);
		}
	}

	;

	/**
	 * Both charts are assigned in create(), not at declaration, because they need their DataItem
	 * lists first.
	 */
	BarChart chart2;

	BarChart chart;

	/**
	 * Shapes for one machine drawing. They share local coordinates until create() wraps them in
	 * groupMachineNo9; the other machine blocks below follow the same pattern.
	 */
	ShapeText text22 = new ShapeText(true, 0.0, 65.0, 0.0, UtilitiesColor.black, "Machine No9", _text22_Font, 0);

	ShapeRectangle rectangle27 = new ShapeRectangle(true, 10.0, -30.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle28 = new ShapeRectangle(true, 70.0, -30.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle29 = new ShapeRectangle(true, 25.0, 30.0, 0.0, UtilitiesColor.black, UtilitiesColor.fireBrick, 50.0, 20.0, 1.0, 0);

	ShapeRoundedRectangle roundRectangle13 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 100.0, 55.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle31 = new ShapeRectangle(true, 25.0, 30.0, 0.0, UtilitiesColor.black, UtilitiesColor.coral, 50.0, 20.0, 1.0, 0);

	ShapeText text34 = new ShapeText(true, 0.0, 85.0, 0.0, UtilitiesColor.black, "Line for machining parts of copper", _text34_Font, 0);

	ShapeGroup groupMachineNo9;

	ShapeText text6 = new ShapeText(true, 0.0, 65.0, 0.0, UtilitiesColor.black, "Machine No8", _text6_Font, 0);

	ShapeRectangle rectangle11 = new ShapeRectangle(true, 10.0, -30.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle12 = new ShapeRectangle(true, 70.0, -30.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRoundedRectangle roundRectangle5 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 100.0, 55.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle4 = new ShapeRectangle(true, 25.0, 31.0, 0.0, UtilitiesColor.black, UtilitiesColor.gold, 50.0, 20.0, 1.0, 0);

	ShapeText text35 = new ShapeText(true, 0.0, 85.0, 0.0, UtilitiesColor.black, "Whetting machine", _text35_Font, 0);

	ShapeGroup groupMachineNo8;

	ShapeText text5 = new ShapeText(true, 0.0, 65.0, 0.0, UtilitiesColor.black, "Machine No1\r\n", _text5_Font, 0);

	ShapeRectangle rectangle9 = new ShapeRectangle(true, 10.0, -30.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle10 = new ShapeRectangle(true, 70.0, -30.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRoundedRectangle roundRectangle6 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 100.0, 55.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle3 = new ShapeRectangle(true, 25.0, 30.0, 0.0, UtilitiesColor.black, UtilitiesColor.fireBrick, 50.0, 20.0, 1.0, 0);

	ShapeText text36 = new ShapeText(true, 0.0, 85.0, 0.0, UtilitiesColor.black, "Shearing machine", _text36_Font, 0);

	ShapeGroup groupMachineNo1;

	ShapeRoundedRectangle roundRectangle12 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 55.0, 100.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle25 = new ShapeRectangle(true, 5.0, 25.0, 0.0, UtilitiesColor.black, UtilitiesColor.magenta, 20.0, 50.0, 1.0, 0);

	ShapeRectangle rectangle26 = new ShapeRectangle(true, 65.0, 10.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	/**
	 * This text is rotated by PI inside groupMachineNo4, which is itself rotated by PI. The two
	 * turns add to 2π, so the label reads upright.
	 */
	ShapeText text21 = new ShapeText(true, 82.0, 120.0, PI, UtilitiesColor.black, "Punch press for punching and blanking\r\n", _text21_Font, 0);

	ShapeRectangle rectangle24 = new ShapeRectangle(true, 65.0, 70.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeText text41 = new ShapeText(true, 82.0, 140.0, PI, UtilitiesColor.black, "Machine No4\r\n", _text41_Font, 0);

	ShapeGroup groupMachineNo4;

	ShapeText text8 = new ShapeText(true, 0.0, -20.0, 0.0, UtilitiesColor.black, "CNC punch press for punching and blanking\r\n", _text8_Font, 0);

	ShapeRoundedRectangle roundRectangle9 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 100.0, 55.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle15 = new ShapeRectangle(true, 10.0, 65.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle16 = new ShapeRectangle(true, 70.0, 65.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle6 = new ShapeRectangle(true, 25.0, 4.0, 0.0, UtilitiesColor.black, UtilitiesColor.lime, 50.0, 20.0, 1.0, 0);

	ShapeText text40 = new ShapeText(true, 0.0, -40.0, 0.0, UtilitiesColor.black, "Machine No2\r\n", _text40_Font, 0);

	ShapeGroup groupMachineNo2;

	ShapeText text17 = new ShapeText(true, 0.0, -20.0, 0.0, UtilitiesColor.black, "CNC hydraulic press brake \r\n", _text17_Font, 0);

	ShapeRectangle rectangle21 = new ShapeRectangle(true, 70.0, 65.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRoundedRectangle roundRectangle11 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 100.0, 55.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle22 = new ShapeRectangle(true, 25.0, 5.0, 0.0, UtilitiesColor.black, UtilitiesColor.cyan, 50.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle23 = new ShapeRectangle(true, 10.0, 65.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeText text39 = new ShapeText(true, 0.0, -40.0, 0.0, UtilitiesColor.black, "Machine No3\r\n", _text39_Font, 0);

	ShapeGroup groupMachineNo3;

	ShapeText text7 = new ShapeText(true, 0.0, -20.0, 0.0, UtilitiesColor.black, "Circular saw\r\n", _text7_Font, 0);

	ShapeRectangle rectangle14 = new ShapeRectangle(true, 70.0, 65.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRoundedRectangle roundRectangle8 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 100.0, 55.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle5 = new ShapeRectangle(true, 25.0, 5.0, 0.0, UtilitiesColor.black, UtilitiesColor.navy, 50.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle13 = new ShapeRectangle(true, 10.0, 65.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeText text38 = new ShapeText(true, 0.0, -40.0, 0.0, UtilitiesColor.black, "Machine No7\r\n", _text38_Font, 0);

	ShapeGroup groupMachineNo7;

	ShapeText text9 = new ShapeText(true, 0.0, -40.0, 0.0, UtilitiesColor.black, "Machine No6\r\n", _text9_Font, 0);

	ShapeRectangle rectangle18 = new ShapeRectangle(true, 65.0, 70.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRoundedRectangle roundRectangle7 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 55.0, 100.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle7 = new ShapeRectangle(true, 5.0, 25.0, 0.0, UtilitiesColor.black, UtilitiesColor.olive, 20.0, 50.0, 1.0, 0);

	ShapeRectangle rectangle17 = new ShapeRectangle(true, 65.0, 10.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeText text19 = new ShapeText(true, 0.0, -20.0, 0.0, UtilitiesColor.black, "Pillar drill\r\n", _text19_Font, 0);

	ShapeGroup groupMachineNo6;

	ShapeText text11 = new ShapeText(true, 0.0, -40.0, 0.0, UtilitiesColor.black, "Machine No5\r\n", _text11_Font, 0);

	ShapeRoundedRectangle roundRectangle10 = new ShapeRoundedRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.darkGray, 55.0, 100.0, 10.0, 1.0, 0);

	ShapeRectangle rectangle8 = new ShapeRectangle(true, 5.0, 25.0, 0.0, UtilitiesColor.black, UtilitiesColor.red, 20.0, 50.0, 1.0, 0);

	ShapeRectangle rectangle19 = new ShapeRectangle(true, 65.0, 10.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeRectangle rectangle20 = new ShapeRectangle(true, 65.0, 70.0, 0.0, UtilitiesColor.black, UtilitiesColor.seaShell, 20.0, 20.0, 1.0, 0);

	ShapeText text37 = new ShapeText(true, 0.0, -20.0, 0.0, UtilitiesColor.black, "Pillar drill\r\n", _text37_Font, 0);

	ShapeGroup groupMachineNo5;

	ShapeText text10 = new ShapeText(true, 0.0, 284.0, 0.0, UtilitiesColor.black, "Machines level of utilization", _text10_Font, 0);

	ShapeText text12 = new ShapeText(true, -320.0, 284.0, 0.0, UtilitiesColor.black, "AGV level of utilization", _text12_Font, 0);

	ShapeGroup groupStatistics;

	/**
	 * Frame of the lane, 655 by 280; null fill leaves it unfilled. The lines after it sit in the
	 * same local coordinates inside groupLane.
	 */
	ShapeRectangle rectangle = new ShapeRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, null, 655.0, 280.0, 1.0, 0);

	/**
	 * The red lines are 10 units long and come in crossing pairs. For example, line12 runs
	 * vertically at x 405 from y 275 to 285, and line14 runs horizontally at y 280 from x 400 to
	 * 410, so they cross at (405, 280) and form a small plus mark.
	 */
	ShapeLine line12 = new ShapeLine(true, 405.0, 275.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line11 = new ShapeLine(true, 80.0, 275.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line13 = new ShapeLine(true, 75.0, 280.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line14 = new ShapeLine(true, 400.0, 280.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line10 = new ShapeLine(true, 535.0, 275.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line15 = new ShapeLine(true, 530.0, 280.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line8 = new ShapeLine(true, 595.0, -5.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line9 = new ShapeLine(true, 590.0, 0.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line2 = new ShapeLine(true, 280.0, 0.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	/**
	 * Two long silver lines, 180 units each, drawn with width 0.
	 */
	ShapeLine line16 = new ShapeLine(true, 180.0, 10.0, UtilitiesColor.silver, 0.0, 180.0, 0.0, 0);

	ShapeLine line17 = new ShapeLine(true, 440.0, 10.0, UtilitiesColor.silver, 0.0, 180.0, 0.0, 0);

	ShapeLine line3 = new ShapeLine(true, 285.0, -5.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line = new ShapeLine(true, -5.0, 0.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line33 = new ShapeLine(true, -5.0, 60.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line34 = new ShapeLine(true, 0.0, 55.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line4 = new ShapeLine(true, 0.0, 205.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line5 = new ShapeLine(true, -5.0, 210.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line19 = new ShapeLine(true, 535.0, -5.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line21 = new ShapeLine(true, 530.0, 0.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line22 = new ShapeLine(true, 650.0, 0.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line27 = new ShapeLine(true, 655.0, -5.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line29 = new ShapeLine(true, 655.0, 55.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line37 = new ShapeLine(true, 650.0, 60.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line38 = new ShapeLine(true, 590.0, 280.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line39 = new ShapeLine(true, 595.0, 275.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line40 = new ShapeLine(true, 75.0, 0.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line41 = new ShapeLine(true, 80.0, -5.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line42 = new ShapeLine(true, 650.0, 155.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line44 = new ShapeLine(true, 135.0, 0.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line45 = new ShapeLine(true, 140.0, -5.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line46 = new ShapeLine(true, 340.0, 0.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line47 = new ShapeLine(true, 345.0, -5.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line48 = new ShapeLine(true, 650.0, 280.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line49 = new ShapeLine(true, 655.0, 275.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line50 = new ShapeLine(true, 340.0, 280.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line51 = new ShapeLine(true, 345.0, 275.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line53 = new ShapeLine(true, 140.0, 275.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line1 = new ShapeLine(true, 0.0, -5.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line35 = new ShapeLine(true, -5.0, 150.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line36 = new ShapeLine(true, 0.0, 145.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeLine line52 = new ShapeLine(true, 135.0, 280.0, UtilitiesColor.red, 10.0, 0.0, 2.0, 0);

	ShapeLine line43 = new ShapeLine(true, 655.0, 150.0, UtilitiesColor.red, 0.0, 10.0, 2.0, 0);

	ShapeGroup groupLane;

	/**
	 * Legend for machine states: a lime stroke labelled busy and a yellow stroke labelled idle.
	 */
	ShapeText text13 = new ShapeText(true, 0.0, 0.0, 0.0, UtilitiesColor.black, "Machine status:", _text13_Font, 0);

	ShapeLine line18 = new ShapeLine(true, 0.0, 40.0, UtilitiesColor.lime, 15.0, 0.0, 8.0, 0);

	ShapeText text14 = new ShapeText(true, 30.0, 30.0, 0.0, UtilitiesColor.black, "busy", _text14_Font, 0);

	ShapeLine line20 = new ShapeLine(true, 0.0, 65.0, UtilitiesColor.yellow, 15.0, 0.0, 8.0, 0);

	ShapeText text15 = new ShapeText(true, 30.0, 55.0, 0.0, UtilitiesColor.black, "idle", _text15_Font, 0);

	ShapeGroup groupStatus;

	/**
	 * Blue square with lines for the outgoing magazine. The matching greenYellow set at rectangle2
	 * draws the incoming one, and create() nests both in groupMagazine.
	 */
	ShapeRectangle rectangle1 = new ShapeRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.dodgerBlue, 60.0, 60.0, 1.0, 0);

	ShapeText text = new ShapeText(true, 0.0, 65.0, 0.0, UtilitiesColor.black, "Outgoing\r\nmagazine", _text_Font, 0);

	ShapeLine line30 = new ShapeLine(true, 5.0, 10.0, UtilitiesColor.black, 50.0, 0.0, 2.0, 0);

	ShapeLine line31 = new ShapeLine(true, 5.0, 25.0, UtilitiesColor.black, 50.0, 0.0, 2.0, 0);

	ShapeLine line32 = new ShapeLine(true, 5.0, 40.0, UtilitiesColor.black, 50.0, 0.0, 2.0, 0);

	ShapeLine line28 = new ShapeLine(true, 30.0, 5.0, UtilitiesColor.black, 0.0, 35.0, 2.0, 0);

	ShapeGroup grupaIM;

	ShapeRectangle rectangle2 = new ShapeRectangle(true, 0.0, 0.0, 0.0, UtilitiesColor.black, UtilitiesColor.greenYellow, 60.0, 60.0, 1.0, 0);

	ShapeText text1 = new ShapeText(true, 0.0, 65.0, 0.0, UtilitiesColor.black, "Incoming\r\nmagazine", _text1_Font, 0);

	ShapeLine line23 = new ShapeLine(true, 5.0, 10.0, UtilitiesColor.black, 50.0, 0.0, 2.0, 0);

	ShapeLine line24 = new ShapeLine(true, 5.0, 25.0, UtilitiesColor.black, 50.0, 0.0, 2.0, 0);

	ShapeLine line25 = new ShapeLine(true, 5.0, 40.0, UtilitiesColor.black, 50.0, 0.0, 2.0, 0);

	ShapeLine line26 = new ShapeLine(true, 30.0, 5.0, UtilitiesColor.black, 0.0, 35.0, 2.0, 0);

	ShapeGroup grupaUM;

	ShapeGroup groupMagazine;

	/**
	 * Grid of the production table. Its rows sit at y 30 for prepared items and y 55 for finished
	 * items, and its columns hold Part No1..No4 with color swatches.
	 */
	ShapeLine line54 = new ShapeLine(true, 0.0, 25.0, UtilitiesColor.black, 499.0, 0.0, 1.0, 0);

	ShapeLine line60 = new ShapeLine(true, 0.0, 50.0, UtilitiesColor.black, 499.0, 0.0, 1.0, 0);

	ShapeLine line61 = new ShapeLine(true, 0.0, 75.0, UtilitiesColor.black, 499.0, 0.0, 1.0, 0);

	ShapeText text26 = new ShapeText(true, 5.0, 55.0, 0.0, UtilitiesColor.black, "finished items", _text26_Font, 0);

	ShapeText text16 = new ShapeText(true, 115.0, 6.0, 0.0, UtilitiesColor.black, "Part No1", _text16_Font, 0);

	ShapeRectangle rectangle30 = new ShapeRectangle(true, 185.0, 8.0, 0.0, UtilitiesColor.black, UtilitiesColor.red, 12.0, 12.0, 1.0, 0);

	ShapeText text23 = new ShapeText(true, 213.0, 6.0, 0.0, UtilitiesColor.black, "Part No2", _text23_Font, 0);

	ShapeRectangle rectangle34 = new ShapeRectangle(true, 283.0, 8.0, 0.0, UtilitiesColor.black, UtilitiesColor.blue, 12.0, 12.0, 1.0, 0);

	ShapeText text24 = new ShapeText(true, 311.0, 6.0, 0.0, UtilitiesColor.black, "Part No3", _text24_Font, 0);

	ShapeRectangle rectangle32 = new ShapeRectangle(true, 381.0, 8.0, 0.0, UtilitiesColor.black, UtilitiesColor.yellow, 12.0, 12.0, 1.0, 0);

	ShapeText text25 = new ShapeText(true, 409.0, 6.0, 0.0, UtilitiesColor.black, "Part No4", _text25_Font, 0);

	ShapeRectangle rectangle33 = new ShapeRectangle(true, 479.0, 8.0, 0.0, UtilitiesColor.black, UtilitiesColor.silver, 12.0, 12.0, 1.0, 0);

	ShapeLine line57 = new ShapeLine(true, 401.0, 0.0, UtilitiesColor.black, 0.0, 75.0, 1.0, 0);

	ShapeLine line56 = new ShapeLine(true, 303.0, 0.0, UtilitiesColor.black, 0.0, 75.0, 1.0, 0);

	ShapeLine line55 = new ShapeLine(true, 205.0, 0.0, UtilitiesColor.black, 0.0, 75.0, 1.0, 0);

	/**
	 * The "---" text is replaced before every draw. text20 shows finished parts of series 0, while
	 * the shapes at y 30 show productionSize and those at y 55 show numFinishedParts, in the
	 * columns at x 147, 245, 343 and 441 for series 0..3.
	 */
	ShapeText text20 = new ShapeText(true, 147.0, 55.0, 0.0, UtilitiesColor.black, "---", _text20_Font, 0){

		public void draw(Panel panel, Graphics2D graphics2D, AffineTransform transform, boolean publicOnly){

			_text20_SetDynamicParams(this);
			super.draw(panel, graphics2D, transform, publicOnly);
		}
	}

	;

	ShapeText text18 = new ShapeText(true, 147.0, 30.0, 0.0, UtilitiesColor.black, "---", _text18_Font, 0){

		public void draw(Panel panel, Graphics2D graphics2D, AffineTransform transform, boolean publicOnly){

			_text18_SetDynamicParams(this);
			super.draw(panel, graphics2D, transform, publicOnly);
		}
	}

	;

	ShapeText text27 = new ShapeText(true, 245.0, 30.0, 0.0, UtilitiesColor.black, "---", _text27_Font, 0){

		public void draw(Panel panel, Graphics2D graphics2D, AffineTransform transform, boolean publicOnly){

			_text27_SetDynamicParams(this);
			super.draw(panel, graphics2D, transform, publicOnly);
		}
	}

	;

	ShapeText text28 = new ShapeText(true, 245.0, 55.0, 0.0, UtilitiesColor.black, "---", _text28_Font, 0){

		public void draw(Panel panel, Graphics2D graphics2D, AffineTransform transform, boolean publicOnly){

			_text28_SetDynamicParams(this);
			super.draw(panel, graphics2D, transform, publicOnly);
		}
	}

	;

	ShapeText text29 = new ShapeText(true, 343.0, 30.0, 0.0, UtilitiesColor.black, "---", _text29_Font, 0){

		public void draw(Panel panel, Graphics2D graphics2D, AffineTransform transform, boolean publicOnly){

			_text29_SetDynamicParams(this);
			super.draw(panel, graphics2D, transform, publicOnly);
		}
	}

	;

	ShapeText text30 = new ShapeText(true, 343.0, 55.0, 0.0, UtilitiesColor.black, "---", _text30_Font, 0){

		public void draw(Panel panel, Graphics2D graphics2D, AffineTransform transform, boolean publicOnly){

			_text30_SetDynamicParams(this);
			super.draw(panel, graphics2D, transform, publicOnly);
		}
	}

	;

	ShapeText text31 = new ShapeText(true, 441.0, 30.0, 0.0, UtilitiesColor.black, "---", _text31_Font, 0){

		public void draw(Panel panel, Graphics2D graphics2D, AffineTransform transform, boolean publicOnly){

			_text31_SetDynamicParams(this);
			super.draw(panel, graphics2D, transform, publicOnly);
		}
	}

	;

	ShapeText text32 = new ShapeText(true, 441.0, 55.0, 0.0, UtilitiesColor.black, "---", _text32_Font, 0){

		public void draw(Panel panel, Graphics2D graphics2D, AffineTransform transform, boolean publicOnly){

			_text32_SetDynamicParams(this);
			super.draw(panel, graphics2D, transform, publicOnly);
		}
	}

	;

	ShapeText text33 = new ShapeText(true, 5.0, 30.0, 0.0, UtilitiesColor.black, "prepared items", _text33_Font, 0);

	ShapeLine line59 = new ShapeLine(true, 107.0, 0.0, UtilitiesColor.black, 0.0, 75.0, 1.0, 0);

	ShapeLine line58 = new ShapeLine(true, 499.0, 0.0, UtilitiesColor.black, 0.0, 75.0, 1.0, 0);

	ShapeLine line7 = new ShapeLine(true, 107.0, 0.0, UtilitiesColor.black, 392.0, 0.0, 1.0, 0);

	ShapeLine line6 = new ShapeLine(true, 0.0, 25.0, UtilitiesColor.black, 0.0, 50.0, 1.0, 0);

	ShapeGroup groupProductionInformation;

	ShapeGroup presentation;

	ShapeGroup icon;

	/**
	 * Maps each persistent shape ID to its field.
	 */
	public Object getPersistentShape(int _shape){

		switch(_shape){

		case _icon:
			return icon;

		case _presentation:
			return presentation;

		case _button:
			return button;

		case _text22:
			return text22;

		case _rectangle27:
			return rectangle27;

		case _rectangle28:
			return rectangle28;

		case _rectangle29:
			return rectangle29;

		case _roundRectangle13:
			return roundRectangle13;

		case _rectangle31:
			return rectangle31;

		case _text34:
			return text34;

		case _groupMachineNo9:
			return groupMachineNo9;

		case _text6:
			return text6;

		case _rectangle11:
			return rectangle11;

		case _rectangle12:
			return rectangle12;

		case _roundRectangle5:
			return roundRectangle5;

		case _rectangle4:
			return rectangle4;

		case _text35:
			return text35;

		case _groupMachineNo8:
			return groupMachineNo8;

		case _text5:
			return text5;

		case _rectangle9:
			return rectangle9;

		case _rectangle10:
			return rectangle10;

		case _roundRectangle6:
			return roundRectangle6;

		case _rectangle3:
			return rectangle3;

		case _text36:
			return text36;

		case _groupMachineNo1:
			return groupMachineNo1;

		case _roundRectangle12:
			return roundRectangle12;

		case _rectangle25:
			return rectangle25;

		case _rectangle26:
			return rectangle26;

		case _text21:
			return text21;

		case _rectangle24:
			return rectangle24;

		case _text41:
			return text41;

		case _groupMachineNo4:
			return groupMachineNo4;

		case _text8:
			return text8;

		case _roundRectangle9:
			return roundRectangle9;

		case _rectangle15:
			return rectangle15;

		case _rectangle16:
			return rectangle16;

		case _rectangle6:
			return rectangle6;

		case _text40:
			return text40;

		case _groupMachineNo2:
			return groupMachineNo2;

		case _text17:
			return text17;

		case _rectangle21:
			return rectangle21;

		case _roundRectangle11:
			return roundRectangle11;

		case _rectangle22:
			return rectangle22;

		case _rectangle23:
			return rectangle23;

		case _text39:
			return text39;

		case _groupMachineNo3:
			return groupMachineNo3;

		case _text7:
			return text7;

		case _rectangle14:
			return rectangle14;

		case _roundRectangle8:
			return roundRectangle8;

		case _rectangle5:
			return rectangle5;

		case _rectangle13:
			return rectangle13;

		case _text38:
			return text38;

		case _groupMachineNo7:
			return groupMachineNo7;

		case _text9:
			return text9;

		case _rectangle18:
			return rectangle18;

		case _roundRectangle7:
			return roundRectangle7;

		case _rectangle7:
			return rectangle7;

		case _rectangle17:
			return rectangle17;

		case _text19:
			return text19;

		case _groupMachineNo6:
			return groupMachineNo6;

		case _text11:
			return text11;

		case _roundRectangle10:
			return roundRectangle10;

		case _rectangle8:
			return rectangle8;

		case _rectangle19:
			return rectangle19;

		case _rectangle20:
			return rectangle20;

		case _text37:
			return text37;

		case _groupMachineNo5:
			return groupMachineNo5;
		
		case _text10:
			return text10;

		case _text12:
			return text12;

		case _groupStatistics:
			return groupStatistics;

		case _rectangle:
			return rectangle;

		case _line12:
			return line12;

		case _line11:
			return line11;

		case _line13:
			return line13;

		case _line14:
			return line14;

		case _line10:
			return line10;

		case _line15:
			return line15;

		case _line8:
			return line8;

		case _line9:
			return line9;

		case _line2:
			return line2;

		case _line16:
			return line16;

		case _line17:
			return line17;

		case _line3:
			return line3;

		case _line:
			return line;

		case _line33:
			return line33;

		case _line34:
			return line34;

		case _line4:
			return line4;

		case _line5:
			return line5;

		case _line19:
			return line19;

		case _line21:
			return line21;

		case _line22:
			return line22;

		case _line27:
			return line27;

		case _line29:
			return line29;

		case _line37:
			return line37;

		case _line38:
			return line38;

		case _line39:
			return line39;

		case _line40:
			return line40;

		case _line41:
			return line41;

		case _line42:
			return line42;

		case _line44:
			return line44;

		case _line45:
			return line45;

		case _line46:
			return line46;

		case _line47:
			return line47;

		case _line48:
			return line48;

		case _line49:
			return line49;

		case _line50:
			return line50;

		case _line51:
			return line51;

		case _line53:
			return line53;

		case _line1:
			return line1;

		case _line35:
			return line35;

		case _line36:
			return line36;

		case _line52:
			return line52;

		case _line43:
			return line43;

		case _groupLane:
			return groupLane;

		case _text13:
			return text13;

		case _line18:
			return line18;

		case _text14:
			return text14;

		case _line20:
			return line20;

		case _text15:
			return text15;

		case _groupStatus:
			return groupStatus;

		case _rectangle1:
			return rectangle1;

		case _text:
			return text;

		case _line30:
			return line30;

		case _line31:
			return line31;

		case _line32:
			return line32;

		case _line28:
			return line28;

		case _grupaIM:
			return grupaIM;

		case _rectangle2:
			return rectangle2;

		case _text1:
			return text1;

		case _line23:
			return line23;

		case _line24:
			return line24;

		case _line25:
			return line25;

		case _line26:
			return line26;

		case _grupaUM:
			return grupaUM;

		case _groupMagazine:
			return groupMagazine;

		case _line54:
			return line54;

		case _line60:
			return line60;

		case _line61:
			return line61;

		case _text26:
			return text26;

		case _text16:
			return text16;

		case _rectangle30:
			return rectangle30;

		case _text23:
			return text23;

		case _rectangle34:
			return rectangle34;

		case _text24:
			return text24;

		case _rectangle32:
			return rectangle32;

		case _text25:
			return text25;

		case _rectangle33:
			return rectangle33;

		case _line57:
			return line57;

		case _line56:
			return line56;

		case _line55:
			return line55;

		case _text20:
			return text20;

		case _text18:
			return text18;

		case _text27:
			return text27;

		case _text28:
			return text28;

		case _text29:
			return text29;

		case _text30:
			return text30;

		case _text31:
			return text31;

		case _text32:
			return text32;

		case _text33:
			return text33;

		case _line59:
			return line59;

		case _line58:
			return line58;

		case _line7:
			return line7;

		case _line6:
			return line6;

		case _groupProductionInformation:
			return groupProductionInformation;

		case _chart2:
			return chart2;

		case _chart:
			return chart;
		default:

			// Unknown IDs, including the three non-persistent presentation IDs, return null here
			// instead of reaching the superclass.
			return null;
		}
	}

	/**
	 * Draws the parameter, variable, function and embedded-object markers at fixed editor
	 * coordinates, and only when not restricted to public elements. onClickModelAt hit-tests the
	 * same coordinates, so moving one marker means moving its click test too.
	 */
	public void drawModelElements(Panel _panel, Graphics2D _g, boolean _publicOnly){

		if(!_publicOnly)
			drawParameter(_panel, _g, -130, 520, 10, 0, "AGVulazX", AGVulazX, false, false);

		if(!_publicOnly)
			drawParameter(_panel, _g, -130, 540, 10, 0, "AGVY", AGVY, false, false);

		if(!_publicOnly)
			drawParameter(_panel, _g, -130, 560, 10, 0, "AGVizlazX", AGVizlazX, false, false);

		if(!_publicOnly)
			drawParameter(_panel, _g, -280, 520, 10, 0, "entryMagazineCoordX", entryMagazineCoordX, false, false);

		if(!_publicOnly)
			drawParameter(_panel, _g, -280, 540, 10, 0, "entryMagazineCoordY", entryMagazineCoordY, false, false);

		if(!_publicOnly)
			drawParameter(_panel, _g, -280, 560, 10, 0, "exitMagazineCoordX", exitMagazineCoordX, false, false);

		if(!_publicOnly)
			drawParameter(_panel, _g, -280, 580, 10, 0, "exitMagazineCoordY", exitMagazineCoordY, false, false);

		if(!_publicOnly)
			drawPlainVariable(_panel, _g, -280, 600, 10, 0, "productionSize", productionSize, false);

		if(!_publicOnly)
			drawPlainVariable(_panel, _g, -280, 620, 10, 0, "numFinishedParts", numFinishedParts, false);

		if(!_publicOnly)
			drawPlainVariable(_panel, _g, -160, 600, 10, 0, "productionSizeConst", productionSizeConst, false);

		if(!_publicOnly)
			drawPlainVariable(_panel, _g, -280, 430, 10, 0, "capacityOfAGV", capacityOfAGV, false);

		if(!_publicOnly)
			drawPlainVariable(_panel, _g, -280, 400, 10, 0, "partGroups", partGroups, false);

		if(!_publicOnly)
			drawPlainVariable(_panel, _g, -280, 650, 10, 0, "machineOrder", machineOrder, false);

		if(!_publicOnly)
			drawPlainVariable(_panel, _g, -130, 300, 10, 0, "PI", PI, true);

		if(!_publicOnly)
			drawPlainVariable(_panel, _g, -280, 470, 10, 0, "tabela", tabela, false);

		if(!_publicOnly)
			drawFunction(_panel, _g, -130, 420, 10, 0, "createStatusIndication");

		if(!_publicOnly)
			drawFunction(_panel, _g, -130, 460, 10, 0, "createPart");

		if(!_publicOnly)
			drawFunction(_panel, _g, -130, 480, 10, 0, "showStatistics");

		if(!_publicOnly)
			drawEmbeddedObjectModelDefault(_panel, _g, -130, 330, 10, 0, "AGV", AGV);

		if(!_publicOnly)
			drawEmbeddedObjectModelDefault(_panel, _g, -130, 350, 10, 0, "part", part);

		if(!_publicOnly)
			drawEmbeddedObjectModelDefault(_panel, _g, -130, 390, 10, 0, "statusIndication", statusIndication);
	}

	/**
	 * Hit-tests the markers drawn by drawModelElements in a fixed order, and the first match wins.
	 * Plain fields open an inspect window. The embedded objects open a browser on a double click
	 * and an inspect window otherwise. The part and statusIndication markers respond only when
	 * their lists are non-empty.
	 */
	public boolean onClickModelAt(Panel panel, double x, double y, int clickCount, boolean publicOnly){

		if(!publicOnly && modelElementContains(x, y, -130, 520)){

			panel.addInspect(-130, 520, this, "AGVulazX");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -130, 540)){

			panel.addInspect(-130, 540, this, "AGVY");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -130, 560)){

			panel.addInspect(-130, 560, this, "AGVizlazX");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 520)){

			panel.addInspect(-280, 520, this, "entryMagazineCoordX");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 540)){

			panel.addInspect(-280, 540, this, "entryMagazineCoordY");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 560)){

			panel.addInspect(-280, 560, this, "exitMagazineCoordX");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 580)){

			panel.addInspect(-280, 580, this, "exitMagazineCoordY");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 600)){

			panel.addInspect(-280, 600, this, "productionSize");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 620)){

			panel.addInspect(-280, 620, this, "numFinishedParts");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -160, 600)){

			panel.addInspect(-160, 600, this, "productionSizeConst");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 430)){

			panel.addInspect(-280, 430, this, "capacityOfAGV");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 400)){

			panel.addInspect(-280, 400, this, "partGroups");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 650)){

			panel.addInspect(-280, 650, this, "machineOrder");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -130, 300)){

			panel.addInspect(-130, 300, this, "PI");
			return true;
		}

		if(!publicOnly && modelElementContains(x, y, -280, 470)){

			panel.addInspect(-280, 470, this, "tabela");
			return true;
		}

		// The AGV marker has no publicOnly or emptiness test, so it responds in every mode.
		if(modelElementContains(x, y, -130, 330)){

			if(clickCount == 2)
				panel.browseEmbeddedObject(-130, 330, this, "AGV");
			else
				panel.addInspect(-130, 330, this, "AGV");

			return true;
		}

		if(!part.isEmpty() && modelElementContains(x, y, -130, 350)){

			if(clickCount == 2)
				panel.browseEmbeddedObject(-130, 350, this, "part");
			else
				panel.addInspect(-130, 350, this, "part");

			return true;
		}

		if(!statusIndication.isEmpty() && modelElementContains(x, y, -130, 390)){

			if(clickCount == 2)
				panel.browseEmbeddedObject(-130, 390, this, "statusIndication");
			else
				panel.addInspect(-130, 390, this, "statusIndication");

			return true;
		}

		return false;
	}

	/**
	 * Passes the engine, owner and collection to the superclass only. Everything else is built
	 * later in create().
	 */
	public Main(Engine engine, ActiveObject owner, ActiveObjectCollection<? extends Main> collection){

		super(engine, owner, collection);
		}

	/**
	 * The single embedded AGV, created in create() and started in start().
	 */
	public AGV AGV;

	/**
	 * Only the AGV is named here; the lists are named by the ActiveObjectCollection overload
	 * below.
	 */
	public String getNameOf(ActiveObject ao){

		if(ao == AGV)
			return "AGV";

		return null;
	}

	/**
	 * Builds everything before the run. The field initializers have already created the individual
	 * shapes, so the groups below can reference them. Charts must exist before groupStatistics
	 * wraps them, and groupStatistics must exist before presentation includes it. Embedded agents
	 * get their parameters and create() calls last, followed by assignInitialConditions and
	 * onCreate.
	 */
	public void create(){

		// The AGV is only instantiated here. Its parameters and create() run after the
		// presentation is built.
		AGV = instantiate_AGV_xjal();

		for(int i = 0; i < 0; i++)
			instantiate_part_xjal(i);

		for(int i = 0; i < 0; i++)
			instantiate_statusIndication_xjal(i);

		// The statistics window is built now but stays hidden until showStatistics.
		tabela = new PrikazPodataka();

		// One DataItem feeds the AGV bar. Each time the chart updates, the item pulls
		// _chart2_DataItem0Value.
		List<DataItem> _items = new ArrayList<DataItem>(1);
		_items.add(new DataItem(){

			public void update(){

				setValue(_chart2_DataItem0Value());
			}
		});
		List<String> _titles = new ArrayList<String>(1);
		_titles.add("AGV");
		List<Color> _colors = new ArrayList<Color>(1);
		_colors.add(UtilitiesColor.mediumBlue);

		// The AGV chart's value axis runs from 0.0 to 1.0, matching a dataset mean used as a
		// fraction.
		chart2 = new BarChart(this, true, -384, 199, 364, 70, null, null, 10, 40, 260, 20, UtilitiesColor.white, UtilitiesColor.black, UtilitiesColor.black, 84, 2, 3, 1, 0.0, 1.0, 0.59, 2, UtilitiesColor.darkGray, UtilitiesColor.gray, _items, _titles, _colors);

		// Nine DataItems, one per machine. The order of items, titles and colors must stay aligned
		// with status agent indexes 0..8.
		List<DataItem> _items1 = new ArrayList<DataItem>(9);
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem0Value());
			}
		});
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem1Value());
			}
		});
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem2Value());
			}
		});
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem3Value());
			}
		});
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem4Value());
			}
		});
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem5Value());
			}
		});
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem6Value());
			}
		});
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem7Value());
			}
		});
		_items1.add(new DataItem(){

			public void update(){

				setValue(_chart_DataItem8Value());
			}
		});
		// Bar titles for machines 1 to 9, in the same index order as the data items.
		List<String> _titles1 = new ArrayList<String>(9);
		_titles1.add("\u041c1");
		_titles1.add("\u041c2");
		_titles1.add("\u041c3");
		_titles1.add("\u041c4");
		_titles1.add("\u041c5");
		_titles1.add("M6");
		_titles1.add("M7");
		_titles1.add("M8");
		_titles1.add("M9");
		// Colors repeat the machine drawings' inner rectangles, for example fireBrick for machine
		// 1 and lime for machine 2, so bars match the floor plan.
		List<Color> _colors1 = new ArrayList<Color>(9);
		_colors1.add(UtilitiesColor.fireBrick);
		_colors1.add(UtilitiesColor.lime);
		_colors1.add(UtilitiesColor.cyan);
		_colors1.add(UtilitiesColor.magenta);
		_colors1.add(UtilitiesColor.gold);
		_colors1.add(UtilitiesColor.olive);
		_colors1.add(UtilitiesColor.navy);
		_colors1.add(UtilitiesColor.red);
		_colors1.add(UtilitiesColor.coral);

		// Machine chart, also scaled 0.0 to 1.0.
		chart = new BarChart(this, true, 0, 39, 335, 221, UtilitiesColor.silver, UtilitiesColor.black, 10, 10, 225, 181, UtilitiesColor.white, UtilitiesColor.black, UtilitiesColor.black, 80, 2, 3, 1, 0.0, 1.0, 0.8, 1, UtilitiesColor.darkGray, UtilitiesColor.darkGray, _items1, _titles1, _colors1);

		// Each machine group sets the block's position on the floor; its member shapes use
		// coordinates local to the group.
		groupMachineNo9 = new ShapeGroup(this, true, 195.0, 505.0, 0.0, new Object[]{text22, rectangle27, rectangle28, rectangle29, roundRectangle13, rectangle31, text34});

		groupMachineNo8 = new ShapeGroup(this, true, 460.0, 505.0, 0.0, new Object[]{text6, rectangle11, rectangle12, roundRectangle5, rectangle4, text35});

		groupMachineNo1 = new ShapeGroup(this, true, 650.0, 505.0, 0.0, new Object[]{text5, rectangle9, rectangle10, roundRectangle6, rectangle3, text36});

		// Rotated by PI, so this block appears turned 180 degrees about its origin at (910, 250).
		groupMachineNo4 = new ShapeGroup(this, true, 910.0, 250.0, PI, new Object[]{roundRectangle12, rectangle25, rectangle26, text21, rectangle24, text41});

		groupMachineNo2 = new ShapeGroup(this, true, 650.0, 60.0, 0.0, new Object[]{text8, roundRectangle9, rectangle15, rectangle16, rectangle6, text40});

		groupMachineNo3 = new ShapeGroup(this, true, 400.0, 60.0, 0.0, new Object[]{text17, rectangle21, roundRectangle11, rectangle22, rectangle23, text39});

		groupMachineNo7 = new ShapeGroup(this, true, 195.0, 60.0, 0.0, new Object[]{text7, rectangle14, roundRectangle8, rectangle5, rectangle13, text38});

		groupMachineNo6 = new ShapeGroup(this, true, 25.0, 150.0, 0.0, new Object[]{text9, rectangle18, roundRectangle7, rectangle7, rectangle17, text19});

		groupMachineNo5 = new ShapeGroup(this, true, 25.0, 300.0, 0.0, new Object[]{text11, roundRectangle10, rectangle8, rectangle19, rectangle20, text37});

		// The charts' own coordinates, such as chart2 at (-384, 199), are relative to this group's
		// origin at (925, 391).
		groupStatistics = new ShapeGroup(this, true, 925.0, 391.0, 0.0, new Object[]{text10, text12, chart2, chart});

		groupLane = new ShapeGroup(this, true, 135.0, 170.0, 0.0, new Object[]{rectangle, line12, line11, line13, line14, line10, line15, line8, line9, line2, line16, line17, line3, line, line33, line34, line4, line5, line19, line21, line22, line27, line29, line37, line38, line39, line40, line41, line42, line44, line45, line46, line47, line48, line49, line50, line51, line53, line1, line35, line36, line52, line43});

		groupStatus = new ShapeGroup(this, true, 14.0, 502.0, 0.0, new Object[]{text13, line18, text14, line20, text15});

		grupaIM = new ShapeGroup(this, true, 10.0, -95.0, 0.0, new Object[]{rectangle1, text, line30, line31, line32, line28});

		grupaUM = new ShapeGroup(this, true, 10.0, 30.0, 0.0, new Object[]{rectangle2, text1, line23, line24, line25, line26});

		// Nests the two magazine groups; their offsets are relative to (815, 370).
		groupMagazine = new ShapeGroup(this, true, 815.0, 370.0, 0.0, new Object[]{grupaIM, grupaUM});

		groupProductionInformation = new ShapeGroup(this, true, 15.0, 615.0, 0.0, new Object[]{line54, line60, line61, text26, text16, rectangle30, text23, rectangle34, text24, rectangle32, text25, rectangle33, line57, line56, line55, text20, text18, text27, text28, text29, text30, text31, text32, text33, line59, line58, line7, line6});

		// Root drawing. It mixes shape objects with the three integer IDs for replicated and
		// embedded shapes, which the engine resolves through the getShape* callbacks.
		presentation = new ShapeGroup(this, true, 0.0, 0.0, 0.0, new Object[]{button, groupMachineNo9, groupMachineNo8, groupMachineNo1, groupMachineNo4, groupMachineNo2, groupMachineNo3, groupMachineNo7, groupMachineNo6, groupMachineNo5, statusIndication_presentation, groupStatistics, groupLane, groupStatus, groupMagazine, AGV_Presentation, part_presentation, groupProductionInformation});

		// Empty icon group.
		icon = new ShapeGroup(this, true, 0.0, 0.0, 0.0, new Object[]{});

		// The AGV gets its default parameters and create() only after the presentation exists.
		setupParameters_AGV_xjal(AGV);
		create_AGV_xjal(AGV);

		// These loops cover whatever the list holds at this point; agents added later through
		// add_* set themselves up in those methods.
		for(int i = 0; i < part.size(); i++){

			setupParameters_part_xjal(part.get(i), i);
			create_part_xjal(part.get(i), i);
		}

		for(int i = 0; i < statusIndication.size(); i++){

			setupParameters_statusIndication_xjal(statusIndication.get(i), i);
			create_statusIndication_xjal(statusIndication.get(i), i);
		}

		// Initial conditions are assigned and onCreate is called only after every embedded agent
		// has been created.
		assignInitialConditions();
		onCreate();
	}

	/**
	 * Parts in creation order. instantiate_part_xjal appends to it, and remove_part takes parts
	 * out.
	 */
	public ActiveObjectArrayList<Part> part = new ActiveObjectArrayList<Part>();

	/**
	 * Names the two agent lists by identity, so only these exact list objects match.
	 */
	public String getNameOf(ActiveObjectCollection<?> aolist){

		if(aolist == part)
			return "part";

		if(aolist == statusIndication)
			return "statusIndication";

		return null;
	}

	/**
	 * Index is the list size before appending, so a new part gets the next free index. The part is
	 * set to defaults, created and started before it is returned, so callers set fields on a
	 * running agent.
	 */
	public Part add_part(){

		int index = part.size();
		Part object = instantiate_part_xjal(index);
		setupParameters_part_xjal(object, index);
		create_part_xjal(object, index);
		object.start();
		return object;
	}

	/**
	 * Sets fields directly and skips setupParameters_part_xjal, so no default overwrites these
	 * arguments before create().
	 */
	public Part add_part(double x, double y, int machineOrder, String command, int partSeries, PartGroup partGroup){

		int index = part.size();
		Part object = instantiate_part_xjal(index);

		object.x = x;
		object.y = y;
		object.machineOrder = machineOrder;
		object.command = command;
		object.partSeries = partSeries;
		object.partGroup = partGroup;

		create_part_xjal(object, index);
		object.start();
		return object;
	}

	/**
	 * Returns false and does nothing more when the part is not in the list; otherwise it removes
	 * the part and marks it destroyed.
	 */
	public boolean remove_part(Part object){

		if(!part._remove(object))
			return false;

		object.setDestroyed();
		return true;
	}

	/**
	 * Builds the part with this agent as owner and appends it to part before any parameter is set.
	 */
	private Part instantiate_part_xjal(int index){

		Part object = new Part(getEngine(), this, part);
		part._add(object);
		return object;
	}

	/**
	 * Copies each default value from the part's own _*_DefaultValue_xjal methods.
	 */
	private void setupParameters_part_xjal(Part object, int index){

		object.x = object._x_DefaultValue_xjal();

		object.y = object._y_DefaultValue_xjal();

		object.machineOrder = object._machineOrder_DefaultValue_xjal();

		object.command = object._command_DefaultValue_xjal();

		object.partSeries = object._partSeries_DefaultValue_xjal();

		object.partGroup = object._partGroup_DefaultValue_xjal();
	}

	private void create_part_xjal(Part object, int index){

		object.create();
	}

	/**
	 * Status agents in creation order. The charts and showStatistics read index i as machine i, so
	 * the order of the createStatusIndication calls in onStartup must not change.
	 */
	public ActiveObjectArrayList<StatusIndication> statusIndication = new ActiveObjectArrayList<StatusIndication>();

	/**
	 * Same sequence as add_part: append, set defaults, create, start.
	 */
	public StatusIndication add_statusIndication(){

		int index = statusIndication.size();
		StatusIndication object = instantiate_statusIndication_xjal(index);
		setupParameters_statusIndication_xjal(object, index);
		create_statusIndication_xjal(object, index);
		object.start();
		return object;
	}

	/**
	 * Full-argument variant that skips the default setup. idx and productionSize are doubles here,
	 * while createStatusIndication passes ints through the setters.
	 */
	public StatusIndication add_statusIndication(int x, int y, int POx, int POy, int KOx, int KOy, int currentCycle, double idx, int uKx, int uKy, int iKx, int iKy, double productionSize, int ix, int iy){

		int index = statusIndication.size();
		StatusIndication object = instantiate_statusIndication_xjal(index);

		object.x = x;
		object.y = y;
		object.POx = POx;
		object.POy = POy;
		object.KOx = KOx;
		object.KOy = KOy;
		object.currentCycle = currentCycle;
		object.idx = idx;
		object.uKx = uKx;
		object.uKy = uKy;
		object.iKx = iKx;
		object.iKy = iKy;
		object.productionSize = productionSize;
		object.ix = ix;
		object.iy = iy;

		create_statusIndication_xjal(object, index);
		object.start();
		return object;
	}

	/**
	 * Returns false when the object is not in the list. Removing an entry shifts the later
	 * indexes, and with them the rows and bars that read by index.
	 */
	public boolean remove_statusIndication(StatusIndication object){

		if(!statusIndication._remove(object))
			return false;

		object.setDestroyed();
		return true;
	}

	/**
	 * Appends to statusIndication before any parameter is set.
	 */
	private StatusIndication instantiate_statusIndication_xjal(int index){

		StatusIndication object = new StatusIndication(getEngine(), this, statusIndication);
		statusIndication._add(object);
		return object;
	}

	private void setupParameters_statusIndication_xjal(StatusIndication object, int index){

		object.x = object._x_DefaultValue_xjal();

		object.y = object._y_DefaultValue_xjal();

		object.POx = object._POx_DefaultValue_xjal();

		object.POy = object._POy_DefaultValue_xjal();

		object.KOx = object._KOx_DefaultValue_xjal();

		object.KOy = object._KOy_DefaultValue_xjal();

		object.currentCycle = object._currentCycle_DefaultValue_xjal();

		object.idx = object._idx_DefaultValue_xjal();

		object.uKx = object._uKx_DefaultValue_xjal();

		object.uKy = object._uKy_DefaultValue_xjal();

		object.iKx = object._iKx_DefaultValue_xjal();

		object.iKy = object._iKy_DefaultValue_xjal();

		object.productionSize = object._productionSize_DefaultValue_xjal();

		object.ix = object._ix_DefaultValue_xjal();

		object.iy = object._iy_DefaultValue_xjal();
	}

	private void create_statusIndication_xjal(StatusIndication object, int index){

		object.create();
	}

	/**
	 * Starts both chart refresh events, then the AGV and every embedded agent already in the
	 * lists, then onStartup. Agents that onStartup adds are started by add_* itself, since these
	 * loops have already finished.
	 */
	public void start(){

		_chart2_autoUpdateEvent_xjal.start();
		_chart_autoUpdateEvent_xjal.start();
		AGV.start();

		for(ActiveObject embeddedObject : part)
			embeddedObject.start();

		for(ActiveObject embeddedObject : statusIndication)
			embeddedObject.start();

		// onStartup runs last, so the AGV is already running when the first parts are created.
		onStartup();
	}

	/**
	 * Resets the shared static state, creates the nine status agents and launches the first group
	 * of parts. Because most of these fields are static, running it again resets values seen by
	 * all instances.
	 */
	public void onStartup(){

		super.onStartup();

		// AGV capacity and the four series sizes all come from Simulation's static fields.
		capacityOfAGV = Simulation.capacityOfAGV;

		partGroups = new ArrayList<PartGroup>();

		// New array, so all four finished counts start at 0.
		numFinishedParts = new int[4];

		// Series sizes indexed 0..3, matching the part colors red, blue, yellow and gray.
		productionSize = new int[4];
		productionSize[0] = Simulation.ammountOfProduction1;
		productionSize[1] = Simulation.ammountOfProduction2;
		productionSize[2] = Simulation.ammountOfProduction3;
		productionSize[3] = Simulation.ammountOfProduction4;

		// Snapshot of the starting sizes, for showStatistics.
		productionSizeConst = new int[4];
		productionSizeConst[0] = productionSize[0];
		productionSizeConst[1] = productionSize[1];
		productionSizeConst[2] = productionSize[2];
		productionSizeConst[3] = productionSize[3];

		// One value per series; createPart passes machineOrder[serija] to every part of that
		// series.
		machineOrder = new int[4];
		machineOrder[0] = 342;
		machineOrder[1] = 57;
		machineOrder[2] = 32;
		machineOrder[3] = 9;

		//Mašine

		createStatusIndication(700, 485, 0, 730, 450, 670, 450, 730, 520, 670, 520, 670, 450, 0);
		// Creates the second machine with idx 1; its production size is the sum of series 0 and 2,
		// like the next call's. Each call's index matches its position in the list.
		createStatusIndication(700, 135, 1, 670, 100, 730, 100, 670, 135, 730, 135, 730, 170, productionSize[0] + productionSize[2]);
		createStatusIndication(450, 135, 2, 420, 100, 480, 100, 420, 135, 480, 135, 480, 170, productionSize[0] + productionSize[2]);
		createStatusIndication(835, 200, 3, 870, 170, 870, 230, 835, 170, 835, 230, 790, 230, productionSize[0]);
		createStatusIndication(100, 350, 4, 65, 380, 65, 320, 100, 380, 100, 320, 135, 320, productionSize[1]);
		createStatusIndication(100, 200, 5, 65, 230, 65, 170, 100, 230, 100, 170, 135, 170, productionSize[1]);
		createStatusIndication(245, 135, 6, 215, 100, 275, 100, 215, 135, 275, 135, 275, 170, productionSize[1]);
		createStatusIndication(510, 485, 7, 540, 450, 480, 450, 540, 520, 480, 520, 480, 450, 0);
		createStatusIndication(245, 485, 8, 275, 520, 215, 520, 275, 485, 215, 485, 215, 450, productionSize[3]);

		//Pripremni deo simulacije:

		// pick a random series that still has parts to produce
		int serija = (int) (Math.random() * 4);

		// Draws 0..3 again while the drawn series has nothing left. At least one of the four sizes
		// must be positive, or this loop never ends.
		while (productionSize[serija] <= 0){

			serija = (int) (Math.random() * 4);
		}

		PartGroup pg = new PartGroup();

		// Takes the smaller of the series size and AGV capacity. For example, 7 parts with
		// capacity 5 gives 5 parts now, and 3 parts with capacity 5 gives 3.
		int limit = productionSize[serija] < capacityOfAGV ? productionSize[serija] : capacityOfAGV;

		// Each branch differs only in color: series 0 red, 1 blue, 2 yellow, 3 gray. All parts
		// start at (845, 450).
		if (serija == 0){

			for (int i = 0; i < limit; i++)
				createPart(845, 450, serija, machineOrder[serija], pg, Color.RED);
		}else if (serija == 1){

			for (int i = 0; i < limit; i++)
				createPart(845, 450, serija, machineOrder[serija], pg, Color.BLUE);
		}else if (serija == 2){

			for (int i = 0; i < limit; i++)
				createPart(845, 450, serija, machineOrder[serija], pg, Color.YELLOW);
		}else if (serija == 3){

			for (int i = 0; i < limit; i++)
				createPart(845, 450, serija, machineOrder[serija], pg, Color.GRAY);
		}

		// The group is recorded and then notified only after all its parts exist, so every part
		// receives the message.
		partGroups.add(pg);
		// Sends the group's parts the message "part creation done" with a null second argument.
		pg.notifyParts("part creation done", null);
	}

	/**
	 * Lists the AGV and the two collections, in that order, for the engine.
	 */
	public List<Object> getEmbeddedObjects(){

		LinkedList<Object> list = new LinkedList<Object>();
		list.add(AGV);
		list.add(part);
		list.add(statusIndication);
		return list;
	}

	/**
	 * Runs the superclass first, then the chart events, the AGV and each agent in both lists.
	 */
	public void onDestroy(){

		super.onDestroy();
		_chart2_autoUpdateEvent_xjal.onDestroy();
		_chart_autoUpdateEvent_xjal.onDestroy();
		AGV.onDestroy();

		for(ActiveObject embeddedObject : part)
			embeddedObject.onDestroy();

		for(ActiveObject embeddedObject : statusIndication)
			embeddedObject.onDestroy();
	}

	/**
	 * The two chart refresh events; the getNameOf, getModeOf, getFirstOccurrenceTime,
	 * evaluateTimeoutOf and executeActionOf overloads below tell them apart by identity.
	 */
	public EventTimeout _chart2_autoUpdateEvent_xjal = new EventTimeout(this);

	public EventTimeout _chart_autoUpdateEvent_xjal = new EventTimeout(this);

	public String getNameOf(EventTimeout _e){

		if(_e == _chart2_autoUpdateEvent_xjal)

			return "chart2 auto update event";

		if(_e == _chart_autoUpdateEvent_xjal)

			return "chart auto update event";

		return super.getNameOf(_e);
	}

	/**
	 * Both events report mode 1; any other event goes to the superclass.
	 */
	public int getModeOf(EventTimeout _e){

		if(_e == _chart2_autoUpdateEvent_xjal)

			return 1;

		if(_e == _chart_autoUpdateEvent_xjal)

			return 1;

		return super.getModeOf(_e);
	}

	/**
	 * Both events first fire at the engine's start time.
	 */
	public double getFirstOccurrenceTime(EventTimeout _e){

		if(_e == _chart2_autoUpdateEvent_xjal)

			return getEngine().getStartTime();

		if(_e == _chart_autoUpdateEvent_xjal)

			return getEngine().getStartTime();

		return super.getFirstOccurrenceTime(_e);
	}

	/**
	 * A timeout of 1.0 refreshes both charts once per model time unit.
	 */
	public double evaluateTimeoutOf(EventTimeout _e){

		if(_e == _chart2_autoUpdateEvent_xjal)

			return 1.0;

		if(_e == _chart_autoUpdateEvent_xjal)

			return 1.0;

		return super.evaluateTimeoutOf(_e);
	}

	/**
	 * Each event refreshes only its own chart, and returns early so the superclass sees only other
	 * events.
	 */
	public void executeActionOf(EventTimeout _e){

		if(_e == _chart2_autoUpdateEvent_xjal){
			{
				chart2.updateData();
			}

			return;
		}

		if(_e == _chart_autoUpdateEvent_xjal){
			{
				chart.updateData();
			}

			return;
		}

		super.executeActionOf(_e);
	}

	/**
	 * The AGV has no collection (null), unlike parts and status agents.
	 */
	private AGV instantiate_AGV_xjal(){

		AGV object = new AGV(getEngine(), this, null);
		return object;
	}

	/**
	 * Fills every AGV parameter from the AGV's own default methods before create().
	 */
	private void setupParameters_AGV_xjal(AGV object){

		object.velocity = object._velocity_DefaultValue_xjal();

		object.command = object._command_DefaultValue_xjal();

		object.pathMsgs = object._pathMsgs_DefaultValue_xjal();

		object.currentPosition = object._currentPosition_DefaultValue_xjal();

		object.path = object._path_DefaultValue_xjal();

		object.endCoordX = object._endCoordX_DefaultValue_xjal();

		object.endCoordY = object._endCoordY_DefaultValue_xjal();

		object.finalPosition = object._finalPosition_DefaultValue_xjal();

		object.caller = object._caller_DefaultValue_xjal();

		object.wait = object._wait_DefaultValue_xjal();

		object.onlyOneMovement = object._onlyOneMovement_DefaultValue_xjal();
	}

	private void create_AGV_xjal(AGV object){

		object.create();
	}

	/**
	 * Default value for AGVulazX; the other _*_DefaultValue_xjal methods below follow the same
	 * form.
	 */
	public int _AGVulazX_DefaultValue_xjal(){

		return 790;
	}

	/**
	 * Does nothing when the value is unchanged. Otherwise it stores the value and fires the field
	 * hook, then onChange. The remaining setters follow the same pattern.
	 */
	public void set_AGVulazX(int AGVulazX){

		if(AGVulazX == this.AGVulazX)
			return;

		this.AGVulazX = AGVulazX;
		onChange_AGVulazX();
		onChange();
	}

	/**
	 * Empty per-field change hook, called before the general onChange.
	 */
	void onChange_AGVulazX(){
	}

	public int _AGVY_DefaultValue_xjal(){

		return 450;
	}

	public void set_AGVY(int AGVY){

		if(AGVY == this.AGVY)
			return;

		this.AGVY = AGVY;
		onChange_AGVY();
		onChange();
	}

	void onChange_AGVY(){
	}

	public int _AGVizlazX_DefaultValue_xjal(){

		return 135;
	}

	public void set_AGVizlazX(int AGVizlazX){

		if(AGVizlazX == this.AGVizlazX)
			return;

		this.AGVizlazX = AGVizlazX;
		onChange_AGVizlazX();
		onChange();
	}

	void onChange_AGVizlazX(){
	}

	public int _entryMagazineCoordX_DefaultValue_xjal(){

		return 855;
	}

	public void set_entryMagazineCoordX(int entryMagazineCoordX){

		if(entryMagazineCoordX == this.entryMagazineCoordX)
			return;

		this.entryMagazineCoordX = entryMagazineCoordX;
		onChange_entryMagazineCoordX();
		onChange();
	}

	void onChange_entryMagazineCoordX(){
	}

	public int _entryMagazineCoordY_DefaultValue_xjal(){

		return 450;
	}

	public void set_entryMagazineCoordY(int entryMagazineCoordY){

		if(entryMagazineCoordY == this.entryMagazineCoordY)
			return;

		this.entryMagazineCoordY = entryMagazineCoordY;
		onChange_entryMagazineCoordY();
		onChange();
	}

	void onChange_entryMagazineCoordY(){
	}

	public int _exitMagazineCoordX_DefaultValue_xjal(){

		return 855;
	}

	public void set_exitMagazineCoordX(int exitMagazineCoordX){

		if(exitMagazineCoordX == this.exitMagazineCoordX)
			return;

		this.exitMagazineCoordX = exitMagazineCoordX;
		onChange_exitMagazineCoordX();
		onChange();
	}

	void onChange_exitMagazineCoordX(){
	}

	public int _exitMagazineCoordY_DefaultValue_xjal(){

		return 200;
	}

	public void set_exitMagazineCoordY(int exitMagazineCoordY){

		if(exitMagazineCoordY == this.exitMagazineCoordY)
			return;

		this.exitMagazineCoordY = exitMagazineCoordY;
		onChange_exitMagazineCoordY();
		onChange();
	}

	void onChange_exitMagazineCoordY(){
	}
	
}
