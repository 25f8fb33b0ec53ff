/*
 * Holds one shared AudioTrack for streamed 16 kHz mono playback. play() creates it on first use
 * and reuses it afterwards, so write() has no effect until play() has run once.
 */
package cn.quarovo.android;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import cn.quarovo.ui.KooUiActivity;

import java.io.IOException;

public class AudioEngine{

	public static  AudioTrack audioTrack;

	public static void play(){
		if(audioTrack==null){
			audioTrack=new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_DEFAULT, 4000, AudioTrack.MODE_STREAM);
		}
		audioTrack.play();
	}
	
	
	/**
	 * This is an instance method, but the track is static, so every instance writes to the same
	 * track. Data passed before play() creates the track is dropped.
	 */
	public void write(byte[] audioData ,final int dataOffset, final int dataLength) throws IOException{
		if (audioTrack!=null) {
			if(KooUiActivity.mAudioFlag){
				audioTrack.write(audioData, dataOffset, dataLength);
			}else {
				// audio is switched off: drop the data and throttle the caller
				try {
					Thread.sleep(1000);
				} catch (Exception e) {}
			}
		}
	}
	
	
	/**
	 * Before play() has created the track this does nothing. A later play() resumes the same
	 * track.
	 */
	public static void pause(){
		if (audioTrack!=null) {
			audioTrack.pause();
		}
		
	}
	
	
	


}
