/*
 * Carries one video entry: title, thumbnail, URL, position index, asset id, room id and a list of
 * live stream URLs. Four constructors each fill a different subset of fields. Fields a constructor
 * skips stay null, or zero for index, until the matching setter is called.
 */
package com.huawei.base.bean;

import com.huawei.base.http.retrofit.response.LiveStreamUrl;

import java.util.List;

public class VideoBean {
	private String title;
	private String url;
	private String thumb;
	private int index;
	private String asset_id;
	private String room_id;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getAsset_id() {
		return asset_id;
	}

	public void setRoom_id(String room_id) {
		this.room_id = room_id;
	}

	public String getRoom_id() {
		return room_id;
	}

	public void setAsset_id(String asset_id) {
		this.asset_id = asset_id;
	}

	/**
	 * Stored as the reference passed in; the setter and the last constructor do not copy it.
	 */
	private List<LiveStreamUrl> liveStreamUrlList;

	public List<LiveStreamUrl> getLiveStreamUrlList() {
		return liveStreamUrlList;
	}
	public void setLiveStreamUrlList(List<LiveStreamUrl> liveStreamUrlList) {
		this.liveStreamUrlList = liveStreamUrlList;
	}
	/**
	 * Every constructor takes title, thumb, url in that order, so swapping thumb and url at a call
	 * site still compiles.
	 */
	public VideoBean(String title, String thumb,String url) {
		this.title = title;
		this.url = url;
		this.thumb = thumb;
	}

	public VideoBean(String title,String thumb,String url, int index) {
		this.title = title;
		this.url = url;
		this.thumb = thumb;
		this.index = index;
	}
	public VideoBean( String title,String thumb,String url,int index,String asset_id) {
		this.title = title;
		this.url = url;
		this.thumb = thumb;
		this.index = index;
		this.asset_id = asset_id;
	}

	/**
	 * This is the only constructor that sets room_id and the live stream list, and it leaves
	 * asset_id null.
	 */
	public VideoBean(String title, String thumb, String url, String room_id, int index, List<LiveStreamUrl> liveStreamUrlList) {
		this.title = title;
		this.url = url;
		this.thumb = thumb;
		this.room_id = room_id;
		this.index = index;
		this.liveStreamUrlList = liveStreamUrlList;
	}
}
