/*
 * Stand-in for the AnyLogic runtime: the colours the model names, by their web names. controlDefault is
 * Swing's control colour; transparent has alpha 0.
 */
package com.xj.anylogic.engine.presentation;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Only these colours exist in this stub, while AnyLogic's UtilitiesColor defines the whole set of
 * web colour names, such as aliceBlue.
 */
public class UtilitiesColor {

	public static final Color black = new Color(0, 0, 0);
	public static final Color blue = new Color(0, 0, 255);
	public static final Color coral = new Color(255, 127, 80);
	public static final Color cyan = new Color(0, 255, 255);
	public static final Color darkGray = new Color(169, 169, 169);
	public static final Color dimGray = new Color(105, 105, 105);
	public static final Color dodgerBlue = new Color(30, 144, 255);
	public static final Color fireBrick = new Color(178, 34, 34);
	public static final Color ghostWhite = new Color(248, 248, 255);
	public static final Color gold = new Color(255, 215, 0);
	public static final Color GOLD = gold;
	public static final Color gray = new Color(128, 128, 128);
	public static final Color greenYellow = new Color(173, 255, 47);
	public static final Color lime = new Color(0, 255, 0);
	public static final Color magenta = new Color(255, 0, 255);
	public static final Color mediumBlue = new Color(0, 0, 205);
	public static final Color navy = new Color(0, 0, 128);
	public static final Color olive = new Color(128, 128, 0);
	public static final Color red = new Color(255, 0, 0);
	public static final Color seaShell = new Color(255, 245, 238);
	public static final Color silver = new Color(192, 192, 192);
	public static final Color white = new Color(255, 255, 255);
	public static final Color yellow = new Color(255, 255, 0);
	public static final Color controlDefault = new Color(UIManager.getColor("control").getRGB());
	public static final Color transparent = new Color(0, 0, 0, 0);
}
