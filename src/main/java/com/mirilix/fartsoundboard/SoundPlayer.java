/*
 * Plays raw sound resources and keeps one MediaPlayer per resource id in a map, so a repeated play
 * rewinds and restarts the same player. stopAll stops and releases every player and empties the
 * map, so later plays build new ones; release also drops the shared instance.
 */
package com.mirilix.fartsoundboard;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SoundPlayer {
	private HashMap players = new HashMap();
	private static SoundPlayer instance;
	
	public static SoundPlayer getInstance(){
		if (instance == null) instance = new SoundPlayer();
		return instance;
	}
	
	public void play(Context context, int id){
		try{
			if (players.containsKey(id)){
				((MediaPlayer)players.get(id)).pause();
				((MediaPlayer)players.get(id)).seekTo(0);
				((MediaPlayer)players.get(id)).start();
			} else{
				MediaPlayer mp = new MediaPlayer();
				players.put(id, mp);
				AssetFileDescriptor afd = context.getResources().openRawResourceFd(id);
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
				afd.close();
				mp.prepare();
				mp.start();
			}
		} catch(Exception e){
			e.printStackTrace();
			// A player that failed is dropped, so the next play of that id starts afresh.
			players.remove(id);
		}
	}
	
	public void stopAll(){
		// The loop iterates over a copy, so entries can be removed from the live map during the
		// loop.
		Iterator iter = ((HashMap)players.clone()).entrySet().iterator();
		while (iter.hasNext()){
			Map.Entry e = (Map.Entry) iter.next();
			((MediaPlayer)e.getValue()).stop();
			((MediaPlayer)e.getValue()).release();
			players.remove(e.getKey());
		}
	}
	
	public void release(){
		instance = null;
		stopAll();
		players.clear();
		players = null;
	}
}
