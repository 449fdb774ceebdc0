/*
 * Models one machine's status for a simulation agent: three statecharts react to string messages
 * from parts and other agents, a rounded rectangle shows the state by its fill colour, and a
 * dataset logs 1 while working and 0 otherwise. The main statechart runs initial, notWorking,
 * partEntering, working, partWaitingOnExit and back to notWorking, and ends in finalState once
 * enough parts are finished or a "not working" message arrives. exitControl and entryControl each
 * toggle between an empty and a full state. Every setter that changes a value calls onChange,
 * which passes the notice to all three statecharts, and enterState and exitState serve all three
 * through shared state ids.
 */
package telviLix;

import com.xj.anylogic.engine.presentation.ShapeGroup;

/**
 * Each instance owns its own statecharts, transitions, dataset and shape; only the state ids,
 * shape ids and drawing coordinates are static.
 */
public class StatusIndication extends com.xj.anylogic.engine.Agent
{
	/**
	 * Passes engine, owner and collection straight to the agent base; variables and shapes are set
	 * up later in create and onStartup, not here.
	 */
	public StatusIndication(  final com.xj.anylogic.engine.Engine engine,
	                          final com.xj.anylogic.engine.ActiveObject owner,
	                          final com.xj.anylogic.engine.ActiveObjectCollection<? extends telviLix.StatusIndication> collection)
	{
		super( engine, owner, collection );
	}

	/**
	 * Each _..._DefaultValue_xjal method gives the starting value of the matching field: 0 for the
	 * ints and 0.0 for the doubles idx and productionSize.
	 */
	public int _x_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int x;
	
	/**
	 * Equal values return early, so onChange_x and the shared onChange run only on a real change;
	 * for example set_x(5) when x is 5 does nothing, while set_x(6) assigns and then notifies.
	 * Writing the public field directly bypasses both hooks.
	 */
	public void set_x( int new_x )
	{
		if ( new_x == this.x )
			return;
		
		this.x = new_x;
		onChange_x();
		onChange();
	}
	
	/**
	 * Empty per-field hook that the setter calls before the shared onChange; the same
	 * setter-and-hook pattern repeats for every parameter below.
	 */
	void onChange_x()
	{
	}

	public int _y_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int y;
	
	public void set_y( int new_y )
	{
		if ( new_y == this.y )
			return;
		
		this.y = new_y;
		onChange_y();
		onChange();
	}
	
	void onChange_y()
	{
	}

	public int _POx_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int POx;
	
	public void set_POx( int new_POx )
	{
		if ( new_POx == this.POx )
			return;
		
		this.POx = new_POx;
		onChange_POx();
		onChange();
	}
	
	void onChange_POx()
	{
	}

	public int _POy_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int POy;
	
	public void set_POy( int new_POy )
	{
		if ( new_POy == this.POy )
			return;
		
		this.POy = new_POy;
		onChange_POy();
		onChange();
	}
	
	void onChange_POy()
	{
	}

	public int _KOx_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int KOx;
	
	public void set_KOx( int new_KOx )
	{
		if ( new_KOx == this.KOx )
			return;
		
		this.KOx = new_KOx;
		onChange_KOx();
		onChange();
	}
	
	void onChange_KOx()
	{
	}

	public int _KOy_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int KOy;
	
	public void set_KOy( int new_KOy )
	{
		if ( new_KOy == this.KOy )
			return;
		
		this.KOy = new_KOy;
		onChange_KOy();
		onChange();
	}
	
	void onChange_KOy()
	{
	}

	public int _currentCycle_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int currentCycle;
	
	public void set_currentCycle( int new_currentCycle )
	{
		if ( new_currentCycle == this.currentCycle )
			return;
		
		this.currentCycle = new_currentCycle;
		onChange_currentCycle();
		onChange();
	}
	
	void onChange_currentCycle()
	{
	}

	/**
	 * idx is compared with exact values elsewhere: 0.0 and 7.0 on entry to notWorking, and 4.0 and
	 * 5.0 on entry to partWaitingOnExit.
	 */
	public double _idx_DefaultValue_xjal()
	{
		return 0.0;
	}
	
	public double idx;
	
	/**
	 * Exact double equality decides the early return, so setting 4.0 over 4.0 is ignored, but any
	 * different value notifies the statecharts.
	 */
	public void set_idx( double new_idx )
	{
		if ( new_idx == this.idx )
			return;
		
		this.idx = new_idx;
		onChange_idx();
		onChange();
	}
	
	void onChange_idx()
	{
	}

	public int _uKx_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int uKx;
	
	public void set_uKx( int new_uKx )
	{
		if ( new_uKx == this.uKx )
			return;
		
		this.uKx = new_uKx;
		onChange_uKx();
		onChange();
	}
	
	void onChange_uKx()
	{
	}

	public int _uKy_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int uKy;
	
	public void set_uKy( int new_uKy )
	{
		if ( new_uKy == this.uKy )
			return;
		
		this.uKy = new_uKy;
		onChange_uKy();
		onChange();
	}
	
	void onChange_uKy()
	{
	}

	public int _iKx_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int iKx;
	
	public void set_iKx( int new_iKx )
	{
		if ( new_iKx == this.iKx )
			return;
		
		this.iKx = new_iKx;
		onChange_iKx();
		onChange();
	}
	
	void onChange_iKx()
	{
	}

	public int _iKy_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int iKy;
	
	public void set_iKy( int new_iKy )
	{
		if ( new_iKy == this.iKy )
			return;
		
		this.iKy = new_iKy;
		onChange_iKy();
		onChange();
	}
	
	void onChange_iKy()
	{
	}

	/**
	 * Target that transition11 compares with finishedPartsCounter; an int counter of 10 equals
	 * 10.0 after widening, which moves the main statechart to finalState.
	 */
	public double _productionSize_DefaultValue_xjal()
	{
		return 0.0;
	}
	
	public double productionSize;
	
	public void set_productionSize( double new_productionSize )
	{
		if ( new_productionSize == this.productionSize )
			return;
		
		this.productionSize = new_productionSize;
		onChange_productionSize();
		onChange();
	}
	
	void onChange_productionSize()
	{
	}

	public int _ix_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int ix;
	
	public void set_ix( int new_ix )
	{
		if ( new_ix == this.ix )
			return;
		
		this.ix = new_ix;
		onChange_ix();
		onChange();
	}
	
	void onChange_ix()
	{
	}

	public int _iy_DefaultValue_xjal()
	{
		return 0;
	}
	
	public int iy;
	
	public void set_iy( int new_iy )
	{
		if ( new_iy == this.iy )
			return;
		
		this.iy = new_iy;
		onChange_iy();
		onChange();
	}
	
	void onChange_iy()
	{
	}

	/**
	 * When non-null, currentPart is sent "exit empty" each time exitControl goes from exitFull
	 * back to exitEmpty.
	 */
	public Part currentPart;

	/**
	 * Raised on each entry into partWaitingOnExit, and also by the paired machine when idx is 4 or
	 * 5; its value is what transition11 tests.
	 */
	public int finishedPartsCounter;

	/**
	 * When non-null, this agent is cast to Part and sent "masina slobodna" on every entry into
	 * notWorking, so it must hold a Part.
	 */
	public com.xj.anylogic.engine.Agent callerOnEnter;

	/**
	 * Holds -1.0 from create until finalState stores the model time at which the machine stopped.
	 */
	public double workingTime;

	/**
	 * Queue of waiting agents, each cast to Part; entryEmpty releases them one at a time from
	 * index 0.
	 */
	public java.util.ArrayList<com.xj.anylogic.engine.Agent> callerFromOtherMachine;

	/**
	 * Set to null in create; shown on the canvas and in the inspect panel.
	 */
	public PartGroup partGroupOnExit;

	/**
	 * Shape group holding roundRectangle and following the agent's shape position; built in
	 * create.
	 */
	ShapeGroup presentation;

	ShapeGroup icon;

	/**
	 * Shape ids looked up by getPersistentShape: 1, 0 and -1 map to roundRectangle, presentation
	 * and icon.
	 */
	static final int _roundRectangle = 1;

	static final int _presentation = 0;

	static final int _icon = -1;

	/**
	 * Any id other than 1, 0 or -1 returns null.
	 */
	public Object getPersistentShape( int shapeId )
	{
		switch( shapeId )
		{
			case _roundRectangle :
				return roundRectangle;
			case _presentation :
				return presentation;
			case _icon :
				return icon;
			default :
				return null;
		}
	}

	/**
	 * Time-stamped 0/1 series: 0 is added when the main statechart starts and on leaving working,
	 * 1 on entering working; the auto update event calls update once per time unit.
	 */
	public com.xj.anylogic.engine.analysis.StatisticsContinuous dataset = new com.xj.anylogic.engine.analysis.StatisticsContinuous();

	/**
	 * Draws states, entry points, transitions, parameters, variables and the dataset only when
	 * publicOnly is false, so a public-only view shows none of them. Each x,y here matches the
	 * point tested in onClickModelAt, so clicking a drawn element opens an inspect window at the
	 * same spot.
	 */
	public void drawModelElements( com.xj.anylogic.engine.presentation.Panel _panel, java.awt.Graphics2D g, boolean publicOnly )
	{
		if ( !publicOnly )
			drawState( _panel, g, 330, -310, 100, 30, 10, 10, "initial", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, initial, statechart );
		if ( !publicOnly )
			drawState( _panel, g, 330, -250, 100, 30, 10, 10, "notWorking", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, notWorking, statechart );
		if ( !publicOnly )
			drawState( _panel, g, 330, -130, 100, 30, 10, 10, "working", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, working, statechart );
		if ( !publicOnly )
			drawState( _panel, g, 330, -190, 100, 30, 0, 10, "partWaitingOnExit", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, partWaitingOnExit, statechart );
		if ( !publicOnly )
			drawFinalState( _panel, g, 510, -230, 10, 0, null, finalState, statechart );
		if ( !publicOnly )
			drawState( _panel, g, 220, -210, 100, 30, 10, 10, "partEntering", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, partEntering, statechart );
		if ( !publicOnly )
			drawStatechartEntryPoint( _panel, g, 380, -330, 380, -310, 390, -330, "statechart", statechart );
		// Each transition reads its polyline from the static _transitionN_points arrays near the
		// end of the class.
		if ( !publicOnly )
			drawTransition( _panel, g, _transition_pointsX, _transition_pointsY, 390, -280, null, transition );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition3_pointsX, _transition3_pointsY, 340, -230, null, transition3 );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition2_pointsX, _transition2_pointsY, 410, -190, null, transition2 );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition10_pointsX, _transition10_pointsY, 410, -130, null, transition10 );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition11_pointsX, _transition11_pointsY, 440, -230, null, transition11 );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition12_pointsX, _transition12_pointsY, 440, -240, null, transition12 );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition1_pointsX, _transition1_pointsY, 300, -180, null, transition1 );
		// exitControl and entryControl are laid out to the right of the main statechart, each with
		// its own entry point.
		if ( !publicOnly )
			drawState( _panel, g, 550, -310, 100, 30, 10, 10, "exitEmpty", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, exitEmpty, exitControl );
		if ( !publicOnly )
			drawState( _panel, g, 550, -250, 100, 30, 10, 10, "exitFull", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, exitFull, exitControl );
		if ( !publicOnly )
			drawStatechartEntryPoint( _panel, g, 590, -350, 590, -310, 600, -350, "exitControl", exitControl );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition6_pointsX, _transition6_pointsY, 580, -280, null, transition6 );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition7_pointsX, _transition7_pointsY, 640, -250, null, transition7 );
		if ( !publicOnly )
			drawState( _panel, g, 690, -310, 100, 30, 10, 10, "entryEmpty", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, entryEmpty, entryControl );
		if ( !publicOnly )
			drawState( _panel, g, 690, -250, 100, 30, 10, 10, "entryFull", com.xj.anylogic.engine.presentation.UtilitiesColor.GOLD, entryFull, entryControl );
		if ( !publicOnly )
			drawStatechartEntryPoint( _panel, g, 730, -350, 730, -310, 740, -350, "entryControl", entryControl );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition8_pointsX, _transition8_pointsY, 720, -280, null, transition8 );
		if ( !publicOnly )
			drawTransition( _panel, g, _transition9_pointsX, _transition9_pointsY, 780, -250, null, transition9 );
		// Parameters sit in rows along the bottom and left, plain variables and the dataset in the
		// column at x 130, apart from partGroupOnExit at x 10.
		if ( !publicOnly )
			drawParameter( _panel, g, 10, -60, 10, 0, "x", x, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 10, -40, 10, 0, "y", y, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 70, -60, 10, 0, "POx", POx, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 70, -40, 10, 0, "POy", POy, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 140, -60, 10, 0, "KOx", KOx, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 140, -40, 10, 0, "KOy", KOy, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 10, -140, 10, 0, "currentCycle", currentCycle, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 10, -180, 10, 0, "idx", idx, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 310, -60, 10, 0, "uKx", uKx, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 310, -40, 10, 0, "uKy", uKy, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 370, -60, 10, 0, "iKx", iKx, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 370, -40, 10, 0, "iKy", iKy, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 10, -200, 10, 0, "productionSize", productionSize, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 420, -60, 10, 0, "ix", ix, false, false );
		if ( !publicOnly )
			drawParameter( _panel, g, 420, -40, 10, 0, "iy", iy, false, false );
		if ( !publicOnly )
			drawPlainVariable( _panel, g, 130, -180, 10, 0, "currentPart", currentPart, false );
		if ( !publicOnly )
			drawPlainVariable( _panel, g, 130, -250, 10, 0, "finishedPartsCounter", finishedPartsCounter, false );
		if ( !publicOnly )
			drawPlainVariable( _panel, g, 130, -120, 10, 0, "callerOnEnter", callerOnEnter, false );
		if ( !publicOnly )
			drawPlainVariable( _panel, g, 130, -230, 10, 0, "workingTime", workingTime, false );
		if ( !publicOnly )
			drawPlainVariable( _panel, g, 130, -100, 10, 0, "callerFromOtherMachine", callerFromOtherMachine, false );
		if ( !publicOnly )
			drawPlainVariable( _panel, g, 10, -240, 10, 0, "partGroupOnExit", partGroupOnExit, false );
		if ( !publicOnly )
			drawDataset( _panel, g, 130, -210, 10, 0, "dataset", dataset );
	}

	/**
	 * Tests the elements in a fixed order and stops at the first hit, adding an inspect window at
	 * that element's coordinates and returning true; false means nothing here was hit or
	 * publicOnly is set.
	 */
	public boolean onClickModelAt( com.xj.anylogic.engine.presentation.Panel panel, double mouseX, double mouseY, int numberOfClicks, boolean publicOnly )
	{
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 10, -60 ) )
		{
			panel.addInspect( 10.0, -60.0, this, "x" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 10, -40 ) )
		{
			panel.addInspect( 10.0, -40.0, this, "y" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 70, -60 ) )
		{
			panel.addInspect( 70.0, -60.0, this, "POx" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 70, -40 ) )
		{
			panel.addInspect( 70.0, -40.0, this, "POy" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 140, -60 ) )
		{
			panel.addInspect( 140.0, -60.0, this, "KOx" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 140, -40 ) )
		{
			panel.addInspect( 140.0, -40.0, this, "KOy" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 10, -140 ) )
		{
			panel.addInspect( 10.0, -140.0, this, "currentCycle" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 10, -180 ) )
		{
			panel.addInspect( 10.0, -180.0, this, "idx" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 310, -60 ) )
		{
			panel.addInspect( 310.0, -60.0, this, "uKx" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 310, -40 ) )
		{
			panel.addInspect( 310.0, -40.0, this, "uKy" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 370, -60 ) )
		{
			panel.addInspect( 370.0, -60.0, this, "iKx" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 370, -40 ) )
		{
			panel.addInspect( 370.0, -40.0, this, "iKy" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 10, -200 ) )
		{
			panel.addInspect( 10.0, -200.0, this, "productionSize" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 420, -60 ) )
		{
			panel.addInspect( 420.0, -60.0, this, "ix" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 420, -40 ) )
		{
			panel.addInspect( 420.0, -40.0, this, "iy" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 130, -180 ) )
		{
			panel.addInspect( 130.0, -180.0, this, "currentPart" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 130, -250 ) )
		{
			panel.addInspect( 130.0, -250.0, this, "finishedPartsCounter" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 130, -120 ) )
		{
			panel.addInspect( 130.0, -120.0, this, "callerOnEnter" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 130, -230 ) )
		{
			panel.addInspect( 130.0, -230.0, this, "workingTime" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 130, -100 ) )
		{
			panel.addInspect( 130.0, -100.0, this, "callerFromOtherMachine" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 10, -240 ) )
		{
			panel.addInspect( 10.0, -240.0, this, "partGroupOnExit" );
			return true;
		}
		if ( !publicOnly && modelElementContains( mouseX, mouseY, 130, -210 ) )
		{
			panel.addInspect( 130.0, -210.0, this, "dataset" );
			return true;
		}
		return false;
	}

	/**
	 * Sets variable defaults, builds the shape groups, then runs assignInitialConditions and
	 * onCreate; callerFromOtherMachine stays null until onStartup replaces it.
	 */
	public void create()
	{
		callerOnEnter = null;
		// -1.0 marks that the machine has not reached finalState yet.
		workingTime = -1.0;
		callerFromOtherMachine = null;
		partGroupOnExit = null;
		// The draw override re-reads position, rotation and visibility for shape index 0 on each
		// draw, so the group tracks the agent.
		this.presentation = new ShapeGroup( this, true, 0.0, 0.0, 0.0, new Object[] { roundRectangle } )
		{
			public void draw( final com.xj.anylogic.engine.presentation.Panel panel, final java.awt.Graphics2D g, final java.awt.geom.AffineTransform xf, final boolean publicOnly )
			{
				setX( StatusIndication.this.getShapeX( 0, 0 ) );
				setY( StatusIndication.this.getShapeY( 0, 0 ) );
				setRotation( StatusIndication.this.getShapeRotation( 0, 0 ) );
				this.setVisible( StatusIndication.this.isShapeVisible( 0 ) );
				super.draw( panel, g, xf, publicOnly );
			}
		};
		icon = new ShapeGroup( this, true, 0.0, 0.0, 0.0, new Object[] {} );
		assignInitialConditions();
		onCreate();
	}

	/**
	 * Starts the dataset timer, then the three statecharts, and calls onStartup last, so the
	 * caller list is created after the statecharts start; entryEmpty guards against null as well
	 * as against an empty list.
	 */
	public void start()
	{
		_dataset_autoUpdateEvent_xjal.start();
		statechart.start();
		exitControl.start();
		entryControl.start();
		onStartup();
	}

	public void onStartup()
	{
		super.onStartup();
		// Fresh empty list at each startup; entryEmpty takes callers from its front.
		callerFromOtherMachine = new java.util.ArrayList<>();
	}

	/**
	 * Returns null instead of throwing when the owner is not Main; partWaitingOnExit casts
	 * getOwner() directly and has no such fallback.
	 */
	public Main get_Main()
	{
		final com.xj.anylogic.engine.ActiveObject owner = getOwner();
		return ( owner instanceof Main ) ? (Main )owner : null;
	}

	/**
	 * Forwards the change to all three statecharts so each can re-test its transitions; each
	 * setter calls this after a real change.
	 */
	public void onChange()
	{
		statechart.onChange();
		exitControl.onChange();
		entryControl.onChange();
	}

	/**
	 * Stops the dataset timer and all three statecharts after the base cleanup.
	 */
	public void onDestroy()
	{
		super.onDestroy();
		_dataset_autoUpdateEvent_xjal.onDestroy();
		statechart.onDestroy();
		exitControl.onDestroy();
		entryControl.onDestroy();
	}

	/**
	 * The five EventTimeout methods each handle only _dataset_autoUpdateEvent_xjal and pass any
	 * other event to the base class.
	 */
	public String getNameOf( final com.xj.anylogic.engine.EventTimeout _e )
	{
		if ( _e == _dataset_autoUpdateEvent_xjal )
			return "dataset auto update event";
		return super.getNameOf( _e );
	}

	public int getModeOf( final com.xj.anylogic.engine.EventTimeout _e )
	{
		if ( _e == _dataset_autoUpdateEvent_xjal )
			return 1;
		return super.getModeOf( _e );
	}

	/**
	 * The first run is at the engine start time and evaluateTimeoutOf gives 1, so dataset.update
	 * runs at start, start+1, start+2 and so on.
	 */
	public double getFirstOccurrenceTime( final com.xj.anylogic.engine.EventTimeout _e )
	{
		if ( _e == _dataset_autoUpdateEvent_xjal )
			return getEngine().getStartTime();
		return super.getFirstOccurrenceTime( _e );
	}

	public double evaluateTimeoutOf( final com.xj.anylogic.engine.EventTimeout _e )
	{
		if ( _e == _dataset_autoUpdateEvent_xjal )
			return 1;
		return super.evaluateTimeoutOf( _e );
	}

	/**
	 * Returning after dataset.update keeps the base action from also running for this event.
	 */
	public void executeActionOf( final com.xj.anylogic.engine.EventTimeout _e )
	{
		if ( _e == _dataset_autoUpdateEvent_xjal )
		{
			dataset.update();
			return;
		}
		super.executeActionOf( _e );
	}

	public com.xj.anylogic.engine.EventTimeout _dataset_autoUpdateEvent_xjal = new com.xj.anylogic.engine.EventTimeout( this );

	/**
	 * Main statechart, states initial through finalState, driven by transition, transition1 to
	 * transition3 and transition10 to transition12.
	 */
	public com.xj.anylogic.engine.Statechart statechart = new com.xj.anylogic.engine.Statechart( this, (short) 3 );

	/**
	 * exitControl toggles exitEmpty and exitFull through transition6 and transition7; entryControl
	 * below does the same with entryEmpty, entryFull, transition8 and transition9.
	 */
	public com.xj.anylogic.engine.Statechart exitControl = new com.xj.anylogic.engine.Statechart( this, (short) 1 );

	public com.xj.anylogic.engine.Statechart entryControl = new com.xj.anylogic.engine.Statechart( this, (short) 1 );

	/**
	 * State ids 0 to 9 are unique across all three statecharts, which lets one switch in
	 * enterState, exitState and getNameOfState serve them all.
	 */
	public static final short initial = 0;

	public static final short notWorking = 1;

	public static final short partEntering = 2;

	public static final short working = 3;

	public static final short partWaitingOnExit = 4;

	public static final short finalState = 5;

	public static final short exitEmpty = 6;

	public static final short exitFull = 7;

	public static final short entryEmpty = 8;

	public static final short entryFull = 9;

	public String getNameOf( final com.xj.anylogic.engine.Statechart _s )
	{
		if ( _s == statechart )
			return "statechart";
		if ( _s == exitControl )
			return "exitControl";
		if ( _s == entryControl )
			return "entryControl";
		return super.getNameOf( _s );
	}

	/**
	 * Start action of each statechart: the main one first logs a 0 to dataset at the current time,
	 * then enters initial; the other two enter their empty states.
	 */
	public void executeActionOf( final com.xj.anylogic.engine.Statechart _s )
	{
		if ( _s == statechart )
		{
			dataset.add( 0.0, time() );
			enterState( initial, true );
			return;
		}
		if ( _s == exitControl )
		{
			enterState( exitEmpty, true );
			return;
		}
		if ( _s == entryControl )
		{
			enterState( entryEmpty, true );
			return;
		}
		super.executeActionOf( _s );
	}

	/**
	 * Ids outside 0 to 9 go to the base class.
	 */
	public String getNameOfState( final short _state )
	{
		switch ( _state )
		{
			case initial :
				return "initial";
			case notWorking :
				return "notWorking";
			case partEntering :
				return "partEntering";
			case working :
				return "working";
			case partWaitingOnExit :
				return "partWaitingOnExit";
			case finalState :
				return "finalState";
			case exitEmpty :
				return "exitEmpty";
			case exitFull :
				return "exitFull";
			case entryEmpty :
				return "entryEmpty";
			case entryFull :
				return "entryFull";
			default :
				return super.getNameOfState( _state );
		}
	}

	/**
	 * Each case marks its state active in the owning statechart, runs the entry action, then
	 * starts the transitions leaving that state; exitState later cancels the ones that did not
	 * fire.
	 */
	public void enterState( final short _state, final boolean _destination )
	{
		switch ( _state )
		{
			case initial :
				{
					statechart.setActiveState( initial );
					transition.start();
					return;
				}
			case notWorking :
				{
					statechart.setActiveState( notWorking );
					// Yellow marks idle or holding a finished part, green marks working, and black
					// marks finished.
					roundRectangle.setFillColor( java.awt.Color.YELLOW );
					// The Part is told "masina slobodna" on each idle entry, including the return
					// from partWaitingOnExit.
					if ( callerOnEnter != null )
					{
						( (Part)callerOnEnter).movementControlPart.fireEvent( "masina slobodna" );
					}
					// With idx 0 or 7 the machine sends itself "not working", the text
					// transition12 accepts to go from notWorking to finalState; transition12 is
					// started a few lines below in this same case.
					if ( ( idx == 0.0 ) || ( idx == 7.0 ) )
					{
						statechart.fireEvent( "not working" );
					}
					// notWorking waits on three exits at once: a "ulazi deo" message
					// (transition3), the counter reaching productionSize (transition11), or a "not
					// working" message (transition12).
					transition3.start();
					transition11.start();
					transition12.start();
					return;
				}
			case partEntering :
				{
					statechart.setActiveState( partEntering );
					transition1.start();
					return;
				}
			case working :
				{
					statechart.setActiveState( working );
					// 1 opens a busy interval; exitState for working adds the closing 0.
					dataset.add( 1, time() );
					roundRectangle.setFillColor( java.awt.Color.GREEN );
					transition10.start();
					return;
				}
			case partWaitingOnExit :
				{
					statechart.setActiveState( partWaitingOnExit );
					{
						roundRectangle.setFillColor( java.awt.Color.YELLOW );
						// This is the count that transition11 compares with productionSize on the
						// next entry into notWorking. When idx is 4 or 5, getOwner() is cast
						// straight to Main, so the owner must be Main with statusIndication
						// entries at indexes 4 and 5.
						finishedPartsCounter++;
						// machines 4 and 5 also count each other's finished parts
						if ( idx == 4.0 )
						{
							( (Main)getOwner() ).statusIndication.get( 5 ).finishedPartsCounter++;
						}
						if ( idx == 5.0 )
						{
							( (Main)getOwner() ).statusIndication.get( 4 ).finishedPartsCounter++;
						}
					}
					transition2.start();
					return;
				}
			case finalState :
				{
					{
						// Here the entry action runs before setActiveState, unlike the other
						// states; workingTime takes the current model time.
						roundRectangle.setFillColor( java.awt.Color.BLACK );
						workingTime = time();
					}
					statechart.setActiveState( finalState );
					// Stops only the main statechart; exitControl and entryControl keep reacting
					// to messages.
					statechart.onDestroy();
					return;
				}
			case exitEmpty :
				{
					// transition6 waits for "exit full" to move exitControl to exitFull.
					exitControl.setActiveState( exitEmpty );
					transition6.start();
					return;
				}
			case exitFull :
				{
					exitControl.setActiveState( exitFull );
					transition7.start();
					return;
				}
			case entryEmpty :
				{
					entryControl.setActiveState( entryEmpty );
					// On each entry the oldest waiting caller, if there is one, is released: its
					// partGroup flag is cleared, then it is removed from index 0 and sent "next
					// machine ok". Only one caller leaves per entry; the next waits until
					// entryControl cycles back here.
					if ( ( callerFromOtherMachine != null ) && ( callerFromOtherMachine.size() > 0 ) )
					{
						( (Part)callerFromOtherMachine.get( 0 ) ).partGroup.setAddedToCaller( false );
						( (Part)callerFromOtherMachine.remove( 0 ) ).movementControlPart.fireEvent( "next machine ok" );
					}
					// transition8 waits for "entry full" to move entryControl to entryFull.
					transition8.start();
					return;
				}
			case entryFull :
				{
					entryControl.setActiveState( entryFull );
					transition9.start();
					return;
				}
			default :
				super.enterState( _state, _destination );
		}
	}

	/**
	 * Cancels every transition started on entry to _state except the one that is firing when this
	 * state is its source. Example: leaving notWorking through transition3 cancels transition11
	 * and transition12 but not transition3; with _source false all three are cancelled.
	 */
	public void exitState( final short _state, com.xj.anylogic.engine.Transition _t, final boolean _source, final com.xj.anylogic.engine.Statechart _statechart )
	{
		switch ( _state )
		{
			case initial :
				{
					if ( ( !_source ) || ( _t != transition ) )
					{
						transition.cancel();
					}
					return;
				}
			case notWorking :
				{
					if ( ( !_source ) || ( _t != transition3 ) )
					{
						transition3.cancel();
					}
					if ( ( !_source ) || ( _t != transition11 ) )
					{
						transition11.cancel();
					}
					if ( ( !_source ) || ( _t != transition12 ) )
					{
						transition12.cancel();
					}
					return;
				}
			case partEntering :
				{
					if ( ( !_source ) || ( _t != transition1 ) )
					{
						transition1.cancel();
					}
					return;
				}
			case working :
				{
					if ( ( !_source ) || ( _t != transition10 ) )
					{
						transition10.cancel();
					}
					// Closes the busy interval opened on entry to working, whichever way the state
					// is left.
					dataset.add( 0.0, time() );
					return;
				}
			case partWaitingOnExit :
				{
					if ( ( !_source ) || ( _t != transition2 ) )
					{
						transition2.cancel();
					}
					return;
				}
			case exitEmpty :
				{
					if ( ( !_source ) || ( _t != transition6 ) )
					{
						transition6.cancel();
					}
					return;
				}
			case exitFull :
				{
					if ( ( !_source ) || ( _t != transition7 ) )
					{
						transition7.cancel();
					}
					return;
				}
			case entryEmpty :
				{
					if ( ( !_source ) || ( _t != transition8 ) )
					{
						transition8.cancel();
					}
					return;
				}
			case entryFull :
				{
					if ( ( !_source ) || ( _t != transition9 ) )
					{
						transition9.cancel();
					}
					return;
				}
			default :
				super.exitState( _state, _t, _source, _statechart );
		}
	}

	/**
	 * Condition transitions: transition leaves initial for notWorking as soon as it is tested,
	 * since its test returns true unconditionally; transition11 waits for finishedPartsCounter to
	 * equal productionSize.
	 */
	public com.xj.anylogic.engine.TransitionCondition transition = new com.xj.anylogic.engine.TransitionCondition( this );

	public com.xj.anylogic.engine.TransitionCondition transition11 = new com.xj.anylogic.engine.TransitionCondition( this );

	public String getNameOf( final com.xj.anylogic.engine.TransitionCondition _t )
	{
		if ( _t == transition )
			return "transition";
		if ( _t == transition11 )
			return "transition11";
		return super.getNameOf( _t );
	}

	public com.xj.anylogic.engine.Statechart getStatechartOf( final com.xj.anylogic.engine.TransitionCondition _t )
	{
		if ( _t == transition )
			return statechart;
		if ( _t == transition11 )
			return statechart;
		return super.getStatechartOf( _t );
	}

	/**
	 * Each action exits the source with _source true and itself as the firing transition, so it is
	 * not cancelled, then enters the target.
	 */
	public void executeActionOf( com.xj.anylogic.engine.TransitionCondition _t )
	{
		if ( _t == transition )
		{
			exitState( initial, _t, true, statechart );
			enterState( notWorking, true );
			return;
		}
		if ( _t == transition11 )
		{
			exitState( notWorking, _t, true, statechart );
			enterState( finalState, true );
			return;
		}
		super.executeActionOf( _t );
	}

	public boolean testConditionOf( final com.xj.anylogic.engine.TransitionCondition _t )
	{
		if ( _t == transition )
			return true;
		if ( _t == transition11 )
		{
			// The int counter is widened to double for the comparison; with productionSize 3.0 the
			// third finished part makes this true.
			if ( finishedPartsCounter == productionSize )
			{
				return true;
			}
			return false;
		}
		return super.testConditionOf( _t );
	}

	/**
	 * Message transitions; testMessageOf decides which string each one accepts and getStatechartOf
	 * which statechart owns it.
	 */
	public com.xj.anylogic.engine.TransitionMessage transition3 = new com.xj.anylogic.engine.TransitionMessage( this );

	public com.xj.anylogic.engine.TransitionMessage transition1 = new com.xj.anylogic.engine.TransitionMessage( this );

	public com.xj.anylogic.engine.TransitionMessage transition10 = new com.xj.anylogic.engine.TransitionMessage( this );

	public com.xj.anylogic.engine.TransitionMessage transition2 = new com.xj.anylogic.engine.TransitionMessage( this );

	public com.xj.anylogic.engine.TransitionMessage transition12 = new com.xj.anylogic.engine.TransitionMessage( this );

	public com.xj.anylogic.engine.TransitionMessage transition6 = new com.xj.anylogic.engine.TransitionMessage( this );

	public com.xj.anylogic.engine.TransitionMessage transition7 = new com.xj.anylogic.engine.TransitionMessage( this );

	public com.xj.anylogic.engine.TransitionMessage transition8 = new com.xj.anylogic.engine.TransitionMessage( this );

	public com.xj.anylogic.engine.TransitionMessage transition9 = new com.xj.anylogic.engine.TransitionMessage( this );

	public String getNameOf( final com.xj.anylogic.engine.TransitionMessage _t )
	{
		if ( _t == transition3 )
			return "transition3";
		if ( _t == transition1 )
			return "transition1";
		if ( _t == transition10 )
			return "transition10";
		if ( _t == transition2 )
			return "transition2";
		if ( _t == transition12 )
			return "transition12";
		if ( _t == transition6 )
			return "transition6";
		if ( _t == transition7 )
			return "transition7";
		if ( _t == transition8 )
			return "transition8";
		if ( _t == transition9 )
			return "transition9";
		return super.getNameOf( _t );
	}

	/**
	 * transition6 and transition7 belong to exitControl, transition8 and transition9 to
	 * entryControl, and the rest to the main statechart.
	 */
	public com.xj.anylogic.engine.Statechart getStatechartOf( final com.xj.anylogic.engine.TransitionMessage _t )
	{
		if ( _t == transition3 )
			return statechart;
		if ( _t == transition1 )
			return statechart;
		if ( _t == transition10 )
			return statechart;
		if ( _t == transition2 )
			return statechart;
		if ( _t == transition12 )
			return statechart;
		if ( _t == transition6 )
			return exitControl;
		if ( _t == transition7 )
			return exitControl;
		if ( _t == transition8 )
			return entryControl;
		if ( _t == transition9 )
			return entryControl;
		return super.getStatechartOf( _t );
	}

	/**
	 * Each branch exits its source and then enters its target; the casts of _msg cannot fail
	 * because testMessageOf already required a String.
	 */
	public void executeActionOf( final com.xj.anylogic.engine.TransitionMessage _t, final Object _msg )
	{
		if ( _t == transition3 )
		{
			exitState( notWorking, _t, true, statechart );
			enterState( partEntering, true );
			return;
		}
		if ( _t == transition1 )
		{
			exitState( partEntering, _t, true, statechart );
			enterState( working, true );
			return;
		}
		if ( _t == transition10 )
		{
			exitState( working, _t, true, statechart );
			String msg = (String)_msg;
			// Raised on the field directly rather than through set_currentCycle, so
			// onChange_currentCycle and onChange are not called here.
			currentCycle++;
			enterState( partWaitingOnExit, true );
			return;
		}
		if ( _t == transition2 )
		{
			exitState( partWaitingOnExit, _t, true, statechart );
			enterState( notWorking, true );
			return;
		}
		if ( _t == transition12 )
		{
			exitState( notWorking, _t, true, statechart );
			enterState( finalState, true );
			return;
		}
		if ( _t == transition6 )
		{
			exitState( exitEmpty, _t, true, exitControl );
			enterState( exitFull, true );
			return;
		}
		if ( _t == transition7 )
		{
			exitState( exitFull, _t, true, exitControl );
			String msg = (String)_msg;
			// Passes "exit empty" on to currentPart when there is one, then returns exitControl to
			// exitEmpty.
			if ( currentPart != null )
			{
				currentPart.movementControlPart.fireEvent( "exit empty" );
			}
			enterState( exitEmpty, true );
			return;
		}
		if ( _t == transition8 )
		{
			exitState( entryEmpty, _t, true, entryControl );
			enterState( entryFull, true );
			return;
		}
		if ( _t == transition9 )
		{
			exitState( entryFull, _t, true, entryControl );
			enterState( entryEmpty, true );
			return;
		}
		super.executeActionOf( _t, _msg );
	}

	/**
	 * A message must be a String equal to the transition's guard text; any other type returns
	 * false before any cast. For example "dosao deo" is accepted only by transition1, which is
	 * started only on entry to partEntering.
	 */
	public boolean testMessageOf( final com.xj.anylogic.engine.TransitionMessage _t, final Object _msg )
	{
		if ( _t == transition3 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "ulazi deo";
			return msg.equals( _g );
		}
		if ( _t == transition1 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "dosao deo";
			return msg.equals( _g );
		}
		if ( _t == transition10 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "dosao do izlaza";
			return msg.equals( _g );
		}
		if ( _t == transition2 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "otisao deo";
			return msg.equals( _g );
		}
		if ( _t == transition12 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "not working";
			return msg.equals( _g );
		}
		if ( _t == transition6 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "exit full";
			return msg.equals( _g );
		}
		if ( _t == transition7 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "exit empty";
			return msg.equals( _g );
		}
		if ( _t == transition8 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "entry full";
			return msg.equals( _g );
		}
		if ( _t == transition9 )
		{
			if ( !( _msg instanceof String ) )
				return false;
			final String msg = (String)_msg;
			final String _g = "entry empty";
			return msg.equals( _g );
		}
		return super.testMessageOf( _t, _msg );
	}

	/**
	 * Polyline points for drawTransition; each X array pairs with the Y array of the same length,
	 * so transition3 runs from (330,-230) to (290,-230) to (290,-210).
	 */
	static final int[] _transition_pointsX = { 380, 380 };

	static final int[] _transition_pointsY = { -280, -250 };

	static final int[] _transition3_pointsX = { 330, 290, 290 };

	static final int[] _transition3_pointsY = { -230, -230, -210 };

	static final int[] _transition1_pointsX = { 290, 290, 330 };

	static final int[] _transition1_pointsY = { -180, -110, -110 };

	static final int[] _transition10_pointsX = { 400, 400 };

	static final int[] _transition10_pointsY = { -130, -160 };

	static final int[] _transition2_pointsX = { 400, 400 };

	static final int[] _transition2_pointsY = { -190, -220 };

	static final int[] _transition11_pointsX = { 430, 502 };

	static final int[] _transition11_pointsY = { -230, -230 };

	static final int[] _transition12_pointsX = { 430, 470, 502 };

	static final int[] _transition12_pointsY = { -240, -240, -232 };

	static final int[] _transition6_pointsX = { 570, 570 };

	static final int[] _transition6_pointsY = { -280, -250 };

	static final int[] _transition7_pointsX = { 630, 630 };

	static final int[] _transition7_pointsY = { -250, -280 };

	static final int[] _transition8_pointsX = { 710, 710 };

	static final int[] _transition8_pointsY = { -280, -250 };

	static final int[] _transition9_pointsX = { 770, 770 };

	static final int[] _transition9_pointsY = { -250, -280 };

	/**
	 * Status shape that the states recolour: 30 by 30 at offset -15,-15, so centred on the agent's
	 * origin, starting with black colours.
	 */
	com.xj.anylogic.engine.presentation.ShapeRoundedRectangle roundRectangle = new com.xj.anylogic.engine.presentation.ShapeRoundedRectangle( true, -15.0, -15.0, 0.0, com.xj.anylogic.engine.presentation.UtilitiesColor.black, com.xj.anylogic.engine.presentation.UtilitiesColor.black, 30.0, 30.0, 10.0, 1.0, 0 );

}
