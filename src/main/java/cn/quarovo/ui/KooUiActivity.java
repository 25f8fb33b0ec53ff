/*
 * Hosts a game whose logic runs in native code. The activity builds a GL surface with a centred
 * video view on top, forwards touch, key, trackball and accelerometer input to native methods, and
 * relays lifecycle changes. Calls from native or background code post to the static mHandler,
 * which runs video, toast, close, restart and billing work on its own thread, using either the
 * activity carried in the message or the static sAppContext. Billing picks an SDK by the operator
 * derived from the SIM, and every callback only records a result in mPayFlag; handleAllEvents
 * later reports that result once to native and clears it. Per-frame gates for touch, key and
 * foreground state are reset in handleAllEvents, so at most one key and one down/move touch reach
 * native between resets.
 */
package cn.quarovo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.emagsoftware.gamebilling.api.GameInterface;
import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;
import cn.quarovo.android.AudioEngine;
import cn.quarovo.android.Broadcast;
import cn.quarovo.android.FileUtils;
import cn.quarovo.android.NumberDialog;
import cn.quarovo.android.UpdateManager;
import cn.quarovo.android.VideoEngine;
import cn.quarovo.log.AlarmReceiver;

import com.soldebex.ui.MultiModePay;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class KooUiActivity extends Activity
{
	/**
	 * Message codes for mHandler. Each public entry point posts one of these so that the matching
	 * private method runs on the handler's thread rather than on the caller's.
	 */
	private static final int MSG_RESTART_GAME = 0;
	private static final int MSG_REQUEST_DATA = 1;
	private static final int MSG_VIDEO_PLAY = 2;
	private static final int MSG_VIDEO_PAUSE = 3;
	private static final int MSG_VIDEO_RESUME = 4;
	private static final int MSG_VIDEO_STOP = 5;
	private static final int MSG_ASYNC_MESSAGE = 6;
	private static final int MSG_SURFACE_CHANGED = 7;
	private static final int MSG_CLOSE_GAME = 8;
	private static final int MSG_PAYCHID = 9;
	private static final int MSG_ALERT_MESSAGE=14;
	private static final int MSG_UMPAY_PAY=15;
	private static final int MSG_UMPAY_REQUEST=16;
	private static final int MSG_SET_VIDEO_PATH=17;
	private static final int MSG_EXIT_CONFIM=18;
	
	
	/**
	 * Only one of these menu items is shown at a time; onPrepareOptionsMenu chooses it from
	 * mFullScreen.
	 */
	private static final int MENU_SELF_ADJUST = 3;
	private static final int MENU_FULLSCREEN = 2;
	
	/**
	 * Set only by GetSysFontErrorFeedback when the fallback font is absent. It stays null
	 * otherwise, so callers of GetLargestSysFont must accept null.
	 */
	private static String mSysFontLargest = null;
	private static boolean mIsDroidSansFallbackTtfExist = true;

	/**
	 * Assigned in onCreate so that static entry points (billing, toasts, exit confirm,
	 * screenshots) can reach the current instance; both are null until the first onCreate runs.
	 */
	public static Activity sAppActivity;
	public static Context sAppContext;
	
	/**
	 * Holds the video area rectangle. It starts as the full oriented screen and is rewritten by
	 * NativeFullScreen; its width and height then size mMpv.
	 */
	private FullScreenAttahment mFSA;
    private KooGLSurfaceView mGLView;
    private KooMediaPlayerView mMpv;
    /**
     * -1 means no touch event has been sent since the last handleAllEvents; otherwise it holds the
     * type already sent in this frame.
     */
    private int mTouchType;
    /**
     * Per-frame gate for keys, in the same way as mTouchType. It is guarded by mKeyTypeLockObject
     * because handleAllEvents resets it while the key callbacks set it.
     */
    private int mKeyType;
    /**
     * Zero means the back key opens the quit dialog here; any other value forwards back to native
     * the same way as a D-pad key.
     */
    private int mManualHandleBackKey;
    public String mIMSI;
    public String mIMEI;
    /**
     * Operator string from getMNO, which the handler reads to choose the billing path; it is null
     * when the IMSI matches none of the listed prefixes.
     */
    public static String mMNO;
    private String mVideoPath;
    private float mOldDist;
    /**
     * Set by restartGame. While it is true, onPause does not queue a background change and
     * onDestroy does not kill the process.
     */
    private boolean mRestartGame;
    private boolean mFullScreen;
    
    /**
     * True between a second pointer going down and going up; while it is set, single-touch events
     * are not forwarded.
     */
    private boolean mZoom;

    /**
     * Pay point id of the purchase in progress. Callbacks read it to decide whether to store the
     * level unlock, and onDrawFrame clears it after reporting.
     */
    private static String bpid = "";
    private final int PAY_NONE=-1;
    private final int PAY_FAILED=0;
    private final int PAY_CHECK=1;
    private final int PAY_SUCCESS=2;
    /**
     * PAY_NONE means there is nothing to report. Callbacks move it to PAY_FAILED or PAY_SUCCESS,
     * and onDrawFrame forwards any value from 0 to 2 and then resets it.
     */
    private int mPayFlag = PAY_NONE;
    public static boolean mAudioFlag=true;
	private AudioEngine mAudioEngine=null;
	private VideoEngine mVideoEngine=null;
	

	private Object mKeyTypeLockObject = new Object();
	private SensorManager mSensorManager;
	private Sensor mSensor;
	/**
	 * Fixed at false here, so the crash handler and the repeating alarm blocks in onCreate,
	 * surfaceCreated and onDestroy are all skipped.
	 */
	private boolean mOpenLog=false;
	
	private final int FOREGROUND_STATE_UNKNOW = 0;
	private final int FOREGROUND_STATE_TRUE = 1;
	private final int FOREGROUND_STATE_FALSE = 2;
	/**
	 * Pending lifecycle change. onPause and onResume set it, and handleAllEvents passes it once to
	 * NativeHandleForeground before returning it to UNKNOW.
	 */
	private int mForegroundState = FOREGROUND_STATE_UNKNOW;
	
	private final int GAME_START_UNKNOW = 0;
	private final int GAME_START_EXIT = 1;
	
	private int mGameExitSelf = GAME_START_UNKNOW;
	
	public UpdateManager mUpdateManager = null;
	public NumberDialog mNumberDialog = null;
	private Toast mToast = null;
 
	private String payName = null;
	private Map<String, String> mapData = new HashMap<String, String>();
	
	private BroadcastReceiver mReceiver1 = null;
	private BroadcastReceiver mReceiver2 = null;
	private Broadcast mBroadcast1 = null;
	private Broadcast mBroadcast2 = null;
	
	private SmsMessage[] mMessages = null;
	
	// Forwards accelerometer x/y to the native side
	private SensorEventListener mListener = new SensorEventListener()
	{
		@Override
		public void onSensorChanged(SensorEvent e)
		{
			// Only the first two axes are used; values[2] is ignored.
			float fAccelX = e.values[0];
			float fAccelY = e.values[1];
			NativeSendAccelEvent(fAccelX, fAccelY);
		}

		@Override
		public void onAccuracyChanged(Sensor s, int accuracy)
		{
		}
	};
	
	/**
	 * Creates the engine on first request and reuses it after that, so every surfaceCreated call
	 * hands native the same instance.
	 */
	public AudioEngine getAudioEngine()
	{
		if(mAudioEngine == null)
		{
			mAudioEngine = new AudioEngine();
		}
		
		return mAudioEngine;
	}
	
	/**
	 * Same lazy pattern as getAudioEngine; the engine keeps a reference to this activity.
	 */
	public VideoEngine getVideoEngine()
	{
		if(mVideoEngine == null)
		{
			mVideoEngine = new VideoEngine(this);
		}
		
		return mVideoEngine;
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // mFSA must exist before relayout, which sizes the video view from it. relayout must also
        // run before hideVideoView, because that method touches mMpv.
        mFSA = new FullScreenAttahment(0,0,getScreenWidth(),getScreenHeight());
        relayout();
        hideVideoView();   
        FileUtils.init(this);
        GameInterface.initializeApp(this, "雷电2012HD", "ExampleGames", "400-0000-000");
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mTouchType = -1;
        mKeyType = -1;
        // Asks native whether the back key is handled there; the answer is read once and kept for
        // the lifetime of the activity.
        mManualHandleBackKey =  NativeGetAutoBackKey();
        sAppContext = this;
        sAppActivity = this;
        mNumberDialog = new NumberDialog(this);
        mUpdateManager = new UpdateManager(this);
        AudioEngine.play();
        mIMEI = getIMEI();
        mIMSI = getIMSI();
        mMNO = getMNO();
        mRestartGame = false;
        // When the fallback font is missing, this also launches a view intent, so another app may
        // come to the front on the first start.
        GetSysFontErrorFeedback();
        if(mOpenLog)
        {
            Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() { 
                public void uncaughtException(Thread thread, Throwable ex) {
                        Log.i("Tag","java uncaught exception");
                        ex.printStackTrace();
                        System.exit(0);
                } 
            });
            AlarmManager alarmMgr;
            PendingIntent pi;
            alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);
            // When logging is on, the alarm first fires 5 seconds after start and then every 5
            // seconds. It sends the pid, the package and metadata values to AlarmReceiver, and the
            // WAKEUP type makes it fire even while the device sleeps.
            Intent intent = new Intent(this, AlarmReceiver.class);
            intent.putExtra( "pid", android.os.Process.myPid());
            intent.putExtra( "packagename", getPackageName());
            intent.putExtra( "gamename", this.getMetaDataString("GameName"));
            intent.putExtra("svn", this.getMetaDataInt("svn"));
			pi = PendingIntent.getBroadcast(this,0 , intent, PendingIntent.FLAG_UPDATE_CURRENT);
			long triggerAtTime = SystemClock.elapsedRealtime() + 5*1000;
			long interval = 5*1000;
			alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, interval, pi);
        }
    }
    
    /**
     * Static entry for native code. It stores the id in bpid before posting MSG_PAYCHID, so
     * billing callbacks that finish later can still tell which point was bought.
     */
    public static void BillingPointUp(String pointid)
    {
    	bpid = pointid;
		Message msg = mHandler.obtainMessage();
		msg.what = MSG_PAYCHID;
		Bundle bundle = new Bundle();
		bundle.putString("id", pointid);
		msg.setData(bundle); 
		mHandler.sendMessage(msg);
    }
    
    /**
     * Point "3" is the level unlock: if the "level" flag is already stored it succeeds at once
     * with no payment screen. Point "2" is a repeatable purchase, and any other id fails
     * immediately. Results from the SDK arrive later through billingCallback.
     */
    private void PayChidCMCC(String payPointId)
    {
		if(payPointId.equals("3"))
		{
			if(loadBuyData("level").equals("true"))
			{
				mPayFlag = PAY_SUCCESS;
			}
			else
			{
				GameInterface.doBilling(true,false, "002", billingCallback);
			}
		}
		else if(payPointId.equals("2"))
		{
			GameInterface.doBilling(true, true, "003", billingCallback);
		}
		else
		{	
			mPayFlag = PAY_FAILED;
		}
    }
    
    /**
     * Follows the same point rules as PayChidCMCC but uses the SMS SDK. The current time is
     * appended to each item name so every request has a distinct name; results arrive through
     * smslistener.
     */
    private void PayChidCT(String payPointId)
    {
		if(payPointId.equals("3"))
		{
			if(loadBuyData("level").equals("true"))
			{
				mPayFlag = PAY_SUCCESS;
			}
			else
			{
				final String UnlockLevel = "UnlockLevel"+System.currentTimeMillis();
				SMS.checkFee(UnlockLevel,sAppActivity, smslistener, "<CT_FEE_CODE_LEVEL>", "点击【确定】开通所有关卡，仅需6元！通过短信代收(不含通信费)", "感谢您,已成功购买!");
			}
		}
		else if(payPointId.equals("2"))
		{
			final String BuyGold2 = "BuyGold2"+System.currentTimeMillis();
			SMS.checkFee(BuyGold2,sAppActivity, smslistener, "<CT_FEE_CODE_GOLD>", "点击【确定】,购买888金币（超级火力）,仅需2元！通过短信代收(不含通信费)", "感谢您,已成功购买!");
		}
		else
		{	
			mPayFlag = PAY_FAILED;
		}
    }
    
    /**
     * Enables sending on the shared MultiModePay instance before each request; each request gets a
     * fresh MsgCallBack for its results.
     */
    private void PayChidCU(String payPointId)
    {
		MultiModePay.getInstance().setEnableSend(true);
		if(payPointId.equals("3"))
		{
			if(loadBuyData("level").equals("true"))
			{
				mPayFlag = PAY_SUCCESS;
			}
			else
			{
				MultiModePay.getInstance().sms(sAppContext, "ExampleGames", "400-0000-000", "二战坦克", "开通关卡", "6", "<CU_PAYCODE_LEVEL>",new MsgCallBack());
			}
		}
		else if(payPointId.equals("2"))
		{
			MultiModePay.getInstance().sms(sAppContext, "ExampleGames", "400-0000-000", "二战坦克", "888金币", "2", "<CU_PAYCODE_GOLD>",new MsgCallBack());
		}
		else
		{	
			mPayFlag = PAY_FAILED;
		}
    }
	
	
	/**
	 * Maps MultiModePay results onto mPayFlag. Result 1 succeeds and stores the level flag for
	 * point "3", 2 fails, and 3 succeeds without storing anything; any other code leaves the flag
	 * unchanged. The progress dialog is dismissed for every result.
	 */
	class MsgCallBack implements MultiModePay.SMSCallBack {

		@Override
		public void ButtonCLick(int button) {
			// Button 2 counts as a cancel. Other buttons leave the flag alone so that SmsResult
			// decides the outcome.
			if(button == 2)
			{
				mPayFlag = PAY_FAILED;
			}
		}

		@Override
		public void SmsResult(int result, String msg) {
			if(result == 1)
			{
				if(bpid.equals("3"))
				{
					saveBuyData("level", "true");
				}
				mPayFlag = PAY_SUCCESS;
			}
			else if(result == 2)
			{	
				mPayFlag= PAY_FAILED;
			}
			else if(result == 3)
			{
				mPayFlag = PAY_SUCCESS;
			}	
			MultiModePay.getInstance().DismissProgressDialog();
		}
	}

	/**
	 * Success stores the unlock only for point "3". Fail and user cancel are both reported as
	 * PAY_FAILED.
	 */
	GameInterface.BillingCallback billingCallback = new GameInterface.BillingCallback()
	{
		public void onBillingSuccess()
		{
			if(bpid.equals("3"))
			{
				saveBuyData("level", "true");
			}
			mPayFlag = PAY_SUCCESS;
		}
		public void onBillingFail() 
		{
			mPayFlag = PAY_FAILED;
		}
		public void onUserOperCancel() 
		{
			mPayFlag = PAY_FAILED;
		}
	};
	
 	/**
 	 * commit writes synchronously, so the unlock is saved before the callers set mPayFlag.
 	 */
 	private void saveBuyData(String key,String value)
	{
		SharedPreferences.Editor sharedata = getSharedPreferences("BuyData", MODE_PRIVATE).edit();
		sharedata.putString(key, value);
		sharedata.commit();
	}
	
	/**
	 * A missing key returns the string "null" rather than null, so callers can call equals on the
	 * result without a null check.
	 */
	private String loadBuyData(String key)
	{
		return getSharedPreferences("BuyData", MODE_PRIVATE).getString(key,"null");
	}
	
	
	/**
	 * Follows the same rules as billingCallback: smsOK stores the unlock for point "3", and both
	 * fail and cancel map to PAY_FAILED.
	 */
	SMSListener smslistener = new SMSListener() 
	{	
		@Override
		public void smsOK(String itemName) 
		{
			if(bpid.equals("3"))
			{
				saveBuyData("level", "true");
			}
			mPayFlag = PAY_SUCCESS;
		}
			
		@Override
		public void smsFail(String itemName, int code) 
		{
			mPayFlag= PAY_FAILED;
		}
			
		@Override
		public void smsCancel(String itemName, int code) 
		{
			mPayFlag= PAY_FAILED;
		}
		};
		
    @Override
    protected void onPause() 
    {   
       // Pauses video and audio and releases the sensor. The background state is queued for native
       // only when not restarting, because a restart pauses this instance while the new one
       // starts.
       super.onPause();  
       TCAgent.onPause(this);
       MobclickAgent.onPause(this);
       mMpv.pause();
       AudioEngine.pause();
       if(mRestartGame == false)
       {
    	   mForegroundState = FOREGROUND_STATE_FALSE;
       }
       
       mSensorManager.unregisterListener(mListener);
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	TCAgent.onResume(this);
    	MobclickAgent.onResume(this);
    	mGLView.onResume();
    	mMpv.start();
    	AudioEngine.play();
    	// Queued rather than sent directly; native learns of the change on the next
    	// handleAllEvents.
    	mForegroundState = FOREGROUND_STATE_TRUE;
    	mSensorManager.registerListener(mListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    
    @Override
    protected void onStart()
    {
    	super.onStart();
    	// The listener is registered in onStart, onRestart and onResume, and each registration is
    	// paired with an unregister in onStop or onPause.
    	mSensorManager.registerListener(mListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    
    @Override
    protected void onRestart()
    {
    	super.onRestart();
    	mSensorManager.registerListener(mListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    
    @Override
    protected void onStop()
    {
    	super.onStop();
    	mSensorManager.unregisterListener(mListener); 
    }
    
    @Override
    protected void onDestroy()
    {
    	if(mOpenLog)
		{
			// Rebuilds the same PendingIntent as in onCreate to cancel the alarm. The Intent has
			// no extras but still matches, because PendingIntent matching does not compare extras.
			AlarmManager alarmMgr = (AlarmManager)getSystemService(ALARM_SERVICE);
			Intent in = new Intent(this, AlarmReceiver.class);
			PendingIntent pendIntent = PendingIntent.getBroadcast(this,0, in, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmMgr.cancel(pendIntent);
		}
    	super.onDestroy();
    	mSensorManager.unregisterListener(mListener); 
    	// On a normal exit the process is killed after a 500 ms pause, which also ends the native
    	// side. During restartGame the process has to survive so the new activity can run.
    	if(mRestartGame == false)
    	{
	        try {
	            Thread.sleep(500);
	        } catch (InterruptedException e) { }
	        int pid = android.os.Process.myPid();
	        android.os.Process.killProcess(pid);
    	}
    }
    
    @Override
    public boolean onPrepareOptionsMenu (Menu   menu )
    {
    	// Clearing first rebuilds the menu on every open, so it shows only the option that
    	// switches away from the current mode.
    	menu.clear();
    	
    	if(mFullScreen)
        {
            menu.add(0, MENU_SELF_ADJUST, 0, R.string.sefladjust);
        }
    	else
    	{
    		menu.add(0, MENU_FULLSCREEN, 0, R.string.fullscreen);
    	}
    	
    	return true;
    }
 
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        // Both items flip mFullScreen and let fullScreen apply and store the change. Returning
        // false lets normal menu processing continue.
        switch (item.getItemId()) {
        case MENU_FULLSCREEN:
            mFullScreen = true;
            fullScreen();
            break;
        case MENU_SELF_ADJUST:
            mFullScreen = false;
            fullScreen();
            break;
        }
        return false;

    }
    
    /**
     * Checks a single system font file. Only when that file is absent does it open a feedback
     * page, mark the font missing, and scan the fonts directory for the largest .ttf by byte size.
     */
    public void GetSysFontErrorFeedback()
	{
    	File sysfontfile = new File("/system/fonts/DroidSansFallback.ttf");
		if(!sysfontfile.exists())
		{
			Log.v("Tag", "Ft not exist");
			Uri	feedbackUri = Uri.parse("http://update.example/Update/servlet/CollectServlet");
			Intent feedbackIntent = new Intent(Intent.ACTION_VIEW, feedbackUri);
			startActivity(feedbackIntent);
			File SysFontPath = new File("/system/fonts");
			long largestFileLength = 0;
			File fontFile;
			String[] ttfFonts = SysFontPath.list(   new   FilenameFilter()   
				{   
			            public   boolean   accept(File   dir,   String   fname)
			            {   
			                return   isTtf(fname);   
			            }
			    
			            // checks for the .ttf extension
			            public boolean isTtf(String file)
			            {   
			                return   file.toLowerCase().endsWith(".ttf");    
			            }   
			        } 
			    );        
			mIsDroidSansFallbackTtfExist = false;
			for (int i = 0; i < ttfFonts.length; i++)
			{
				fontFile=new File("/system/fonts/" + ttfFonts[i]);
				long CurrFileLength = fontFile.length(); 
				// The strict comparison keeps the first of several equal sizes; for example, sizes
				// of 3 MB, 5 MB and 5 MB select the second file.
				if(CurrFileLength > largestFileLength)
				{	
					largestFileLength = CurrFileLength;
					mSysFontLargest=fontFile.getName();
				}       
			}				
		}
	}
    
    public static String GetLargestSysFont()
    {
    	return mSysFontLargest;
    }
    
    public static boolean IsSysFontDroidSansFallbackTtfExist()
    {
    	  return mIsDroidSansFallbackTtfExist;
    }

    /**
     * Returns the display side that matches the game's orientation, taken from the GameWidth and
     * GameHeight metadata. Example: on a 480x800 display with GameWidth 800 and GameHeight 480,
     * the game is landscape and width is less than height, so the sides swap and 800 is returned.
     * Equal game sides leave the display values unchanged.
     */
    private int getScreenWidth()
    {
    	Display display = getWindowManager().getDefaultDisplay(); 
    	int width = display.getWidth(); 
    	int height = display.getHeight(); 
    	int gameWidth = getMetaDataInt("GameWidth");
    	int gameHeight = getMetaDataInt("GameHeight");
    	
        if(gameWidth > gameHeight)
        {
        	if(width < height)
            {
            	width = display.getHeight(); 
            	height = display.getWidth();
            } 
        }
        else if(gameWidth < gameHeight)
        {
	        if(height < width)
	        {
	        	width = display.getHeight(); 
	        	height = display.getWidth();
	        }
        }

        return width;
    }
    
    /**
     * Mirror of getScreenWidth that returns the other side; for the same 480x800 display and
     * landscape game it returns 480. The two methods must stay in step, or mFSA would not match
     * the screen.
     */
    private int getScreenHeight()
    {
    	Display display = getWindowManager().getDefaultDisplay(); 
    	int width = display.getWidth(); 
    	int height = display.getHeight(); 
    	int gameWidth = getMetaDataInt("GameWidth");
    	int gameHeight = getMetaDataInt("GameHeight");
    	
        if(gameWidth > gameHeight)
        {
        	if(width < height)
            {
            	width = display.getHeight(); 
            	height = display.getWidth();
            } 
        }
        else if(gameWidth < gameHeight)
        {
	        if(height < width)
	        {
	        	width = display.getHeight(); 
	        	height = display.getWidth();
	        }
        }
        
        return height;
    }
    
    public void surfaceCreated()
    {
    	// Native first receives both engines, the oriented screen size and the game size. The
    	// stored full-screen choice, which defaults to true, is loaded afterwards and applied
    	// through refreshMediaPlayerViewWH.
    	NativeOnSurfaceCreated(getAudioEngine(), getVideoEngine(), getScreenWidth(), getScreenHeight(), getMetaDataInt("GameWidth"), getMetaDataInt("GameHeight"), mFullScreen);
    	SharedPreferences gameinfo = getSharedPreferences("game_info", MODE_PRIVATE);
     	mFullScreen = gameinfo.getBoolean("fullscreen", true);
     	refreshMediaPlayerViewWH();
       	if(mOpenLog)
		{
    		Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() { 
                public void uncaughtException(Thread thread, Throwable ex) {
                        Log.i("Tag","java uncaught exception");
                        ex.printStackTrace();
                        System.exit(0);
                } 
            });
		}
    }
    
    public void exit()
    {
    	// Closing goes through the handler so that closeGame runs on the handler's thread whatever
    	// thread calls exit.
    	sendMessage(MSG_CLOSE_GAME);
    }
    
    /**
     * Puts this activity in msg.obj; the handler casts it back to KooUiActivity for every code
     * posted this way.
     */
    private void sendMessage(int what)
    {
    	Message msg = mHandler.obtainMessage();
    	msg.what = what;
    	msg.obj = this;
    	mHandler.sendMessage(msg);
    }
    
    public void surfaceChanged()
    {
    	refreshMediaPlayerViewWH();
    }
    
    private void refreshMediaPlayerViewWH()
    {
    	 // NativeFullScreen writes the video rectangle into mFSA, and its width and height then
    	 // resize mMpv. Callers that need the new size shown at once must also call requestLayout,
    	 // as fullScreen does.
    	 NativeFullScreen(mFullScreen, mFSA);
    	 mMpv.getLayoutParams().width = mFSA.mWidth;
     	 mMpv.getLayoutParams().height = mFSA.mHeight;
    }
    
    /**
     * Applies the current mFullScreen, lays out the video view again, and stores the choice in
     * "game_info" so that surfaceCreated restores it next time.
     */
    private void fullScreen()
    {
    	 refreshMediaPlayerViewWH();
     	 mMpv.requestLayout();
     	 SharedPreferences gameinfo = getSharedPreferences("game_info", MODE_PRIVATE);
     	 gameinfo.edit().putBoolean("fullscreen", mFullScreen).commit();
    }
   
    private void relayout()
    {
    	// The GL view is added first and the video layer second, so the centred video view is
    	// drawn above the game surface.
    	mGLView = new KooGLSurfaceView(this);
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    	addContentView(mGLView, params);

    	RelativeLayout root = new RelativeLayout(this); 
    	mMpv = new KooMediaPlayerView(this);
    	
    	// The first size comes from mFSA, which is the oriented screen size set in onCreate, until
    	// refreshMediaPlayerViewWH overwrites it.
    	RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(mFSA.mWidth, mFSA.mHeight);
    	p.addRule(RelativeLayout.CENTER_IN_PARENT);
    	root.addView(mMpv, p);

    	RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    	addContentView(root, params3);
    }
    
    public String getIMEI()
	{
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	public String getIMSI()
	{
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The subscriber id is read only when the SIM reports ready; otherwise a fixed default
		// string is returned.
		if(tm.getSimState() == TelephonyManager.SIM_STATE_READY)
		{
			return tm.getSubscriberId();
		}
		return "000000000000000";
	}

    public void handleAllEvents()
    {
    	// Clears the touch gate, reports any finished billing result, clears the key gate under
    	// its lock, passes a pending lifecycle change once, and then lets native process its
    	// queued events. Input that arrives after the reset can send one new key and one new
    	// down/move touch.
    	mTouchType = -1;
    	onDrawFrame();
    	synchronized(mKeyTypeLockObject)
    	{
    		mKeyType = -1;
    	}
    	
    	if(mForegroundState == FOREGROUND_STATE_FALSE)
    	{
    		NativeHandleForeground(false);
    		mForegroundState = FOREGROUND_STATE_UNKNOW;
    	}
    	else if(mForegroundState == FOREGROUND_STATE_TRUE)
    	{
    		NativeHandleForeground(true);
    		
    		mForegroundState = FOREGROUND_STATE_UNKNOW;
    	}
    	
    	NativeHandleAllEvents();
    }
    
  //获取运行商信息
  	public String getMNO()
  	{
  		// The default string, used when the SIM is not ready or the id is null, matches none of
  		// the prefixes below, so in that case the method returns null.
  		String IMSI = "000000000000000";
  		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
  		if(tm.getSimState() == TelephonyManager.SIM_STATE_READY && tm.getSubscriberId() != null)
  		{
  			IMSI = tm.getSubscriberId();
  		}
  		
  		if(IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007"))
  		{
  			return "ChinaMobile";//中国移动
  		}
  		else if(IMSI.startsWith("46001"))
  		{
  			return "ChinaUnicom";//中国联通
  		} 
  		else if(IMSI.startsWith("46003") || IMSI.startsWith("46005"))
  		{
  			return "ChinaTelecom";//中国电信
  		}
  		
  		return null;
  	}
  	
  	public void setVideoPath(String path)
  	{
  		// The path is stored before the message is posted, so setVPath on the handler's thread
  		// reads the new value.
  		mVideoPath = path;
  		sendMessage(MSG_SET_VIDEO_PATH);
  	}
  	
  	private void setVPath()
  	{
  		// Shows the video layer and hides the GL view before loading the path; showVideoView also
  		// notifies native that video is playing.
  		showVideoView();
  		hideGLView();
  		mMpv.setVideoPath(mVideoPath);
  	}
  	
  	
  	public void playVideo()
  	{
  		Message msg = mHandler.obtainMessage();
    	msg.what = MSG_VIDEO_PLAY;
    	msg.obj = this;
    	mHandler.sendMessage(msg);
  	}
  	
  	private void playV()
  	{
  		// Registers mMpv as its own completion and error listener before playback starts.
  		mMpv.setOnCompletionListener(mMpv);
  		mMpv.setOnErrorListener(mMpv);
		mMpv.start();
  	}
  	
  	public void pauseVideo()
  	{
  		sendMessage(MSG_VIDEO_PAUSE);
  	}
  	
  	private void pauseV()
  	{	
  		mMpv.pause();
  	}
  	
  	/**
  	 * Static so that native code can call it. The two strings travel in a Bundle in msg.obj and
  	 * are handed to NativeMessage on the handler's thread.
  	 */
  	public static void asyncMessage(String str1, String str2)
  	{
  		Bundle bundle = new Bundle();
  		bundle.putString("str1", str1);
		bundle.putString("str2", str2);
		Message msg = mHandler.obtainMessage();
		msg.what = MSG_ASYNC_MESSAGE;
		msg.obj = bundle; 
		mHandler.sendMessage(msg);
  	}
  	
  	public void resumeVideo()
  	{
  		sendMessage(MSG_VIDEO_RESUME);
  	}
  	
  	private void resumeV()
  	{
  		mMpv.start();
  	}
  	
  	public void stopVideo()
  	{
  		sendMessage(MSG_VIDEO_STOP);
  	}
  	
  	private void stopV()
  	{
  		// Stops playback and tells native the video is over, then swaps the layers back so the GL
  		// view shows again.
  		mMpv.stop();
  		NativePlayOver();
  		hideVideoView();
  		showGLView();
  	}
  	
  	public int getDuration()
  	{
  	 return mMpv.getDuration();	
  	}
  	
  	public void hideVideoView()
  	{
  		mMpv.setVisibility(View.GONE);
  		NativeStopVideo();
  	}
  	
  	public void showVideoView()
  	{
  		mMpv.setVisibility(View.VISIBLE);
  		NativePlayVideo();
  	}
  	
  	public void hideGLView()
  	{
  		mGLView.setVisibility(View.GONE);
  	}
  	
  	public void showGLView()
  	{
  		mGLView.setVisibility(View.VISIBLE);
  	}
  	
  	private void handleKeyEvent(int type, int code)
  	{
  		// Sends the key only if no key has been sent since the last handleAllEvents; later keys in
  		// the same frame are dropped, not queued. Example: a down and an up within one frame send
  		// only the down.
  		synchronized(mKeyTypeLockObject)
    	{
    		if(mKeyType == -1)
    		{
    			mKeyType = type;
    			NativeSendKeyEvent(mKeyType, code);
    		}
    	}
  	}

    public void closeGame()
    {
    	// Pausing the GL view before NativeGameClose stops frame rendering first. finish then
    	// leads to onDestroy, which kills the process unless a restart is in progress.
    	mGLView.onPause();
    	NativeGameClose();
    	finish();
    }
    
    public void restart()
    {
    	sendMessage(MSG_RESTART_GAME);
    	// yield gives the handler's thread a chance to run the restart promptly.
    	Thread.yield();
    }
    
    private int getMetaDataInt(String name)
    {
    	// -1 is returned only when the package lookup fails; a key missing from a present metadata
    	// bundle gives Bundle's default of 0.
    	int i = -1;
    	try {  
	    	ApplicationInfo AppInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);  
	    	i = AppInfo.metaData.getInt(name);   
	    } catch (PackageManager.NameNotFoundException e) {  
	    	e.printStackTrace();  
	    }
    	return i;
    }
    
    private String getMetaDataString(String name)
    {
    	// Returns null when the package lookup fails or the key is missing.
    	String string = null;
    	try {  
	    	ApplicationInfo AppInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);  
	    	string = AppInfo.metaData.getString(name);   
	    } catch (PackageManager.NameNotFoundException e) {  
	    	e.printStackTrace();  
	    }
    	return string;
    }
    
    public void restartGame()
    {

    	try  
	    {  
    		// closeGame finishes this instance, and mRestartGame is set before its onDestroy runs,
    		// so the process stays alive for the activity named by the GameActivity metadata. If
    		// that class cannot be found, the game is still closed but nothing new is started.
    		closeGame();
        	mRestartGame = true;
           	String GameActivity = getMetaDataString("GameActivity");
	    	Class<?> game = Class.forName(GameActivity);
	    	Intent intent = new Intent(this, game);  
	    	startActivity(intent);  
	    } 
	    catch(ClassNotFoundException e)  
	    {  
	    	e.printStackTrace();  
	    }  
    	
    	
    }
    
    public native void NativeOnSurfaceCreated(Object audioEngine, Object videoEngine,int surfaceWidth, int surfaceHeight, int gameWidth, int gameHeight, boolean fullScreen);
	public native void NativeOnSurfaceChanged(int width, int height);
	public native void NativeOnDrawFrame();
	public native boolean NativeGetIsDraw();
	private native void NativeSendTouchEvent(int type, float x, float y);
	private native void NativeSendKeyEvent(int type, int code);
	private native void NativeSendAccelEvent(float x, float y);
	private native void NativeSendTrackballEvent(float x, float y);
	private native void NativeSendMultiTouchEvent(float x0, float y0, float x1, float y1);
	private native void NativeFullScreen(boolean fullScreen, FullScreenAttahment fsa);
	private native void NativeGameClose();
	private native void NativeHandleAllEvents();
	private native void NativePlayVideo();
	private native void NativeStopVideo();
	private native void NativeHandleForeground(boolean foreground);
	public native int NativeGetAutoBackKey();
	public native void NativeSetIsDraw(boolean isdraw);
	public static native void NativeMessage(String key,String value);
	public static native void NativeBillingPointCB(String billingPoint, int result);
	public native void NativePlayOver();
	public static native void NativeRegisterReceiver(int action);
	public static native void NativeGetNumberCallBack(String str);
	private native void NativeWeiboEarnGoldCB(int gold);	
	public static native void NativeBroadcast(String str);
	public static native void NativeExitSelf();
	public static native void NativePayCallBack(int payPoint, int result);
	
	public boolean isConnectServer()
	{
		return mReceiver2 == null;
	}
    
  	private void onDrawFrame()
  	{
  		// report a finished billing result to the native side once
  		if((mPayFlag > PAY_NONE) && (mPayFlag <= PAY_SUCCESS))
  		{
	  		NativeBillingPointCB(bpid,mPayFlag);
	  		bpid = "";
	  		mPayFlag = PAY_NONE;
  		}
  	}
    
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
    	boolean ret = true;
    	// Only the D-pad range from up to centre goes to native; other keys except back fall
    	// through to default handling.
    	if(keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER)
    	{
    		handleKeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    	} 
    	else if(keyCode == KeyEvent.KEYCODE_BACK)
    	{
    		// With zero, back is handled here by a quit dialog; otherwise native receives it as a
    		// key event through the same per-frame gate.
    		if(mManualHandleBackKey == 0)
    		{
    			boolean exitSelf = false;
						
	    		if(exitSelf)
	    		{
	    			mGameExitSelf = GAME_START_EXIT;
	    		}
	    		else
	    		{
	    			AlertDialog dlg = new AlertDialog.Builder(this)  
	                .setTitle(R.string.quit_game_title)
	                .setPositiveButton(R.string.quit_game, new DialogInterface.OnClickListener()  
		            {  
		                public void onClick(DialogInterface dialog, int which)  
		                {  
		                	closeGame();
		                }  
		            })  
		            .setNegativeButton(R.string.back_game,new DialogInterface.OnClickListener()
		            {  
		                public void onClick(DialogInterface dialog, int which) 
		                {  
		                }  
		            })  
		            .create(); 
		            // Touching outside does not dismiss the dialog; only its buttons or the back
		            // key close it.
		            dlg.setCanceledOnTouchOutside(false);
	    			dlg.show();  
	    		}
    		}
    		else
    		{
    			handleKeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    		}
    	}
    	else
    	{
    		ret = super.onKeyDown(keyCode, event);
    	}
    	
    	return ret;
	}
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
    {
    	boolean ret = true;
    	if(keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER)
    	{
    		handleKeyEvent(KeyEvent.ACTION_UP, keyCode);
    	} 
    	else
    	{
    		ret = super.onKeyUp(keyCode, event);
    	}

		return ret;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	// Masking removes the pointer index, so pointer-down and pointer-up are recognised for any
    	// finger.
    	switch (event.getAction() & MotionEvent.ACTION_MASK) 
    	{
	        case MotionEvent.ACTION_POINTER_DOWN:
	            mOldDist = spacing(event);
	            mZoom = true;
	            break;
	        case MotionEvent.ACTION_POINTER_UP:
	            mZoom = false;
	            break;
	        case MotionEvent.ACTION_MOVE:
	            if (mZoom) 
	            {
	                float newDist = spacing(event);
	                if (newDist + 10 > mOldDist) 
	                {
	                    //zoom in
	                } else if (newDist + 10 < mOldDist) 
	                {
	                    //zoom out
	                }
	                // While zooming, every move sends the coordinates of both of the first two
	                // pointers.
	                NativeSendMultiTouchEvent(event.getX(0), 
	                		event.getY(0), event.getX(1), event.getY(1));
	            }
	            break;
    	}
    	
    	// For single touch, UP is always sent, while DOWN or MOVE is sent only when nothing has
    	// been sent since the last reset; MOVE reaches native as type 6. Example: a down followed
    	// by three moves in one frame sends only the down.
    	if(!mZoom)
		{
		    int type = event.getAction();
		    if(type == MotionEvent.ACTION_UP || ((type == MotionEvent.ACTION_DOWN || type == MotionEvent.ACTION_MOVE) && mTouchType == -1))
		    {
		    	if(type == MotionEvent.ACTION_MOVE)
		    	{
		    		mTouchType = 6;
		    	}
		    	else
		    	{
		    		mTouchType = type;
		    	}
		    	
		    	NativeSendTouchEvent(mTouchType, event.getX(), event.getY());
		    }
		}
        
        // Returning false reports the event as unconsumed after it has been forwarded.
        return false;
    }
    
    @Override
	public boolean onTrackballEvent(MotionEvent event) 
	{
    	NativeSendTrackballEvent(event.getX(), event.getY());
		return true;
	}

    /**
     * Euclidean distance between the first two pointers; for example, points at (0,0) and (30,40)
     * give 50.
     */
    private float spacing(MotionEvent event) 
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }
	
	/**
	 * data holds width*height ARGB ints row by row. The image is written as a JPEG at quality 100
	 * under filename in the app's data directory, replacing any earlier content. Errors are
	 * printed, not thrown, and the stream is always closed.
	 */
	@SuppressLint("SdCardPath")
	public static void SaveScreenShot(int[] data, int width, int height, String filename)
	{
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(data, 0, width, 0, 0, width, height);
		File file = new File("/data/data/" + sAppContext.getPackageName() + "/" + filename); 
	    if(!file.exists())
	    {
	    	try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
	    }
	    
	    FileOutputStream fOut = null;
		try 
		{
			fOut = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			if(fOut != null)
			{
				try { fOut.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
	}
	
	/**
	 * Static entry point: posts the text, and the handler shows it through showToast on
	 * sAppContext.
	 */
	public static void alertMessage(String msg)
	{
		Message message = mHandler.obtainMessage();
		message.what = MSG_ALERT_MESSAGE;
		message.obj = msg;
		mHandler.sendMessage(message);
	}
	
	/**
	 * Reuses a single Toast so that repeated alerts replace the text instead of queueing up.
	 */
	private void showToast(String msgContent)
	{
		if (mToast != null)
		{
			mToast.setText(msgContent);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		else
		{
			mToast = Toast.makeText(sAppContext,
			msgContent, Toast.LENGTH_SHORT);
		}
		
		mToast.show();
	}
	
	/**
	 * Posts sAppContext as msg.obj; the handler closes that activity without asking for
	 * confirmation.
	 */
	public static void exitConfim()
	{
		Message message = mHandler.obtainMessage();
		message.what = MSG_EXIT_CONFIM;
		message.obj = sAppContext;
		mHandler.sendMessage(message);		
	}
	
	public void exitGame()
	{
		// GameInterface shows its own exit confirmation; only onConfirmExit closes the game.
		GameInterface.exit(new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				closeGame();
			}
			public void onCancelExit() 
			{
			}
		});
	}
	
	public static void logTalkingData(String eventId, String label)
	{
		// A null or empty label logs the event without a label.
		if(label != null && label.length() > 0)
		{
			TCAgent.onEvent(sAppContext, eventId, label);
		}
		else
		{
			TCAgent.onEvent(sAppContext, eventId);
		}
	}
	
	public static boolean isConnectingToInternet()
    {
        // Returns true if any network reported by ConnectivityManager is CONNECTED, and false when
        // the service is unavailable or no network is connected.
        ConnectivityManager connectivity = (ConnectivityManager)sAppContext.getSystemService(
                                            Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
	
	/**
	 * Static so that static entry points can post without an instance. Codes posted through
	 * sendMessage carry the activity in msg.obj, MSG_PAYCHID and MSG_ALERT_MESSAGE use
	 * sAppContext, and MSG_ASYNC_MESSAGE carries a Bundle.
	 */
	public static final Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			KooUiActivity activity;
			switch(msg.what)
			{
				case MSG_VIDEO_PLAY:
					activity = (KooUiActivity)msg.obj;
					activity.playV();	
					break;
				case MSG_VIDEO_PAUSE:
					activity = (KooUiActivity)msg.obj;
					activity.pauseV();
					break;
				case MSG_VIDEO_RESUME:
					activity = (KooUiActivity)msg.obj;
					activity.resumeV();
					break;
				case MSG_VIDEO_STOP:
					activity = (KooUiActivity)msg.obj;
					activity.stopV();
					break;
				case MSG_SET_VIDEO_PATH:
					activity = (KooUiActivity)msg.obj;
					activity.setVPath();
					break;
				case MSG_SURFACE_CHANGED:
					activity = (KooUiActivity)msg.obj;
					activity.fullScreen();
				case MSG_ASYNC_MESSAGE:
					Bundle b = (Bundle)msg.obj;
					String s1 = b.getString("str1");
					String s2 = b.getString("str2");
					NativeMessage(s1,s2);
					break;	
				case MSG_RESTART_GAME:
					activity = (KooUiActivity)msg.obj;
					activity.restartGame();
					break;
				case MSG_CLOSE_GAME:
					activity = (KooUiActivity)msg.obj;
					activity.closeGame();
					break;
				case MSG_PAYCHID:
					// The pay point id travels in the message's data Bundle, not in msg.obj.
					Bundle data = msg.getData();
					final String paytemp = data.getString("id");
					activity = (KooUiActivity)KooUiActivity.sAppContext;
					// A null or unrecognised operator falls through to PayChidCMCC.
					if("ChinaTelecom".equals(KooUiActivity.mMNO))
					{
						activity.PayChidCT(paytemp);
					}
					else if("ChinaUnicom".equals(KooUiActivity.mMNO))
					{
						activity.PayChidCU(paytemp);
					}
					else
					{
						activity.PayChidCMCC(paytemp);
					}
					break;
					
				case MSG_ALERT_MESSAGE:
					final String msgContent=(String)msg.obj;
					activity = (KooUiActivity)KooUiActivity.sAppContext;
					activity.showToast(msgContent);
					break;
				case MSG_EXIT_CONFIM:
					activity = (KooUiActivity)msg.obj;
					activity.closeGame();
					break;
			}
		};
	};
	
	/**
	 * Plain rectangle passed to NativeFullScreen, which fills it in; only mWidth and mHeight are
	 * read on this side.
	 */
	public class FullScreenAttahment
	{
		public int mX;
		public int mY;
		public int mWidth;
		public int mHeight;
		public FullScreenAttahment(int x, int y, int w, int h)
		{
			mX = x;
			mY = y;
			mWidth = w;
			mHeight = h;
		}
	}
    
}
