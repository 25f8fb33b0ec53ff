package cn.quarovo.ui;

public final class R {
	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
	}
	
	public static final class string {
		public static final int    quit_game_title=0x7F050000;  
		public static final int    quit_game=0x7F050001;  
		public static final int    back_game=0x7F050002;         
		public static final int    fullscreen=0x7F050003;        
		public static final int    sefladjust=0x7F050004;     
		public static final int    update =0x7F050005;  
	}
	
	public static final class layout {
		 public static final int   videoplay =0x7F030002;     
		 public static final int log = 0x7f030000;
	}

	public static final class id {
	    public static final int    videoview=0x7F060004;           
	    public static final int LogText = 0x7f060001;
        public static final int NoSendingLog = 0x7f060003;
        public static final int SendLog = 0x7f060002;
        public static final int scrollView1 = 0x7f060000;
	}
}
